/*
 * Sends a kill's XP amount and a list of extra text lines from server to client, where handle
 * passes the decoded packet to KillXPHandler on the main thread. On the wire this is an int, then
 * a count, then that many strings.
 */
package com.draleria.moderncod.networking.packet;

import com.draleria.moderncod.event.custom.KillXPHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CKillXPMessagePacket {
    private final int xpAmount;
    private final List<String> specialTexts;

    public S2CKillXPMessagePacket(int xpAmount, List<String> specialTexts) {
        this.xpAmount = xpAmount;
        // A null list becomes an empty list so that toBytes can always take its size and iterate;
        // a non-null list is stored as passed, not copied.
        this.specialTexts = specialTexts != null ? specialTexts : Collections.emptyList();
    }

    /**
     * Decoding always builds a fresh ArrayList sized to the count it reads; for example, a count
     * of 2 makes the loop read exactly two strings.
     */
    public S2CKillXPMessagePacket(FriendlyByteBuf buf) {
        this.xpAmount = buf.readInt();
        int textCount = buf.m_130242_();
        this.specialTexts = new ArrayList<>(textCount);
        for (int i = 0; i < textCount; i++) {
            this.specialTexts.add(buf.m_130277_());
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(xpAmount);
        buf.m_130130_(specialTexts.size());
        for (String text : specialTexts) {
            buf.m_130070_(text);
        }
    }

    public int getXpAmount() {
        return xpAmount;
    }

    public List<String> getSpecialTexts() {
        return specialTexts;
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> KillXPHandler.onKillXPReceived(this));
        return true;
    }
}
