/*
 * Server side of the kill feed: each EntityKillByGunEvent on the logical server whose attacker is
 * a ServerPlayer holding an IGun becomes one S2CKillMessagePacket. The packet carries both display
 * names, the held gun's id and the headshot flag, and goes to every player in
 * m_6846_().m_11314_().
 */
package com.draleria.moderncod.event.custom;

import com.tacz.guns.api.event.common.EntityKillByGunEvent;
import com.tacz.guns.api.item.IGun;
import com.draleria.moderncod.networking.ModMessages;
import com.draleria.moderncod.networking.packet.S2CKillMessagePacket;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "moderncod", value = Dist.DEDICATED_SERVER)
public class KillMessageServerHandler {

    @SubscribeEvent
    public static void onPlayerKilledByGun(EntityKillByGunEvent event) {
        // Client-side copies of the event, and kills by anything other than a ServerPlayer, send
        // nothing.
        if (event.getLogicalSide() != LogicalSide.SERVER || !(event.getAttacker() instanceof ServerPlayer killer) ) {
            return;
        }
        if (killer.m_21205_().m_41720_() instanceof IGun gunItem) {
            final MinecraftServer server = event.getKilledEntity().m_20194_();
            // The server is taken from the killed entity; if it is null, the kill is silently not
            // broadcast.
            if (server == null) return;
            S2CKillMessagePacket packet = new S2CKillMessagePacket(
                killer.m_7755_().getString(),
                event.getKilledEntity().m_7755_().getString(),
                    gunItem.getGunId(killer.m_21205_()),
                    event.isHeadShot()
            );
            // One packet instance goes to every listed player, the killer included.
            server.m_6846_().m_11314_().forEach(player -> ModMessages.sendToPlayer(packet, player));
        }
    }
}
