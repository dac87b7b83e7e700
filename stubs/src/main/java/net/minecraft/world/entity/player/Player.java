/* Stand-in for Minecraft's Player: food data and the game mode, which the host's part sets. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    public GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level, String name) { super(level, name); }

    public FoodData m_36324_() { return foodData; } // getFoodData
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; } // isCreative
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; } // isSpectator
}
