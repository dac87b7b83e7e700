/*
 * Client kill feed: onKillMessageReceived turns each S2CKillMessagePacket into a styled
 * KillMessage at the front of a shared static list capped at five. onRenderGuiOverlay draws that
 * list after the hotbar, sliding each row toward its slot, fading it after six seconds and
 * dropping it after seven. Each row shows the killer name, the mirrored gun HUD texture, an
 * optional headshot icon and the victim name, left to right.
 */
package com.draleria.moderncod.event.custom;

import com.mojang.blaze3d.systems.RenderSystem;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.client.resource.index.ClientGunIndex;
import com.draleria.moderncod.networking.packet.S2CKillMessagePacket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "moderncod", value = Dist.CLIENT)
public class KillMessageHandler {
    /**
     * The newest entry sits at index 0; the renderer removes expired entries while iterating, and
     * receiving a kill removes the oldest entry past five.
     */
    private static final List<KillMessage> killMessages = new ArrayList<>();
    private static final ResourceLocation HEADSHOT_TEXTURE = new ResourceLocation("moderncod", "textures/gui/headshot.png");

    public static void onKillMessageReceived(S2CKillMessagePacket message) {
        String killerName = message.getKillerName();
        String deadName = message.getDeadName();
        ResourceLocation gunId = message.getGunId();
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;

        Component killerNameComponent;
        // Names are compared as plain strings with the local player's m_7755_().getString(); a
        // match is yellow, and anything else, or no local player, is white.
        if (player != null && killerName.equals(player.m_7755_().getString())) {
            killerNameComponent = Component.m_237113_(killerName).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.YELLOW));
        } else {
            killerNameComponent = Component.m_237113_(killerName).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.WHITE));
        }

        Component deadNameComponent;
        if (player != null && deadName.equals(player.m_7755_().getString())) {
            deadNameComponent = Component.m_237113_(deadName).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.YELLOW));
        } else {
            deadNameComponent = Component.m_237113_(deadName).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.WHITE));
        }

        ResourceLocation hudTexture = getHudTextureForGunId(gunId);

        // Inserting at the front and trimming the tail means a sixth kill pushes out the oldest
        // row even if it has not faded yet.
        killMessages.add(0, new KillMessage(killerNameComponent, deadNameComponent, hudTexture, message.isHeadKill()));
        if (killMessages.size() > 5) {
            killMessages.remove(killMessages.size() - 1);
        }
    }

    /**
     * Starts from the tacz default_hud_texture location and replaces it only when gunId is
     * non-null and TimelessAPI has a client index for it.
     */
    private static ResourceLocation getHudTextureForGunId(ResourceLocation gunId) {
        ResourceLocation killerGunHudTexture = new ResourceLocation("tacz", "default_hud_texture");
        if (gunId != null) {
            Optional<ClientGunIndex> optionalGunIndex = TimelessAPI.getClientGunIndex(gunId);
            killerGunHudTexture = optionalGunIndex.map(clientGunIndex -> clientGunIndex.getDefaultDisplay().getHUDTexture()).orElse(killerGunHudTexture);
        }
        return killerGunHudTexture;
    }

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // Drawing only after the HOTBAR overlay makes the feed render once per frame; slide steps
        // are counted per frame, not per millisecond.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) {
            return;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenHeight = guiGraphics.m_280206_();
        int baseX = 20;
        int baseY = screenHeight / 2;

        int index = 0;
        Iterator<KillMessage> iterator = killMessages.iterator();
        while (iterator.hasNext()) {
            KillMessage message = iterator.next();
            // Rows sit 15 pixels apart from mid-height downward; a row at yOffset 100 with target
            // 105 moves to 102, 104, then 105 over three frames, since each step is capped at 2.
            int targetY = baseY + index * 15;
            int diff = targetY - message.yOffset;
            if (diff != 0) {
                int step = Math.signum(diff) == 1 ? 1 : -1;
                message.yOffset += step * Math.min(Math.abs(diff), 2);
            }

            long elapsed = System.currentTimeMillis() - message.startTime;
            // Alpha stays 1 for the first 6000 ms, then falls linearly to 0 over the next second;
            // at 6500 ms it is 0.5.
            float alpha = elapsed < 6000 ? 1.0f : Math.max(0, 1.0f - ((elapsed - 6000) / 1000.0f));

            // Once alpha drops below 0.2, after 6800 ms, the row is moved to twice the screen
            // height so it is drawn off screen for its last moments.
            if (alpha < 0.2f) {
                message.yOffset = screenHeight * 2;
            }

            // The entry is removed after 7000 ms without incrementing index, so later rows slide
            // up into the freed slot.
            if (elapsed > 7000) {
                iterator.remove();
                continue;
            }

            // Alpha goes into the top byte of an ARGB white: 0.5 gives 127, so the colour is
            // 0x7FFFFFFF.
            int color = 0xFFFFFF | ((int) (alpha * 255) << 24);
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, message.killerName, baseX, message.yOffset, color, false);

            if (message.gunHudTexture != null) {
                // The gun texture starts 2 pixels after the killer name's drawn width and 2 pixels
                // above the text row.
                int textureX = baseX + Minecraft.m_91087_().f_91062_.m_92852_(message.killerName) + 2;
                renderGunHudTexture(guiGraphics, message.gunHudTexture, textureX, message.yOffset - 2);
            }

            int nameOffset = 0;

            if (message.isHeadKill) {
                // 44 skips the 2-pixel gap plus the 39-pixel-wide gun texture with 3 pixels spare;
                // without a gun texture the icon sits right after the name.
                int headshotX = baseX + Minecraft.m_91087_().f_91062_.m_92852_(message.killerName) + (message.gunHudTexture != null ? 44 : 0);
                renderHeadshotIcon(guiGraphics, headshotX, message.yOffset - 2);
                // 10 leaves room for the 8-pixel icon plus a 2-pixel gap before the victim name.
                nameOffset = 10;
            }

            int deadNameX = baseX + Minecraft.m_91087_().f_91062_.m_92852_(message.killerName) + (message.gunHudTexture != null ? 44 : 0) + nameOffset;
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, message.deadName, deadNameX, message.yOffset, color, false);

            // Both render helpers enable blending, so it is switched off again after every row.
            RenderSystem.disableBlend();
            index++;
        }
    }

    private static void renderHeadshotIcon(GuiGraphics guiGraphics, int x, int y) {
        RenderSystem.enableDepthTest();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(HEADSHOT_TEXTURE, x, y, 0, 0, 8, 8, 8, 8);
    }

    private static void renderGunHudTexture(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y) {
        RenderSystem.enableDepthTest();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The pose is pushed, scaled by -1 on x and popped after drawing, so only this blit is
        // mirrored. Drawing from -x-39 puts the 39 by 13 image back at x to x+39 on screen, and
        // starting at y+13 with height -13 keeps it spanning y to y+13.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(-1, 1, 1);
        guiGraphics.m_280163_(texture, -x - 39, y + 13, 0, 0, 39, -13, 39, 13);
        guiGraphics.m_280168_().m_85849_();
    }

    public static class KillMessage {
        public final Component killerName;
        public final Component deadName;
        public final ResourceLocation gunHudTexture;
        public final boolean isHeadKill;
        public int yOffset;
        public final long startTime;

        public KillMessage(Component killerName, Component deadName, ResourceLocation gunHudTexture, boolean isHeadKill) {
            this.killerName = killerName;
            this.deadName = deadName;
            this.gunHudTexture = gunHudTexture;
            this.isHeadKill = isHeadKill;
            // New rows start 15 above half of m_91268_().m_85446_() and slide to their slot from
            // there.
            this.yOffset = Minecraft.m_91087_().m_91268_().m_85446_() / 2 - 15;
            this.startTime = System.currentTimeMillis();
        }
    }
}
