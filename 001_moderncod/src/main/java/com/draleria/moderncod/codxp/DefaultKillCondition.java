/*
 * Fallback condition that matches every kill event, grants the base 100 XP and supplies no label,
 * so it adds nothing to the kill text.
 */
package com.draleria.moderncod.codxp;

import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import java.util.Optional;

public class DefaultKillCondition implements KillCondition{

    @Override
    public boolean matches(EntityKillByGunEvent event) {
        return true;
    }

    @Override
    public int getXPBonus() {
        return 100;
    }

    @Override
    public Optional<String> getSpecialText() {
        return Optional.empty();
    }
}
