/* Stand-in for Minecraft's ChatFormatting: the colours used, with Minecraft's RGB values. */
package net.minecraft;

public enum ChatFormatting {
    GOLD(0xFFAA00), WHITE(0xFFFFFF), YELLOW(0xFFFF55);

    private final Integer color;

    ChatFormatting(Integer color) { this.color = color; }

    public Integer getColor() { return color; }
}
