/* Stand-in for TACZ's GunDisplay: how a gun is shown, here its HUD texture. */
package com.tacz.guns.resource.pojo.display.gun;

import net.minecraft.resources.ResourceLocation;

public class GunDisplay {
    private final ResourceLocation hudTexture;

    public GunDisplay(ResourceLocation hudTexture) { this.hudTexture = hudTexture; }

    public ResourceLocation getHUDTexture() { return hudTexture; }
}
