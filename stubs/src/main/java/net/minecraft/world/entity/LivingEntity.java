/* Stand-in for Minecraft's LivingEntity: health out of 20 and what it holds or wears. */
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20f;

    protected LivingEntity(Level level, String name) { super(level, name); }

    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); } // setHealth
    public float m_21233_() { return 20f; } // getMaxHealth
    public ItemStack m_21205_() { return equipment.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.f_41583_); } // getMainHandItem
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); } // setItemSlot
}
