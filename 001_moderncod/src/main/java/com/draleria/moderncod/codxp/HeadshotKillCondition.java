/*
 * Matches whenever the gun kill event reports a headshot, grants 120 XP, the largest bonus among
 * these conditions, and labels the kill with the text for key message.moderncod.head_kill.
 */
package com.draleria.moderncod.codxp;

import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import java.util.Optional;

import net.minecraft.client.resources.language.I18n;

public class HeadshotKillCondition implements KillCondition {
    @Override
    public boolean matches(EntityKillByGunEvent event) {
        return event.isHeadShot();
    }

    @Override
    public int getXPBonus() {
        return 120;
    }

    @Override
    public Optional<String> getSpecialText() {
        return Optional.of(I18n.m_118938_("message.moderncod.head_kill"));
    }
}
