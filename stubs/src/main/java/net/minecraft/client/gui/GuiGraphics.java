/*
 * Stand-in for Minecraft's GuiGraphics: a recording renderer. Nothing is rasterised; each blit
 * and text is printed and kept in drawn, in screen pixels (the pose's scale applied).
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft) { this.minecraft = minecraft; }

    public int m_280182_() { return minecraft.m_91268_().m_85445_(); } // guiWidth
    public int m_280206_() { return minecraft.m_91268_().m_85446_(); } // guiHeight
    public PoseStack m_280168_() { return pose; } // pose

    /** blit from a 256x256 texture */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    /** blit */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("blit " + texture + " from (" + (int) u + ", " + (int) v + ")", x, y, width, height);
    }

    /** drawString: the style's colour, if any, replaces the RGB of the given one; a colour with next to no alpha is opaque. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        int argb = color & 0xFF000000 | text.m_7383_().rgb(color & 0xFFFFFF);
        if ((argb & 0xFC000000) == 0) argb |= 0xFF000000;
        int width = font.m_92852_(text);
        record(String.format("text \"%s\" colour %08X%s", text.getString(), argb, dropShadow ? " shadow" : ""), x, y, width, font.f_92710_);
        return x + width + (dropShadow ? 1 : 0);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280614_(font, text, x, y, color, true); } // drawString
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) { // drawString
        return m_280614_(font, Component.m_237113_(text), x, y, color, dropShadow);
    }

    private void record(String what, int x, int y, int width, int height) {
        float[] scale = pose.currentScale();
        int left = Math.round(x * scale[0]), top = Math.round(y * scale[1]);
        int w = Math.round(width * scale[0]), h = Math.round(height * scale[1]);
        String line = String.format("%s at (%d, %d) size %dx%d%s", what, Math.min(left, left + w),
                Math.min(top, top + h), Math.abs(w), Math.abs(h), w < 0 || h < 0 ? " mirrored" : "");
        drawn.add(line);
        System.out.println("[draw] " + line);
    }
}
