/*
 * Carries one kill notification from server to client: the killer's name, the victim's name, a
 * weapon id and a headshot flag. The server builds it with the field constructor and serializes it
 * with toBytes. The client rebuilds it from the buffer, and handle passes it to KillMessageHandler
 * on the main thread.
 */
package com.draleria.moderncod.networking.packet;

import com.draleria.moderncod.event.custom.KillMessageHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class S2CKillMessagePacket {
    private final String killerName;
    private final String deadName;
    private final ResourceLocation gunId;
    private final boolean isHeadKill;

    public S2CKillMessagePacket(String killerName, String deadName, ResourceLocation gunId, boolean isHeadKill) {
        this.killerName = killerName;
        this.deadName = deadName;
        this.gunId = gunId;
        this.isHeadKill = isHeadKill;
    }

    /**
     * Reads the fields in exactly the order toBytes writes them, so reordering one side without
     * the other misaligns every later field. The gun id travels as its string form and is parsed
     * back here, so an invalid id string fails during decoding.
     */
    public S2CKillMessagePacket(FriendlyByteBuf buf) {
        this.killerName = buf.m_130136_(Short.MAX_VALUE);
        this.deadName = buf.m_130136_(Short.MAX_VALUE);
        this.gunId = new ResourceLocation(buf.m_130136_(Short.MAX_VALUE));
        this.isHeadKill = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.killerName);
        buf.m_130070_(this.deadName);
        buf.m_130070_(this.gunId.toString());
        buf.writeBoolean(this.isHeadKill);
    }

    public String getKillerName() {
        return killerName;
    }

    public ResourceLocation getGunId() {
        return gunId;
    }

    public String getDeadName() {
        return deadName;
    }

    public boolean isHeadKill() {
        return isHeadKill;
    }

    /**
     * enqueueWork defers the handler to the main thread, and the catch stops a handler exception
     * from escaping that queued task; it is only logged. true is returned before the work runs, so
     * it never reflects the handler's outcome.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();

        context.enqueueWork(() -> {
            try {
                KillMessageHandler.onKillMessageReceived(this);

            } catch (Exception e) {
                System.err.println("Error handling kill message: " + e.getMessage());
                e.printStackTrace();
            }
        });

        return true;
    }
}
