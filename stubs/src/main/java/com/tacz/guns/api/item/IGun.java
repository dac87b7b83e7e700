/* Stand-in for TACZ's IGun: an item that is a gun. */
package com.tacz.guns.api.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IGun {
    ResourceLocation getGunId(ItemStack gun);
}
