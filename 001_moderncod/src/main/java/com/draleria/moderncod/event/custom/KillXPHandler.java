/*
 * Tracks kill XP on the client and draws it as a fading "+XP" line with a stack of special-kill
 * texts below it. onKillXPReceived updates the shared static state: the running XP total, the
 * ordered map of texts and the timestamps. onRenderGuiOverlay reads that state once per frame.
 * Each frame it first expires old texts through updateSpecialTexts, then works out the fade, then
 * draws the total and calls renderSpecialTexts. The text entries keep their own timers and y
 * positions from frame to frame.
 */
package com.draleria.moderncod.event.custom;

import com.draleria.moderncod.networking.packet.S2CKillXPMessagePacket;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "moderncod", value = Dist.CLIENT)
public class KillXPHandler {

    /**
     * Running XP total for the current kill streak. It is reset, not added to, when more than 4000
     * ms have passed since the previous kill.
     */
    private static int accumulatedXP = 0;
    /**
     * Insertion order sets the order in which texts are drawn, top to bottom.
     */
    private static final Map<String, SpecialTextEntry> specialTexts = new LinkedHashMap<>();
    private static long lastKillTime = 0;
    private static float alpha = 1.0f;
    private static long startTime = 0;


    public static void onKillXPReceived(S2CKillXPMessagePacket packet) {
        int xpAmount = packet.getXpAmount();

        // The 4000 ms window is measured from the previous kill, so a chain of kills keeps adding.
        // For example, 100 XP at 0 ms, 150 XP at 2500 ms and 100 XP at 6000 ms gives a total of
        // 350.
        if (System.currentTimeMillis() - lastKillTime < 4000){
            accumulatedXP += xpAmount;
        } else {
            accumulatedXP = xpAmount;
            specialTexts.clear();
        }

        for (String text : packet.getSpecialTexts()) {
            // The old entry is removed before the new one is put in, which moves a repeated text
            // to the end of the order and gives it a new start time.
            if (specialTexts.containsKey(text)) specialTexts.remove(text);
            specialTexts.put(text, new SpecialTextEntry(text));
        }
        lastKillTime = System.currentTimeMillis();

        // Restarting the fade clock makes every new kill show the total fully opaque again.
        startTime = System.currentTimeMillis();
        alpha = 1.0f;
    }

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // 1. 仅在快捷栏叠加层渲染后绘制

        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = guiGraphics.m_280182_();
        int screenHeight = guiGraphics.m_280206_();

        // 2. 准备文本和位置
        float scale = 0.7f;
        // The text is placed just right of and below the screen centre.
        int baseX = screenWidth / 2 + 10;
        int baseY = screenHeight / 2 + 7;

        // 3. 计算透明度 (3.5秒后消失)
        int scaledBaseX = (int) (baseX/scale);
        int scaledBaseY = (int) (baseY/scale);
        // Expired texts are removed here, before the early return below, so they are still cleaned
        // up while nothing is being drawn.
        updateSpecialTexts();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed < 3000) {
            // 前3秒完全不透明
            alpha = 1.0f;
        } else if (elapsed < 3500) {
            // 3-3.5秒线性淡出
            alpha = Math.max(0.2f, 1.0f - (elapsed - 3000) / 500.0f);
        } else {
            // 3.5秒后完全透明
            alpha = 0;
        }
        if (alpha <= 0.2f) return;


        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale,scale,1.0f);

        // 4. 设置透明度
        int color = 0x00FFFFFF | ((int)(alpha * 255) << 24);
        // 5. 渲染文字 (颜色为黄色)

        Component xpText = Component.m_237113_("+XP " + accumulatedXP)
                .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.YELLOW));
        guiGraphics.m_280430_(
                Minecraft.m_91087_().f_91062_,xpText,
                scaledBaseX,
                scaledBaseY,
                color
        );
        // The special texts start 10 units below the XP line.
        renderSpecialTexts(guiGraphics, scaledBaseX, scaledBaseY+10, color);
        guiGraphics.m_280168_().m_85849_();

    }

    private static void updateSpecialTexts() {
        Iterator<Map.Entry<String, SpecialTextEntry>> it = specialTexts.entrySet().iterator();
        long currentTime = System.currentTimeMillis();

        while (it.hasNext()) {
            Map.Entry<String, SpecialTextEntry> entry = it.next();
            SpecialTextEntry textEntry = entry.getValue();
            // Each text fades on its own clock, which starts when it was last added, not on the XP
            // line's clock.
            long elapsed = currentTime - textEntry.startTime;

            if (elapsed < 3000) {
                textEntry.alpha = 1.0f;
            } else if (elapsed < 3500) {  // 0.5秒渐变
                textEntry.alpha = Math.max(0.2f, 1.0f - (elapsed - 3000) / 500.0f);
            } else {
                // Removing through the iterator lets entries be dropped while the map is being
                // walked.
                it.remove();
            }
        }
    }

    private static void renderSpecialTexts(GuiGraphics guiGraphics, int x, int y, int color) {
        int currentY = y;

        for (SpecialTextEntry entry : specialTexts.values()) {
            int targetY = currentY;

            // A yOffset of 0 means the entry has not been placed yet, so it appears directly at
            // its slot with no slide.
            if (entry.yOffset == 0) {
                entry.yOffset = currentY;
            } else {
                int diff = targetY - entry.yOffset;
                // 只在需要移动时更新位置
                if (diff != 0) {
                    int step = Integer.signum(diff);  // 方向 (-1 或 1)
                    // Entries slide at most 3 units per frame. For example, an entry at 30 whose
                    // target is 20 moves to 27, 24, 21 and then 20.
                    int moveAmount = Math.min(Math.abs(diff), 3);  // 快速动画，每次最多移动3像素
                    entry.yOffset += step * moveAmount;
                }
            }

            // The colour is built from the entry's own alpha rather than from the colour argument.
            int textColor = 0x00FFFFFF | ((int)(entry.alpha * 255) << 24);
            Component specialText = Component.m_237113_(entry.text)
                    .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD));
            guiGraphics.m_280430_(
                    Minecraft.m_91087_().f_91062_,
                    specialText,
                    x + 10,  // 适当缩进
                    entry.yOffset,
                    textColor
            );
            currentY = targetY + 10;  // 行间距为10
        }
    }

    private static class SpecialTextEntry {
        final String text;
        int yOffset;
        float alpha = 1.0f;
        final long startTime;
        SpecialTextEntry(String text) {
            this.text = text;
            this.yOffset = 0;
            // The start time is set when the entry is created, which is why putting a text in
            // again restarts its fade.
            this.startTime = System.currentTimeMillis();
        }
    }
}
