/*
 * Applies the m_20096_() test to the attacker instead of the killed entity: it matches when the
 * attacker is non-null and m_20096_() returns false, giving 110 XP and the text for key
 * message.moderncod.jump_kill.
 */
package com.draleria.moderncod.codxp;

import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import java.util.Optional;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.world.entity.Entity;

public class AirborneKillCondition implements KillCondition {
    @Override
    public boolean matches(EntityKillByGunEvent event) {
        final Entity killer = event.getAttacker();
        return killer != null && !killer.m_20096_();
    }

    @Override
    public int getXPBonus() {
        return 110;
    }

    @Override
    public Optional<String> getSpecialText() {
        return Optional.of(I18n.m_118938_("message.moderncod.jump_kill"));
    }
}
