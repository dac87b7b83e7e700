/* Stand-in for Minecraft's client: window, font, and the local player and level of the world joined. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public final Font f_91062_ = new Font(); // font
    private final Window window;

    public Minecraft(Window window) { this.window = window; instance = this; }

    public static Minecraft m_91087_() { return instance; } // getInstance
    public Window m_91268_() { return window; } // getWindow

    /** The host's part: loads a single-player world, starting its integrated server, and joins it as the named player. */
    public ServerPlayer joinSinglePlayer(String name) {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        ServerPlayer player = new ServerPlayer(server.m_129783_(), name);
        server.m_6846_().m_11314_().add(player);
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_, name);
        return player;
    }
}
