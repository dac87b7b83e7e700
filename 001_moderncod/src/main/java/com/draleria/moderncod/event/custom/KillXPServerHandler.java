/*
 * Awards XP on the dedicated server when a player kills with a gun and sends it to that player.
 * Every kill starts at DEFAULT_XP. Each matching condition adds its bonus and, if it has one, a
 * special text, and the total and texts go to the killer in one packet.
 */
package com.draleria.moderncod.event.custom;

import com.tacz.guns.api.event.common.EntityKillByGunEvent;
import com.draleria.moderncod.codxp.AerialKillCondition;
import com.draleria.moderncod.codxp.AirborneKillCondition;
import com.draleria.moderncod.codxp.HeadshotKillCondition;
import com.draleria.moderncod.codxp.KillCondition;
import com.draleria.moderncod.codxp.LowHealthKillCondition;
import com.draleria.moderncod.networking.ModMessages;
import com.draleria.moderncod.networking.packet.S2CKillXPMessagePacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "moderncod", value = Dist.DEDICATED_SERVER)
public class KillXPServerHandler {
    /**
     * List order is the order in which matched texts are sent, which sets their order on screen.
     */
    private static final List<KillCondition> CONDITIONS = List.of(
            new HeadshotKillCondition(),
            new LowHealthKillCondition(),
            new AirborneKillCondition(),
            new AerialKillCondition()
    );

    private static final int DEFAULT_XP = 100;

    @SubscribeEvent
    public static void onEntityDeath(EntityKillByGunEvent event) {
        Entity killer = event.getAttacker();

        // Kills by entities that are not players send nothing.
        if (killer instanceof ServerPlayer player) {
            List<String> matchedTexts = new ArrayList<>();
            int totalXPAdded  = DEFAULT_XP;

            for (KillCondition condition : CONDITIONS) {
                if (condition.matches(event)) {
                    condition.getSpecialText().ifPresent(matchedTexts::add);
                    // Bonuses from all matching conditions add together. For example, two matches
                    // worth 50 and 25 give 175.
                    totalXPAdded += condition.getXPBonus();

                }
            }

            // The packet is sent even when no condition matched, carrying just the default 100 XP
            // and an empty text list.
            ModMessages.sendToPlayer(new S2CKillXPMessagePacket(totalXPAdded, matchedTexts), player);

        }
    }
}
