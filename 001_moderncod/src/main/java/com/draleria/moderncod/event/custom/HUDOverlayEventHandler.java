/*
 * Hides the vanilla FOOD_LEVEL overlay by cancelling its Pre render event whenever the local
 * player's m_36324_().m_38702_() equals exactly 20. The check runs on every overlay render, so the
 * bar reappears in the first frame the value differs from 20; other overlays pass through
 * untouched.
 */
package com.draleria.moderncod.event.custom;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "moderncod", value = Dist.CLIENT)
public class HUDOverlayEventHandler {
    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        if (event.getOverlay() == VanillaGuiOverlay.FOOD_LEVEL.type() && player.m_36324_().m_38702_() == 20) {
            event.setCanceled(true);
        }
    }
}
