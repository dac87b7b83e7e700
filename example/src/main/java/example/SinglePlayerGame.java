/*
 * The host's part, as the game does it: Forge loads the mod on the client, then a short
 * single-player game runs, its integrated server in the same process. The stand-ins print what
 * crosses the network ([network]), what the local player hears ([sound]) and what the HUD draws
 * ([draw]); the other lines say what happens in the game.
 */
package example;

import com.draleria.moderncod.ModernCodMod;
import com.draleria.moderncod.rule.ModGameRules;
import com.draleria.moderncod.sound.ModSounds;
import com.mojang.blaze3d.platform.Window;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.api.event.common.EntityKillByGunEvent;
import com.tacz.guns.client.resource.index.ClientGunIndex;
import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.resource.pojo.display.gun.GunDisplay;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.registries.RegistryObject;
import standin.mixin.MixinServiceStandIn;

/**
 * main works through its sections in order. Each section prints a heading with say, then posts
 * events or draws frames, and the game classes print what results.
 */
public class SinglePlayerGame {
    /**
     * A single client serves the whole run, and its 427x240 size sets where the HUD draws.
     */
    private static final Minecraft CLIENT = new Minecraft(new Window(427, 240));

    public static void main(String[] args) throws Exception {
        say("== Forge loads moderncod on the client");
        // Loading the mod first registers its sounds and game rule, which the loop below and the
        // world depend on.
        ModLoader.loadMod(ModernCodMod.class, Dist.CLIENT);
        for (RegistryObject<SoundEvent> sound : List.of(ModSounds.FLESH_HIT, ModSounds.KILL, ModSounds.HEAD_HIT, ModSounds.HEAD_KILL)) {
            say("registered sound event " + sound.getId() + " plays " + sound.get().m_11660_());
        }
        // Joining starts the integrated server in this process. Alex is then added straight to its
        // player list, so the world has a second player.
        ServerPlayer steve = CLIENT.joinSinglePlayer("Steve");
        MinecraftServer server = steve.m_20194_();
        ServerLevel level = server.m_129783_();
        LocalPlayer player = CLIENT.f_91074_;
        ServerPlayer alex = new ServerPlayer(level, "Alex");
        server.m_6846_().m_11314_().add(alex);
        say("Steve opens a world, Alex joins; useCodHealthBar = " + level.m_46469_().m_46207_(ModGameRules.RULE_USE_COD_HEALTH_BAR));

        ResourceLocation ak47 = new ResourceLocation("tacz", "ak47");
        // Only the AK-47 gets a client gun index with a HUD texture. Alex's M4A1 gets none, which
        // the kill-feed section uses to show a kill whose icon this client lacks.
        TimelessAPI.registerClientGunIndex(ak47, new ClientGunIndex(new GunDisplay(new ResourceLocation("tacz", "textures/gun/hud/ak47.png"))));
        steve.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new ModernKineticGunItem(ak47)));
        alex.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new ModernKineticGunItem(new ResourceLocation("tacz", "m4a1"))));
        // The hit sounds below play at this position.
        steve.m_6034_(12.5, 64, -3.5);

        say("\n== Hit sounds");
        say("Steve, with an AK-47 at (12.5, 64, -3.5), shoots a zombie in the head");
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(steve, true));
        say("Steve shoots it in the body");
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(steve, false));
        say("A zombie (a mob) shoots Steve: no sound");
        // A mob as the shooter produces no sound.
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(new Zombie(level), false));

        say("\n== The COD health bar, the food bar");
        say("Full health and hunger: vanilla health and food bars cancelled, COD bar drawn");
        frame();
        say("Steve falls to 9 health: a shorter bar, with a damage trail");
        // Both the server player and the client player are changed, because the HUD reads the
        // client player.
        steve.m_21153_(9);
        player.m_21153_(9);
        frame();
        say("Creative mode: no bar");
        player.gameMode = GameType.CREATIVE;
        frame();
        player.gameMode = GameType.SURVIVAL;
        say("/gamerule useCodHealthBar false: the vanilla health bar, no COD bar");
        // The rule is set through the server's game rules, the same path HudTest uses.
        server.m_129900_().m_46170_(ModGameRules.RULE_USE_COD_HEALTH_BAR).m_46246_(false, server);
        frame();
        say("Food level 19: the food bar is drawn");
        player.m_36324_().m_38705_(19);
        frame();

        say("\n== Kills, the kill feed and kill XP");
        say("Steve, on the ground at 9 health, kills a zombie with a body shot");
        kill(new Zombie(level), steve, false);
        say("Alex kills a zombie with an M4A1, whose HUD texture this client lacks");
        kill(new Zombie(level), alex, false);
        say("Steve, jumping at 3 health, kills a jumping zombie with a headshot");
        // These values are set before the kill, so the low-health and in-air bonuses see them when
        // the event is handled.
        steve.m_21153_(3);
        steve.m_6853_(false);
        Zombie jumping = new Zombie(level);
        jumping.m_6853_(false);
        kill(jumping, steve, true);
        say("TACZ posts the client's copy of that kill: nothing is sent");
        // This client-side copy must send nothing and add no second feed row.
        MinecraftForge.EVENT_BUS.post(new EntityKillByGunEvent(jumping, player, true, LogicalSide.CLIENT));
        say("The HUD once the feed's rows have slid into place, newest first:");
        PrintStream out = System.out;
        // Output is silenced for 30 frames while the feed's rows move into place. Then one frame
        // is printed with the settled layout.
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        for (int i = 0; i < 30; i++) frame();
        System.setOut(out);
        frame();

        say("\n== The sound helpers");
        say("playCustomSound(server level, kill): sent to the players");
        ModSounds.playCustomSound(level, 1, 64, 2, ModSounds.KILL.get());
        say("playCustomSoundToPlayer(Steve, client level, head_kill): Steve's client plays it");
        ModSounds.playCustomSoundToPlayer(player, CLIENT.f_91073_, 1, 64, 2, ModSounds.HEAD_KILL.get());
        say("No sound, or no level: nothing");
        ModSounds.playCustomSound(level, 1, 64, 2, null);
        ModSounds.playCustomSound(null, 1, 64, 2, ModSounds.KILL.get());

        // The first argument picks the GeckoLib version put in the mod list, and "none" leaves
        // GeckoLib out. With no argument it uses 4.5.8, the version the tests show the fix applies
        // to.
        String geckolib = args.length > 0 ? args[0] : "4.5.8";
        say("\n== The GeckoLib armour leak fix, with " + (geckolib.equals("none") ? "no GeckoLib" : "GeckoLib " + geckolib));
        List<ModInfo> mods = new ArrayList<>(List.of(new ModInfo("moderncod", "1.0.0")));
        if (!geckolib.equals("none")) mods.add(new ModInfo("geckolib", geckolib));
        LoadingModList.of(mods);
        List<String> configs = new ArrayList<>();
        // Every MANIFEST.MF on the class path is read. MixinConfigs may list several configs
        // separated by commas, and jars without it add nothing.
        for (URL manifest : Collections.list(SinglePlayerGame.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = manifest.openStream()) {
                String value = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (value != null) configs.addAll(List.of(value.split(",")));
            }
        }
        say("Mixin configs from the jars' manifests: " + configs);
        // The renderer has to load through the launched loader for any selected mixin to apply.
        // With a version outside the range, or with "none", nothing is selected and both fields
        // stay held.
        Class<?> renderer = Class.forName("software.bernie.geckolib.renderer.GeoArmorRenderer", true, MixinServiceStandIn.launch(configs));
        Object armour = renderer.getConstructor().newInstance();
        renderer.getMethod("prepForRender", Entity.class, ItemStack.class, EquipmentSlot.class, HumanoidModel.class)
                .invoke(armour, player, new ItemStack(new Item()), EquipmentSlot.CHEST, null);
        renderer.getMethod("m_7695_", PoseStack.class, VertexConsumer.class, int.class, int.class, float.class, float.class, float.class, float.class)
                .invoke(armour, new PoseStack(), null, 0xF000F0, 0, 1f, 1f, 1f, 1f);
        for (String held : List.of("currentEntity", "currentStack")) {
            Field field = renderer.getDeclaredField(held);
            field.setAccessible(true);
            // A null field shows that the injected clear ran after rendering.
            say("After rendering, " + held + (field.get(armour) == null ? " is cleared" : " is still held"));
        }
    }

    /** TACZ's server-side kill event. */
    private static void kill(LivingEntity victim, LivingEntity killer, boolean headshot) {
        // LogicalSide.SERVER marks this as the server's copy of the kill, the one the mod acts on;
        // the client copy posted in main sends nothing.
        MinecraftForge.EVENT_BUS.post(new EntityKillByGunEvent(victim, killer, headshot, LogicalSide.SERVER));
    }

    private static void frame() {
        // A fresh GuiGraphics per frame, so each frame starts with no earlier draws.
        new ForgeGui().render(new GuiGraphics(CLIENT), 0);
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
