/*
 * Stand-in for Forge's ForgeGui: draws the HUD overlays in vanilla order, each after its
 * RenderGuiOverlayEvent.Pre and, unless Pre was cancelled, followed by its Post. The vanilla
 * overlay itself is recorded in the GuiGraphics as drawn.
 */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui {
    public void render(GuiGraphics guiGraphics, float partialTick) {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(guiGraphics, overlay.type()))) continue;
            guiGraphics.drawn.add("overlay " + overlay.type().id());
            System.out.println("[draw] overlay " + overlay.type().id());
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(guiGraphics, overlay.type()));
        }
    }
}
