/*
 * One kill bonus: a test on a gun kill event, its XP and an optional label.
 */
package com.draleria.moderncod.codxp;

import com.tacz.guns.api.event.common.EntityKillByGunEvent;

import java.util.Optional;

public interface KillCondition {
    boolean matches(EntityKillByGunEvent event);

    int getXPBonus();

    Optional<String> getSpecialText();
}
