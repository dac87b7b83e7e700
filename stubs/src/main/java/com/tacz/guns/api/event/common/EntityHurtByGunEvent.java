/* Stand-in for TACZ's EntityHurtByGunEvent: posted on the game bus when a gun's bullet hurts an entity. */
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class EntityHurtByGunEvent extends Event {
    private final LivingEntity attacker;
    private final boolean isHeadShot;

    public EntityHurtByGunEvent(LivingEntity attacker, boolean isHeadShot) { this.attacker = attacker; this.isHeadShot = isHeadShot; }

    public LivingEntity getAttacker() { return attacker; }
    public boolean isHeadShot() { return isHeadShot; }
}
