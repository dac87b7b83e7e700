/* Stand-in for Minecraft's Style, reduced to the text colour. */
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null); // EMPTY
    private final Integer color;

    private Style(Integer color) { this.color = color; }

    public Style m_131140_(ChatFormatting format) { return new Style(format.getColor()); } // applyFormat
    /** The RGB that text of this style is drawn in: its own colour, else the given one. */
    public int rgb(int otherwise) { return color == null ? otherwise : color; }
}
