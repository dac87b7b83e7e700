/* Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf on the given one, with VarInts and UTF-8 strings. */
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    /** writeVarInt: seven bits a byte, low bits first, the top bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    /** writeUtf: the byte length as a VarInt, then the UTF-8 bytes. */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length).writeBytes(bytes);
        return this;
    }

    /** readUtf */
    public String m_130136_(int maxLength) {
        String text = readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
        return text;
    }

    public String m_130277_() { return m_130136_(Short.MAX_VALUE); } // readUtf
}
