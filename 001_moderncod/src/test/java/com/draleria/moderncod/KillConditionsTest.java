package com.draleria.moderncod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draleria.moderncod.codxp.AerialKillCondition;
import com.draleria.moderncod.codxp.AirborneKillCondition;
import com.draleria.moderncod.codxp.LowHealthKillCondition;
import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.fml.LogicalSide;
import org.junit.jupiter.api.Test;

class KillConditionsTest {
    private final ServerLevel level = new MinecraftServer().m_129783_();
    private final ServerPlayer killer = new ServerPlayer(level, "Steve");
    private final Zombie victim = new Zombie(level);

    private static EntityKillByGunEvent kill(LivingEntity victim, LivingEntity killer) {
        return new EntityKillByGunEvent(victim, killer, false, LogicalSide.SERVER);
    }

    @Test
    void lowHealthMeansAPlayerBelowOneFifth() {
        LowHealthKillCondition lowHealth = new LowHealthKillCondition();
        killer.m_21153_(4);
        assertFalse(lowHealth.matches(kill(victim, killer)));
        killer.m_21153_(3);
        assertTrue(lowHealth.matches(kill(victim, killer)));
        victim.m_21153_(1);
        assertFalse(lowHealth.matches(kill(killer, victim)));
        assertFalse(lowHealth.matches(kill(victim, null)));
    }

    @Test
    void inTheAirConditionsNeedTheirEntityOffTheGround() {
        assertFalse(new AirborneKillCondition().matches(kill(victim, killer)));
        assertFalse(new AirborneKillCondition().matches(kill(victim, null)));
        assertFalse(new AerialKillCondition().matches(kill(null, killer)));
        victim.m_6853_(false);
        killer.m_6853_(false);
        assertTrue(new AerialKillCondition().matches(kill(victim, killer)));
        assertTrue(new AirborneKillCondition().matches(kill(victim, killer)));
    }
}
