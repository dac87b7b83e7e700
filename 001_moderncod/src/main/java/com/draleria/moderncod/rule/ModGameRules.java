/*
 * Declares a boolean player-category game rule, useCodHealthBar, with a default of true; the
 * overlay class reads it to choose between its own health bar and the vanilla one.
 */
package com.draleria.moderncod.rule;

import net.minecraft.world.level.GameRules;

public class ModGameRules {

    // 定义 GameRule
    public static final GameRules.Key<GameRules.BooleanValue> RULE_USE_COD_HEALTH_BAR =
            GameRules.m_46189_(
                    "useCodHealthBar",
                    GameRules.Category.PLAYER,
                    GameRules.BooleanValue.m_46250_(true) // 默认值为 true
            );

    public static void register() {
        // 这个方法可以留空，因为 GameRule 会在类加载时自动注册
    }
}
