/*
 * Shared fixture for the moderncod tests. The static initializer loads the mod for the client
 * distribution, joins Steve to a single-player world and puts a gun in his main hand; this happens
 * once, when the class is first used. kill posts a server-side gun kill on Forge's event bus, and
 * frame renders one HUD pass and returns its draw lines.
 */
package com.draleria.moderncod;

import com.mojang.blaze3d.platform.Window;
import com.tacz.guns.api.event.common.EntityKillByGunEvent;
import com.tacz.guns.item.ModernKineticGunItem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded on a client as the host does, and a single-player world joined by Steve holding a gun. */
final class TestGame {
    /**
     * The HUD positions the tests expect are measured against this 427x240 GUI size.
     */
    static final Minecraft CLIENT = new Minecraft(new Window(427, 240));
    static final ServerPlayer STEVE;

    static {
        try {
            // A load failure is rethrown as an initializer error, so every test that uses TestGame
            // fails instead of running against a mod that isn't loaded.
            ModLoader.loadMod(ModernCodMod.class, Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        STEVE = CLIENT.joinSinglePlayer("Steve");
        // Holding this gun is what makes Steve's hits produce sounds; an unarmed player produces
        // none.
        STEVE.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new ModernKineticGunItem(new ResourceLocation("tacz", "ak47"))));
    }

    static void kill(LivingEntity victim, LivingEntity killer, boolean headshot) {
        MinecraftForge.EVENT_BUS.post(new EntityKillByGunEvent(victim, killer, headshot, LogicalSide.SERVER));
    }

    /** One HUD frame; what it drew. */
    static List<String> frame() {
        GuiGraphics graphics = new GuiGraphics(CLIENT);
        // The partial tick is 0. Each call makes a new GuiGraphics, so the returned list holds
        // only what this one render drew.
        new ForgeGui().render(graphics, 0);
        return graphics.drawn;
    }
}
