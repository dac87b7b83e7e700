/*
 * Renders HUD frames on the shared TestGame client and checks the recorded draw lines. It tests
 * whether the COD health bar replaces the vanilla health overlay, whether a damage trail appears
 * after a drop, and when the food bar is shown. Each test sets the game rule through the
 * integrated server, then reads the strings that TestGame.frame returns, by exact text or by the
 * BAR prefix.
 */
package com.draleria.moderncod;

import static com.draleria.moderncod.TestGame.CLIENT;
import static com.draleria.moderncod.TestGame.STEVE;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draleria.moderncod.rule.ModGameRules;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

class HudTest {
    /**
     * Prefix of every draw from the mod's GUI texture. The text after it gives the source
     * rectangle, then the screen position and the size.
     */
    private static final String BAR = "blit moderncod:textures/gui/modern_ui.png from ";
    private final LocalPlayer player = CLIENT.f_91074_;
    private final MinecraftServer server = STEVE.m_20194_();

    /**
     * Tests that depend on the rule call this first, because the server is shared across tests and
     * keeps whatever rule value the previous test left.
     */
    private void useCodHealthBar(boolean on) {
        server.m_129900_().m_46170_(ModGameRules.RULE_USE_COD_HEALTH_BAR).m_46246_(on, server);
    }

    private static boolean codBarDrawn(List<String> drawn) {
        return drawn.stream().anyMatch(line -> line.startsWith(BAR));
    }

    @Test
    void codHealthBarReplacesTheVanillaOneOnlyWhileTheRuleIsOnInARunningServer() {
        useCodHealthBar(true);
        player.m_21153_(10);
        List<String> drawn = TestGame.frame();
        assertFalse(drawn.contains("overlay minecraft:player_health"));
        // The expected bar blit is 36x3 at (20, 211), and the name label sits 10 pixels above it,
        // at y 201.
        assertTrue(drawn.contains(BAR + "(0, 0) at (20, 211) size 36x3"));
        assertTrue(drawn.contains("text \"Steve\" colour FFFFFF00 at (20, 201) size 24x7"));

        // Creative mode hides the COD bar. Survival is restored right after so that the later
        // checks still see a survival player.
        player.gameMode = GameType.CREATIVE;
        assertFalse(codBarDrawn(TestGame.frame()));
        player.gameMode = GameType.SURVIVAL;

        // While the server counts as stopped, the frame falls back to the vanilla overlay even
        // though the rule is still on. The server is restarted before the assert, so a failing
        // assert doesn't leave it stopped.
        ServerLifecycleHooks.handleServerStopped(server);
        drawn = TestGame.frame();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        assertTrue(drawn.contains("overlay minecraft:player_health") && !codBarDrawn(drawn));

        useCodHealthBar(false);
        drawn = TestGame.frame();
        assertTrue(drawn.contains("overlay minecraft:player_health") && !codBarDrawn(drawn));
    }

    @Test
    void damageTrailFollowsTheFilledBarRightAfterADrop() {
        useCodHealthBar(true);
        // The frame at 20 is needed so that the next frame has a drop to show. After the drop to
        // 14, a trail piece from source row 6 is drawn starting at x 71.
        player.m_21153_(20);
        TestGame.frame();
        player.m_21153_(14);
        assertTrue(TestGame.frame().stream().anyMatch(line -> line.startsWith(BAR + "(0, 6) at (71, 211)")));
    }

    @Test
    void fullHungerHidesTheFoodBar() {
        // At 20 the food overlay is absent; at 19 it is drawn again.
        player.m_36324_().m_38705_(20);
        assertFalse(TestGame.frame().contains("overlay minecraft:food_level"));
        player.m_36324_().m_38705_(19);
        assertTrue(TestGame.frame().contains("overlay minecraft:food_level"));
    }
}
