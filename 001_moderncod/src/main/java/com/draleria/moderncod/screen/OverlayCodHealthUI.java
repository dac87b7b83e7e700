/*
 * Replaces the vanilla health display on the client. When the useCodHealthBar rule is on, the
 * pre-render hook cancels the vanilla health overlay, and the post-render hook draws a thin
 * textured bar with a fading damage trail and the player's name above it. Static fields carry the
 * last seen health and the last damage time between frames, so damage is found by comparing one
 * frame with the next.
 */
package com.draleria.moderncod.screen;

import com.draleria.moderncod.rule.ModGameRules;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "moderncod", value = Dist.CLIENT)
public class OverlayCodHealthUI {
    private static final ResourceLocation HEALTH_TEXTURE = new ResourceLocation("moderncod", "textures/gui/modern_ui.png");
    /**
     * Starts at 20 so the first frame has a baseline; a first reading below 20 counts as damage.
     */
    private static float lastHealth = 20f;
    private static long lastDamageTime = 0;
    private static float damageAmount = 0f;

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type() || !isUsedCodHealthBar()) return;
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;

        if (player == null) return;

        // 检测伤害
        updateHealthTracking(player);

        // 如果不是创造模式或旁观模式，渲染血条
        if (!player.m_7500_() && !player.m_5833_()) {
            renderHealthBar(event.getGuiGraphics(), player);
            if (player instanceof AbstractClientPlayer clientPlayer) {
                // The name is drawn at screen height minus 39 and the bar at minus 29, so the name
                // sits 10 pixels above the bar.
                renderPlayerName(event.getGuiGraphics(), clientPlayer, 20, event.getGuiGraphics().m_280206_() - 39);
            }
        }
    }

    @SubscribeEvent
    public static void onPreRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        if (!isUsedCodHealthBar()) return;
        // 隐藏原版血条
        if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type()) {
            event.setCanceled(true);
        }
    }

    /**
     * Only a drop restarts the timer, and damageAmount is the drop between two frames, not a
     * running total; healing only updates lastHealth. Example: a fall from 20 to 14 sets
     * damageAmount to 6.
     */
    private static void updateHealthTracking(Player player) {
        float currentHealth = player.m_21223_();
        if (currentHealth < lastHealth) {
            lastDamageTime = System.currentTimeMillis();
            damageAmount = lastHealth - currentHealth;
        }
        lastHealth = currentHealth;
    }

    private static void renderHealthBar(GuiGraphics gui, Player player) {
        int x = 20; // 距离屏幕左侧20像素
        int y = gui.m_280206_() - 29;
        int barWidth = 73;
        int barHeight = 3; // 血条高度3像素

        // Example: 10 of 20 health gives 0.5, and healthWidth becomes 36 after truncating 36.5.
        float healthPercentage = player.m_21223_() / player.m_21233_();
        int healthWidth = (int)(healthPercentage * barWidth);

        // 绘制背景
        gui.m_280218_(HEALTH_TEXTURE, x, y, 0, 3, barWidth, barHeight);
        // 绘制当前血量
        gui.m_280218_(HEALTH_TEXTURE, x, y, 0, 0, healthWidth, barHeight);
        // 绘制损血动画
        long timeSinceDamage = System.currentTimeMillis() - lastDamageTime;
        if (timeSinceDamage < 1000) { // 1秒内显示伤害动画
            // Progress is 0 at 0 ms and 1 - 0.5³ = 0.875 at 500 ms, so the trail shrinks quickly
            // at first and then slows.
            float animProgress = 1 - (float)Math.pow(1 - (timeSinceDamage / 1000f), 3); // 使用easeOutCubic缓动
            // With 4 damage out of 20 max health, the trail starts 14 wide (truncated from 14.6)
            // and is 1 wide at 500 ms; it begins where the current-health fill ends.
            int damageWidth = (int)((damageAmount / player.m_21233_()) * barWidth * (1 - animProgress));
            if (damageWidth > 0) {
                // The width is clamped so the trail never reaches past the bar's right edge.
                gui.m_280218_(HEALTH_TEXTURE, x + healthWidth, y, 0, 6, Math.min(damageWidth, barWidth - healthWidth), barHeight);
            }
        }
    }

    private static void renderPlayerName(GuiGraphics gui, AbstractClientPlayer player, int x, int y) {
        gui.m_280168_().m_85836_();
        gui.m_280168_().m_85841_(0.8f, 0.8f, 1f); // 缩小一点文字
        gui.m_280056_(
                Minecraft.m_91087_().f_91062_,
                player.m_7755_().getString(),
                (int)(x / 0.8f),
                (int)(y / 0.8f),
                0xFFFF00,
                false
        );
        gui.m_280168_().m_85849_();
    }

    /**
     * Reads the rule from the current server's levels and returns true if any level has it on.
     * When getCurrentServer returns null, the result is false, and the vanilla bar is left in
     * place.
     */
    private static boolean isUsedCodHealthBar() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        boolean result = false;
        if (server != null) {
            for (ServerLevel serverLevel : server.m_129785_()) {
                 result = serverLevel.m_46469_().m_46207_(ModGameRules.RULE_USE_COD_HEALTH_BAR);
                if (result) break;
            }
        }
        return result;
    }
}
