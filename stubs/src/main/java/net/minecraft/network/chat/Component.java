/* Stand-in for Minecraft's chat Component. */
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); } // literal
    Style m_7383_(); // getStyle
}
