/* Stand-in for Minecraft's ServerLevel: a sound goes to each player in it but the one who made it. */
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer m_7654_() { return server; }
    public GameRules m_46469_() { return server.m_129900_(); } // getGameRules

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (ServerPlayer listener : server.m_6846_().m_11314_()) {
            if (listener != player && listener.m_9236_() == this) heard(listener, x, y, z, sound, source, volume, pitch);
        }
    }
}
