/*
 * Kill condition that matches when the killed entity is present and its m_20096_() returns false,
 * awarding 110 XP and the I18n.m_118938_ text for key message.moderncod.aeria_kill; a null killed
 * entity never matches.
 */
package com.draleria.moderncod.codxp;

import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import java.util.Optional;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.world.entity.Entity;

public class AerialKillCondition implements KillCondition {
    @Override
    public boolean matches(EntityKillByGunEvent event) {
        final Entity killedEntity = event.getKilledEntity();
        return killedEntity != null && !killedEntity.m_20096_();
    }

    @Override
    public int getXPBonus() {
        return 110;
    }

    @Override
    public Optional<String> getSpecialText() {
        return Optional.of(I18n.m_118938_("message.moderncod.aeria_kill"));
    }
}
