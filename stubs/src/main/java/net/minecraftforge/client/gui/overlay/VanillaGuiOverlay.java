/* Stand-in for Forge's VanillaGuiOverlay: the vanilla HUD overlays used here, in drawing order. */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR("hotbar"), PLAYER_HEALTH("player_health"), FOOD_LEVEL("food_level");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) { type = new NamedGuiOverlay(new ResourceLocation(id)); }

    public NamedGuiOverlay type() { return type; }
}
