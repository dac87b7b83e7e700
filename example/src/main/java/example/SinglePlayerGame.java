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

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

public class SinglePlayerGame {
    private static final Minecraft CLIENT = new Minecraft(new Window(427, 240));

    public static void main(String[] args) throws Exception {
        say("== Job 1: Forge loads moderncod on the client");
        ModLoader.loadMod(ModernCodMod.class, Dist.CLIENT);
        for (RegistryObject<SoundEvent> sound : List.of(ModSounds.FLESH_HIT, ModSounds.KILL, ModSounds.HEAD_HIT, ModSounds.HEAD_KILL)) {
            say("registered sound event " + sound.getId() + " plays " + sound.get().m_11660_());
        }
        ServerPlayer steve = CLIENT.joinSinglePlayer("Steve");
        MinecraftServer server = steve.m_20194_();
        ServerPlayer alex = new ServerPlayer(server.m_129783_(), "Alex");
        server.m_6846_().m_11314_().add(alex);
        say("Steve opens a single-player world and Alex joins it; game rule useCodHealthBar = "
                + server.m_129783_().m_46469_().m_46207_(ModGameRules.RULE_USE_COD_HEALTH_BAR));

        ResourceLocation ak47 = new ResourceLocation("tacz", "ak47");
        TimelessAPI.registerClientGunIndex(ak47, new ClientGunIndex(new GunDisplay(new ResourceLocation("tacz", "textures/gun/hud/ak47.png"))));
        steve.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new ModernKineticGunItem(ak47)));
        alex.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new ModernKineticGunItem(new ResourceLocation("tacz", "m4a1"))));
        steve.m_6034_(12.5, 64, -3.5);

        say("\n== Job 2: hit sounds");
        say("Steve, holding an AK-47 at (12.5, 64, -3.5), shoots a zombie in the head");
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(steve, true));
        say("Steve shoots it in the body");
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(steve, false));
        say("A zombie with a gun shoots Steve (a mob attacker): no sound");
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(new Zombie(server.m_129783_()), false));

        say("\n== Jobs 5 and 6: the COD health bar while useCodHealthBar is on, and the food bar");
        say("Steve at full health and full hunger: the vanilla health and food bars are cancelled, the COD bar is drawn");
        frame();
        say("Steve falls to 9 health: the bar shrinks, with a damage trail after it");
        steve.m_21153_(9);
        CLIENT.f_91074_.m_21153_(9);
        frame();
        say("In creative mode no bar is drawn");
        CLIENT.f_91074_.gameMode = GameType.CREATIVE;
        frame();
        CLIENT.f_91074_.gameMode = GameType.SURVIVAL;
        say("/gamerule useCodHealthBar false: the vanilla health bar is drawn again, the COD bar is not");
        server.m_129900_().m_46170_(ModGameRules.RULE_USE_COD_HEALTH_BAR).m_46246_(false, server);
        frame();
        say("Steve gets hungry (food level 19): the food bar is drawn");
        CLIENT.f_91074_.m_36324_().m_38705_(19);
        frame();

        say("\n== Jobs 3 and 4: kills, the kill feed and kill XP");
        say("Steve, on the ground at full health, kills a zombie with a body shot");
        kill(new Zombie(server.m_129783_()), steve, false);
        say("Alex kills a zombie with an M4A1, a gun with no HUD texture on this client");
        kill(new Zombie(server.m_129783_()), alex, false);
        say("Steve, jumping at 3 health, kills a jumping zombie with a headshot");
        steve.m_21153_(3);
        steve.m_6853_(false);
        Zombie jumping = new Zombie(server.m_129783_());
        jumping.m_6853_(false);
        kill(jumping, steve, true);
        say("TACZ posts the client's copy of that kill: nothing is sent");
        MinecraftForge.EVENT_BUS.post(new EntityKillByGunEvent(jumping, CLIENT.f_91074_, true, LogicalSide.CLIENT));
        say("The HUD a second later, once the feed's rows have slid into place (newest first):");
        PrintStream out = System.out;
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        for (int i = 0; i < 30; i++) frame();
        System.setOut(out);
        frame();

        say("\n== Job 7: the sound helpers");
        say("playCustomSound(server level, kill sound): the server sends it to the players");
        ModSounds.playCustomSound(server.m_129783_(), 1, 64, 2, ModSounds.KILL.get());
        say("playCustomSoundToPlayer(Steve, client level, head kill sound): Steve's client plays it");
        ModSounds.playCustomSoundToPlayer(CLIENT.f_91074_, CLIENT.f_91073_, 1, 64, 2, ModSounds.HEAD_KILL.get());
        say("playCustomSound with no sound, and with no level: nothing");
        ModSounds.playCustomSound(server.m_129783_(), 1, 64, 2, null);
        ModSounds.playCustomSound(null, 1, 64, 2, ModSounds.KILL.get());
    }

    /** TACZ's server-side kill event. */
    private static void kill(LivingEntity victim, LivingEntity killer, boolean headshot) {
        MinecraftForge.EVENT_BUS.post(new EntityKillByGunEvent(victim, killer, headshot, LogicalSide.SERVER));
    }

    private static void frame() {
        new ForgeGui().render(new GuiGraphics(CLIENT), 0);
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
