/* Stand-in for Minecraft's RenderSystem: no GPU here, so the state calls change nothing; GuiGraphics records the draws. */
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public final class RenderSystem {
    public static void enableDepthTest() {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShader(Supplier<ShaderInstance> shader) {}
}
