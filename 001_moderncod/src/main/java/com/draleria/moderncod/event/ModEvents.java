/*
 * Gives the shooter hit feedback: for each EntityHurtByGunEvent from a ServerPlayer holding an
 * IGun, it sends that one player an S2CPlayerSoundsPacket. The packet is positioned at the
 * player's own m_20185_, m_20186_ and m_20189_ values and carries HEAD_HIT for headshots and
 * FLESH_HIT otherwise.
 */
package com.draleria.moderncod.event;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.api.item.IGun;
import com.draleria.moderncod.networking.ModMessages;
import com.draleria.moderncod.networking.packet.S2CPlayerSoundsPacket;
import com.draleria.moderncod.sound.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "moderncod")
public class ModEvents {
    @SubscribeEvent
    public static void onPlayerHurtByGun(EntityHurtByGunEvent event){

        // Mobs and any other attacker that is not a ServerPlayer get no sound.
        if(!(event.getAttacker() instanceof ServerPlayer attackerPlayer))
            return;

        // Only hits made while the item from m_21205_().m_41720_() is an IGun produce a sound.
        if(!(attackerPlayer.m_21205_().m_41720_() instanceof IGun))
            return;

        if(event.isHeadShot()){
            ModMessages.sendToPlayer(new S2CPlayerSoundsPacket(attackerPlayer.m_20185_(),
                    attackerPlayer.m_20186_(),
                    attackerPlayer.m_20189_(), ModSounds.HEAD_HIT.get()),
                    attackerPlayer);
        }else{
            ModMessages.sendToPlayer(new S2CPlayerSoundsPacket(attackerPlayer.m_20185_(),
                    attackerPlayer.m_20186_(),
                    attackerPlayer.m_20189_(), ModSounds.FLESH_HIT.get()),
                    attackerPlayer);
        }
    }
}
