/* Stand-in for Minecraft's Level. Each side plays sounds its own way; what is heard is printed and kept. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    /** One line a sound heard: sound, category, position, volume, pitch, listener. */
    public final List<String> playedSounds = new ArrayList<>();

    public abstract void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound
    public MinecraftServer m_7654_() { return null; } // getServer

    protected void heard(Player listener, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        String line = String.format("%s %s at (%.1f, %.1f, %.1f) volume %.1f pitch %.1f for %s",
                sound.m_11660_(), source, x, y, z, volume, pitch, listener.m_7755_().getString());
        playedSounds.add(line);
        System.out.println("[sound] " + line);
    }
}
