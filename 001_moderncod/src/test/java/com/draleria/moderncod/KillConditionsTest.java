/*
 * Checks the three kill conditions directly against server-side gun kill events built by kill.
 * JUnit creates a fresh instance for each test, so the killer and victim are new each time, and
 * values set in one test don't carry into the next.
 */
package com.draleria.moderncod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draleria.moderncod.codxp.AerialKillCondition;
import com.draleria.moderncod.codxp.AirborneKillCondition;
import com.draleria.moderncod.codxp.LowHealthKillCondition;
import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.fml.LogicalSide;
import org.junit.jupiter.api.Test;

class KillConditionsTest {
    /**
     * The killer gets its own new server rather than the shared TestGame one.
     */
    private final ServerPlayer killer = new ServerPlayer(new MinecraftServer().m_129783_(), "Steve");
    private final Zombie victim = new Zombie(killer.m_9236_());

    private static EntityKillByGunEvent kill(LivingEntity victim, LivingEntity killer) {
        return new EntityKillByGunEvent(victim, killer, false, LogicalSide.SERVER);
    }

    @Test
    void lowHealthMeansAPlayerBelowOneFifth() {
        // The low-health condition fails at 4 and holds at 3, which fits the one-fifth bound in
        // the test name.
        killer.m_21153_(4);
        assertFalse(new LowHealthKillCondition().matches(kill(victim, killer)));
        killer.m_21153_(3);
        // The victim is set low as well, yet the swapped event below still fails. So the condition
        // looks at the killer, and a zombie killer doesn't count even when it is low.
        victim.m_21153_(1);
        assertTrue(new LowHealthKillCondition().matches(kill(victim, killer)));
        assertFalse(new LowHealthKillCondition().matches(kill(killer, victim)));
        // A null killer gives false rather than throwing.
        assertFalse(new LowHealthKillCondition().matches(kill(victim, null)));
    }

    @Test
    void inTheAirConditionsNeedTheirEntityOffTheGround() {
        // Both entities start on the ground, so neither condition matches. A null killer or a null
        // victim also gives false.
        assertFalse(new AirborneKillCondition().matches(kill(victim, killer)));
        assertFalse(new AirborneKillCondition().matches(kill(victim, null)));
        assertFalse(new AerialKillCondition().matches(kill(null, killer)));
        // Both conditions match only once m_6853_(false) has been called on both entities.
        victim.m_6853_(false);
        killer.m_6853_(false);
        assertTrue(new AerialKillCondition().matches(kill(victim, killer)));
        assertTrue(new AirborneKillCondition().matches(kill(victim, killer)));
    }
}
