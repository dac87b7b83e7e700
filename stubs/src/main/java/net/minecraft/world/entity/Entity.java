/* Stand-in for Minecraft's Entity: a named thing in a level, with a position and an on-ground flag. */
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final String name;
    private double x, y, z;
    private boolean onGround = true;

    protected Entity(Level level, String name) { this.level = level; this.name = name; }

    public Level m_9236_() { return level; } // level
    public MinecraftServer m_20194_() { return level.m_7654_(); } // getServer
    public Component m_7755_() { return Component.m_237113_(name); } // getName
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPos
    public boolean m_20096_() { return onGround; } // onGround
    public void m_6853_(boolean onGround) { this.onGround = onGround; } // setOnGround
}
