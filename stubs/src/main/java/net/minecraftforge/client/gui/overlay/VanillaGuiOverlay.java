/* Stand-in for Forge's VanillaGuiOverlay: the vanilla HUD overlays used here. */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health"), FOOD_LEVEL("food_level"), HOTBAR("hotbar");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) { type = new NamedGuiOverlay(new ResourceLocation(id)); }

    public NamedGuiOverlay type() { return type; }
}
