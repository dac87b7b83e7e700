/*
 * Tells the shooter's client to play a hit sound at x, y, z. The sound travels as the string
 * form of its location, after the three coordinates; handle passes the decoded packet to
 * ClientPacketHandler on the main thread.
 */
package com.draleria.moderncod.networking.packet;

import com.draleria.moderncod.client.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.network.NetworkEvent;

public class S2CPlayerSoundsPacket {
    private final double x;
    private final double y;
    private final double z;
    private final SoundEvent sound;

    public S2CPlayerSoundsPacket(double x, double y, double z, SoundEvent sound) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sound = sound;
    }

    public S2CPlayerSoundsPacket(FriendlyByteBuf buf) {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.sound = SoundEvent.m_262824_(new ResourceLocation(buf.m_130136_(Short.MAX_VALUE)));
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.m_130070_(this.sound.m_11660_().toString());
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> ClientPacketHandler.handlePlayerSounds(x, y, z, sound));
        return true;
    }
}
