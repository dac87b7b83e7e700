/* Stand-in for TACZ's gun item. TACZ keeps the gun id in the stack's data; here the item carries it. */
package com.tacz.guns.item;

import com.tacz.guns.api.item.IGun;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModernKineticGunItem extends Item implements IGun {
    private final ResourceLocation gunId;

    public ModernKineticGunItem(ResourceLocation gunId) { this.gunId = gunId; }

    public ResourceLocation getGunId(ItemStack gun) { return gunId; }
}
