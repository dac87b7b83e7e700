/*
 * Registers four sound events through a deferred register and offers helpers that play a sound at
 * a position in the PLAYERS category, at volume and pitch 1. The RegistryObject fields resolve
 * only after register has attached SOUND_EVENTS to the event bus.
 */
package com.draleria.moderncod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    //注册器
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(
            ForgeRegistries.SOUND_EVENTS,
            "moderncod"
    );
//创建音效事件
    public static final RegistryObject<SoundEvent> FLESH_HIT = registerSoundEvents("flesh_hit");
    public static final RegistryObject<SoundEvent> KILL = registerSoundEvents("kill");
    public static final RegistryObject<SoundEvent> HEAD_HIT = registerSoundEvents("head_hit");
    public static final RegistryObject<SoundEvent> HEAD_KILL = registerSoundEvents("head_kill");

    //这个类读取的是在sounds.json中定义的path 而不是文件名
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        // The supplier runs when the registry fires, not at this call; each event's id uses the
        // moderncod namespace with the same name.
        return SOUND_EVENTS.register(name, () ->
                SoundEvent.m_262824_(
                        new ResourceLocation("moderncod", name)));
    }

    /**
     * A null world or sound makes this do nothing, with no error; null is passed as the player
     * argument.
     */
    public static void playCustomSound(Level world, double x, double y, double z, SoundEvent sound) {
        if (world != null && sound != null) {
            world.m_6263_(null, x, y, z, sound, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
    /**
     * Works like playCustomSound, except that the given player is passed as the player argument
     * instead of null.
     */
    public static void playCustomSoundToPlayer(Player player, Level world, double x, double y, double z, SoundEvent soundEvent) {
        if (world != null && soundEvent != null) {
            world.m_6263_(player, x, y, z, soundEvent, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    //注册
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }

}
