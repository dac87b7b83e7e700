/* Stand-in for Minecraft's FoodData: the food level, full at 20. */
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public int m_38702_() { return foodLevel; } // getFoodLevel
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; } // setFoodLevel
}
