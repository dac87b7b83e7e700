/* Stand-in for Minecraft's MutableComponent: a literal text with a style. */
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.f_131099_;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_6270_(Style style) { this.style = style; return this; } // setStyle
    public Style m_7383_() { return style; }
    public String getString() { return text; }
}
