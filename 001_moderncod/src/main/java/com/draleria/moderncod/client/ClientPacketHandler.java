/*
 * Plays a given SoundEvent at x, y, z for the local client: it reads f_91073_ and f_91074_ from
 * Minecraft.m_91087_() and passes both to ModSounds.playCustomSoundToPlayer, returning silently if
 * either is null.
 */
package com.draleria.moderncod.client;

import com.draleria.moderncod.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientPacketHandler {
    public static void handlePlayerSounds(double x, double y, double z, SoundEvent sound) {
        Level world = Minecraft.m_91087_().f_91073_;
        Player player = Minecraft.m_91087_().f_91074_;
        if(world == null || player == null)
            return;
        ModSounds.playCustomSoundToPlayer(player, world, x, y, z, sound);
    }
}
