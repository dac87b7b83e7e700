/*
 * Matches only when the attacker is a Player whose m_21223_() divided by m_21233_() is below 0.2,
 * granting 110 XP and the message.moderncod.survivor_kill text; any other attacker, including
 * null, never matches.
 */
package com.draleria.moderncod.codxp;

import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import java.util.Optional;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.world.entity.player.Player;

public class LowHealthKillCondition implements KillCondition {
    @Override
    public boolean matches(EntityKillByGunEvent event) {
        if (event.getAttacker() instanceof Player player) {
            // The comparison is strict: 3 over 20 gives 0.15 and matches, while 4 over 20 gives
            // exactly 0.2 and does not.
            return player.m_21223_() / player.m_21233_() < 0.2f;
        }
        return false;
    }

    @Override
    public int getXPBonus() {
        return 110;
    }

    @Override
    public Optional<String> getSpecialText() {
        return Optional.of(I18n.m_118938_("message.moderncod.survivor_kill"));
    }
}
