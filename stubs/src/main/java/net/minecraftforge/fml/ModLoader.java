/*
 * Stand-in for Forge's mod loader, for one mod on one side: constructs the @Mod class, registers
 * the @Mod.EventBusSubscriber classes in the mod's jar or folder for that dist on their bus, loads
 * the mod's language on a client, then posts the registry event and the setup events on the mod
 * bus, running the work each setup event queued after it.
 */
package net.minecraftforge.fml;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.resources.language.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void loadMod(Class<?> modClass, Dist dist) throws Exception {
        modClass.getConstructor().newInstance();
        Path source = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path root = Files.isDirectory(source) ? source : FileSystems.newFileSystem(source).getPath("/");
        try (Stream<Path> files = Files.walk(root)) {
            for (String file : files.map(path -> root.relativize(path).toString()).filter(name -> name.endsWith(".class")).toList()) {
                Class<?> subscriber = Class.forName(file.replace(".class", "").replace('/', '.'), false, modClass.getClassLoader());
                Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (info != null && List.of(info.value()).contains(dist)) info.bus().bus().get().register(subscriber);
            }
        }
        if (dist == Dist.CLIENT) I18n.loadLanguage(modClass.getAnnotation(Mod.class).value());

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        List<ParallelDispatchEvent> setup = dist == Dist.CLIENT
                ? List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent()) : List.of(new FMLCommonSetupEvent());
        for (ParallelDispatchEvent event : setup) {
            modBus.post(event);
            event.runEnqueuedWork();
        }
    }
}
