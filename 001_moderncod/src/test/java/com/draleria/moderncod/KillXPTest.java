/*
 * Checks that the XP popup lists the total first, then each bonus earned, in order. It uses a
 * plain kill followed by a headshot from a low, airborne player on an airborne zombie. The texts
 * come from draw lines whose size ends in x6, taking the text between the first pair of quotes.
 */
package com.draleria.moderncod;

import static com.draleria.moderncod.TestGame.STEVE;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class KillXPTest {
    @Test
    void killXPAddsEveryMatchingBonusAndSumsKillsWithinFourSeconds() {
        TestGame.kill(new Zombie(STEVE.m_9236_()), STEVE, false);
        Zombie jumping = new Zombie(STEVE.m_9236_());
        jumping.m_6853_(false);
        STEVE.m_6853_(false);
        STEVE.m_21153_(3);
        TestGame.kill(jumping, STEVE, true);

        // The total of 650 covers both kills, because both fall inside the four-second window
        // named by the test.
        List<String> texts = TestGame.frame().stream().filter(line -> line.endsWith("x6")).map(line -> line.split("\"")[1]).toList();
        assertEquals(List.of("+XP 650", "Headshot", "Survivor", "Jump Kill", "Aerial Kill"), texts);
    }
}
