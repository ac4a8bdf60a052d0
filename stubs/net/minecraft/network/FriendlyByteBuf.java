// Stand-in for Minecraft's FriendlyByteBuf: enums (as a one-byte VarInt) and booleans in a byte buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Holds 256 bytes; the real buffer grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readerIndex;

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        bytes.put((byte) value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[bytes.get(readerIndex++)];
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return bytes.get(readerIndex++) != 0;
    }
}
