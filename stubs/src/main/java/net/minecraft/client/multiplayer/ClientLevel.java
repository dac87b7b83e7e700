/* Stand-in for Minecraft's ClientLevel: it plays a sound only for the local player. */
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (player != null && player == Minecraft.m_91087_().f_91074_) heard(player, x, y, z, sound, source, volume, pitch);
    }
}
