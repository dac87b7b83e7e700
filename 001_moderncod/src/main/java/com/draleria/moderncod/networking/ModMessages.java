/*
 * The mod's network channel. register opens one SimpleChannel and adds the three client-bound
 * packets, each decoded by its FriendlyByteBuf constructor, encoded by toBytes and handled by
 * handle; sendToPlayer sends one packet to one player.
 */
package com.draleria.moderncod.networking;

import com.draleria.moderncod.ModernCodMod;
import com.draleria.moderncod.networking.packet.S2CKillMessagePacket;
import com.draleria.moderncod.networking.packet.S2CKillXPMessagePacket;
import com.draleria.moderncod.networking.packet.S2CPlayerSoundsPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Holds the one channel that register builds. sendToPlayer reads INSTANCE, so register has to run
 * before any send; until then INSTANCE is null.
 */
public class ModMessages {
    /**
     * The client predicate and the server predicate both accept only this exact string, so the
     * channel refuses a peer that offers any other protocol version.
     */
    private static final String PROTOCOL_VERSION = "1.0";
    private static SimpleChannel INSTANCE;

    public static void register() {
        SimpleChannel net = NetworkRegistry.newSimpleChannel(new ResourceLocation(ModernCodMod.MODID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        INSTANCE = net;
        // Discriminators count up from 0 in registration order: the kill message gets 0, the kill
        // XP message gets 1 and the player sounds packet gets 2. Both sides have to register in
        // this same order, or the ids won't match.
        int id = 0;

        // consumerMainThread runs handle on the receiving side's main thread, not on the network
        // thread.
        net.messageBuilder(S2CKillMessagePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2CKillMessagePacket::new)
                .encoder(S2CKillMessagePacket::toBytes)
                .consumerMainThread(S2CKillMessagePacket::handle)
                .add();

        net.messageBuilder(S2CKillXPMessagePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2CKillXPMessagePacket::new)
                .encoder(S2CKillXPMessagePacket::toBytes)
                .consumerMainThread(S2CKillXPMessagePacket::handle)
                .add();

        net.messageBuilder(S2CPlayerSoundsPacket.class, id, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2CPlayerSoundsPacket::new)
                .encoder(S2CPlayerSoundsPacket::toBytes)
                .consumerMainThread(S2CPlayerSoundsPacket::handle)
                .add();
    }

    /**
     * The packet reaches only this player's connection. MSG has to be one of the three classes
     * registered above, because the channel has no encoder for any other type.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
