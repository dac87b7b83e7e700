/* Stand-in for TACZ's EntityKillByGunEvent: posted on the game bus, on each logical side, when a gun kills. */
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class EntityKillByGunEvent extends Event {
    private final LivingEntity killedEntity;
    private final LivingEntity attacker;
    private final boolean isHeadShot;
    private final LogicalSide logicalSide;

    public EntityKillByGunEvent(LivingEntity killedEntity, LivingEntity attacker, boolean isHeadShot, LogicalSide logicalSide) {
        this.killedEntity = killedEntity;
        this.attacker = attacker;
        this.isHeadShot = isHeadShot;
        this.logicalSide = logicalSide;
    }

    public LivingEntity getKilledEntity() { return killedEntity; }
    public LivingEntity getAttacker() { return attacker; }
    public boolean isHeadShot() { return isHeadShot; }
    public LogicalSide getLogicalSide() { return logicalSide; }
}
