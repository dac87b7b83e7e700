/*
 * Checks the mod's startup registrations, the hit sounds sent to the shooter's client, the kill
 * feed on the HUD, and the sound helpers, all in the shared TestGame world. Sound checks read a
 * level's playedSounds list; feed checks read the lines from TestGame.frame.
 */
package com.draleria.moderncod;

import static com.draleria.moderncod.TestGame.CLIENT;
import static com.draleria.moderncod.TestGame.STEVE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draleria.moderncod.rule.ModGameRules;
import com.draleria.moderncod.sound.ModSounds;
import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.LogicalSide;
import org.junit.jupiter.api.Test;

class ModernCodModTest {
    /**
     * Entities created in these tests, and the sounds played through ServerLevel, go to this level
     * of Steve's server.
     */
    private final ServerLevel level = STEVE.m_20194_().m_129783_();

    @Test
    void startRegistersTheRuleAndTheSounds() {
        // Reading the rule from the level shows both that it was registered and that it is true at
        // startup.
        assertTrue(level.m_46469_().m_46207_(ModGameRules.RULE_USE_COD_HEALTH_BAR));
        assertEquals("moderncod:head_kill", ModSounds.HEAD_KILL.get().m_11660_().toString());
        assertEquals("moderncod:flesh_hit", ModSounds.FLESH_HIT.get().m_11660_().toString());
    }

    @Test
    void gunHitPlaysHeadOrFleshHitForTheShooterOnly() {
        // This is the client level's list, so a line here proves the packet reached Steve's
        // client.
        List<String> heard = CLIENT.f_91073_.playedSounds;
        // Both expected sound lines carry this position, so each sound plays where the shooter
        // stands.
        STEVE.m_6034_(12.5, 64, -3.5);
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(STEVE, true));
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(STEVE, false));
        // The zombie shooter and the second, unarmed player produce no lines. That player is also
        // named Steve, so the check depends on holding a gun, not on the name.
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(new Zombie(level), true));
        ServerPlayer unarmed = new ServerPlayer(level, "Steve");
        MinecraftForge.EVENT_BUS.post(new EntityHurtByGunEvent(unarmed, true));
        assertEquals(List.of("moderncod:head_hit PLAYERS at (12.5, 64.0, -3.5) volume 1.0 pitch 1.0 for Steve",
                "moderncod:flesh_hit PLAYERS at (12.5, 64.0, -3.5) volume 1.0 pitch 1.0 for Steve"), heard);
    }

    @Test
    void killFeedShowsTheServerKillOnceNewestFirstAndKeepsFiveRows() {
        ServerPlayer alex = new ServerPlayer(level, "Alex");
        TestGame.kill(alex, STEVE, true);
        // The client-side copy of the same kill must add nothing. The count of Alex texts below
        // confirms this.
        MinecraftForge.EVENT_BUS.post(new EntityKillByGunEvent(alex, CLIENT.f_91074_, true, LogicalSide.CLIENT));
        List<String> drawn = TestGame.frame();
        // The killer's name starts the row at y 107. The next three draws, left to right, are the
        // mirrored gun icon at x 52, the headshot mark and the victim's name.
        int row = drawn.indexOf("text \"Steve\" colour FFFFFF55 at (20, 107) size 30x9");
        assertEquals(List.of("blit tacz:default_hud_texture from (0, 0) at (52, 105) size 39x13 mirrored",
                "blit moderncod:textures/gui/headshot.png from (0, 0) at (94, 105) size 8x8",
                "text \"Alex\" colour FFFFFFFF at (104, 107) size 24x9"), drawn.subList(row + 1, row + 4));
        assertEquals(1, drawn.stream().filter(line -> line.startsWith("text \"Alex\"")).count());

        // After six more kills only five gun icons are drawn, so the feed keeps five rows and
        // drops the oldest.
        for (int i = 0; i < 6; i++) TestGame.kill(new Zombie(level), STEVE, false);
        assertEquals(5, TestGame.frame().stream().filter(line -> line.startsWith("blit tacz:")).count());
    }

    @Test
    void soundHelpersPlayThroughTheLevelAndIgnoreNulls() {
        // A null sound or a null level is ignored without throwing, so only the first call is
        // recorded.
        ModSounds.playCustomSound(level, 1, 2, 3, ModSounds.KILL.get());
        ModSounds.playCustomSound(level, 1, 2, 3, null);
        ModSounds.playCustomSound(null, 1, 2, 3, ModSounds.KILL.get());
        assertEquals(List.of("moderncod:kill PLAYERS at (1.0, 2.0, 3.0) volume 1.0 pitch 1.0 for Steve"), level.playedSounds);
    }
}
