/* Stand-in for Minecraft's client: window, font, and the local player and level, which the host's part sets on joining. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public final Font f_91062_ = new Font(); // font
    private final Window window;

    public Minecraft(Window window) { this.window = window; instance = this; }

    public static Minecraft m_91087_() { return instance; } // getInstance
    public Window m_91268_() { return window; } // getWindow
}
