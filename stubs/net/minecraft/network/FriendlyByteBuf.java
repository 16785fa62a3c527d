// Stand-in for Minecraft's FriendlyByteBuf (a netty ByteBuf with the game's codecs): a growable byte buffer written at
// its end and read from its front, holding what a packet encodes.
package net.minecraft.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writerIndex, readerIndex;

    private final OutputStream out = new OutputStream() {
        @Override
        public void write(int b) {
            put(b);
        }
    };
    private final InputStream in = new InputStream() {
        @Override
        public int read() {
            return readerIndex < writerIndex ? bytes[readerIndex++] & 255 : -1;
        }
    };

    private void put(int b) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) b;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        put(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No bytes left to read");
        return bytes[readerIndex++];
    }

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) put(value >>> shift);
        return this;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | readByte() & 255;
        return value;
    }

    /** writeUtf: the length, then the UTF-8 bytes */
    public FriendlyByteBuf m_130070_(String value) {
        byte[] utf = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        writeInt(utf.length);
        for (byte b : utf) put(b);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        byte[] utf = new byte[readInt()];
        for (int i = 0; i < utf.length; i++) utf[i] = readByte();
        return new String(utf, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** writeUUID */
    public FriendlyByteBuf m_130077_(java.util.UUID uuid) {
        // Sent as the UUID's text, unlike Minecraft, which writes the two longs directly.
        return m_130070_(uuid.toString());
    }

    /** readUUID */
    public java.util.UUID m_130259_() {
        return java.util.UUID.fromString(m_130277_());
    }

    /** writeEnum, readEnum: by ordinal */
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        // A four-byte int here; Minecraft writes the ordinal as a VarInt.
        return writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }

    /** writeNbt: a null tag is written as the empty tag marker */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        try {
            if (tag == null) out.write(0);
            else NbtIo.write(tag, new DataOutputStream(out));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** readNbt: null for the empty tag marker */
    public CompoundTag m_130260_() {
        try {
            if (readerIndex < writerIndex && bytes[readerIndex] == 0) {
                readerIndex++;
                return null;
            }
            return NbtIo.read(new DataInputStream(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
