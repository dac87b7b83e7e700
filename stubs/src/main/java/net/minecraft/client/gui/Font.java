/* Stand-in for Minecraft's Font: every character is 6 pixels wide, a line 9 high. */
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public final int f_92710_ = 9; // lineHeight

    public int m_92852_(FormattedText text) { return text.getString().length() * 6; } // width
}
