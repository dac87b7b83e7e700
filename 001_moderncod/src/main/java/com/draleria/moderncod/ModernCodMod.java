/*
 * Boots the moderncod mod: the constructor wires game rules, sounds and the setup hook. Common
 * setup then adds the server kill handlers and the network channel, and a client-only nested
 * subscriber adds the client kill handlers. Listeners on the mod bus handle loading phases, while
 * handlers placed on MinecraftForge.EVENT_BUS receive gameplay events.
 */
package com.draleria.moderncod;

import com.mojang.logging.LogUtils;
import com.draleria.moderncod.event.custom.KillMessageHandler;
import com.draleria.moderncod.event.custom.KillMessageServerHandler;
import com.draleria.moderncod.event.custom.KillXPHandler;
import com.draleria.moderncod.event.custom.KillXPServerHandler;
import com.draleria.moderncod.networking.ModMessages;
import com.draleria.moderncod.rule.ModGameRules;
import com.draleria.moderncod.sound.ModSounds;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("moderncod")
public class ModernCodMod {
    public static final String MODID = "moderncod";
    private static final Logger LOGGER = LogUtils.getLogger();
    public ModernCodMod(){
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The loader calls commonSetup only after the constructor returns, so everything it
        // registers waits for the common setup phase.
        modEventBus.addListener(this::commonSetup);
        // 游戏规则注册
        ModGameRules.register();
        MinecraftForge.EVENT_BUS.register(this);

        // 音效事件注册
        ModSounds.SOUND_EVENTS.register(modEventBus);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Passing a class rather than an instance makes the bus register that class's static
        // @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(KillMessageServerHandler.class);
        MinecraftForge.EVENT_BUS.register(KillXPServerHandler.class);

        // enqueueWork runs the channel registration on the main thread after the parallel setup
        // work, not inside this handler.
        event.enqueueWork(() -> ModMessages.register());
    }

    /**
     * Dist.CLIENT keeps this subscriber, and the client handlers it loads, off dedicated servers.
     */
    @Mod.EventBusSubscriber(modid = "moderncod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            MinecraftForge.EVENT_BUS.register(KillMessageHandler.class);
            MinecraftForge.EVENT_BUS.register(KillXPHandler.class);
        }
    }
}
