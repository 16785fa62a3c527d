// Stand-in for Minecraft's NbtIo: writes and reads tags in the binary NBT form (type byte, name, payload).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo {
    /** write: a compound as the unnamed root tag */
    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(Tag.TAG_COMPOUND);
        out.writeUTF("");
        writePayload(tag, out);
    }

    /** read */
    public static CompoundTag read(DataInput in) throws IOException {
        if (in.readByte() != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (CompoundTag) readPayload(Tag.TAG_COMPOUND, in);
    }

    private static void writePayload(Tag tag, DataOutput out) throws IOException {
        if (tag instanceof CompoundTag compound) {
            for (String key : compound.m_128431_()) {
                Tag value = compound.m_128423_(key);
                out.writeByte(value.m_7060_());
                out.writeUTF(key);
                writePayload(value, out);
            }
            out.writeByte(Tag.TAG_END);
        } else if (tag instanceof ListTag list) {
            // The element type written comes from the first element alone, and this stub's ListTag
            // does not check that later elements match, unlike Minecraft's ListTag, which refuses
            // mixed types.
            out.writeByte(list.isEmpty() ? Tag.TAG_END : list.get(0).m_7060_());
            out.writeInt(list.size());
            for (Tag element : list) writePayload(element, out);
        } else {
            Object v = ((ValueTag) tag).value;
            switch (tag.m_7060_()) {
                case Tag.TAG_BYTE -> out.writeByte((Byte) v);
                case Tag.TAG_SHORT -> out.writeShort((Short) v);
                case Tag.TAG_INT -> out.writeInt((Integer) v);
                case Tag.TAG_LONG -> out.writeLong((Long) v);
                case Tag.TAG_FLOAT -> out.writeFloat((Float) v);
                case Tag.TAG_DOUBLE -> out.writeDouble((Double) v);
                case Tag.TAG_STRING -> out.writeUTF((String) v);
                case Tag.TAG_BYTE_ARRAY -> {
                    out.writeInt(((byte[]) v).length);
                    out.write((byte[]) v);
                }
                case Tag.TAG_INT_ARRAY -> {
                    out.writeInt(((int[]) v).length);
                    for (int i : (int[]) v) out.writeInt(i);
                }
                default -> {
                    out.writeInt(((long[]) v).length);
                    for (long l : (long[]) v) out.writeLong(l);
                }
            }
        }
    }

    /**
     * No nesting depth or size limit is checked while reading, unlike Minecraft, whose reader
     * rejects NBT nested deeper than 512 levels; very deep input here only ends in a
     * StackOverflowError.
     */
    private static Tag readPayload(byte id, DataInput in) throws IOException {
        switch (id) {
            case Tag.TAG_COMPOUND -> {
                CompoundTag compound = new CompoundTag();
                for (byte type = in.readByte(); type != Tag.TAG_END; type = in.readByte()) {
                    String key = in.readUTF();
                    compound.m_128365_(key, readPayload(type, in));
                }
                return compound;
            }
            case Tag.TAG_LIST -> {
                byte type = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(readPayload(type, in));
                return list;
            }
            case Tag.TAG_BYTE -> { return new ValueTag(id, in.readByte()); }
            case Tag.TAG_SHORT -> { return new ValueTag(id, in.readShort()); }
            case Tag.TAG_INT -> { return new ValueTag(id, in.readInt()); }
            case Tag.TAG_LONG -> { return new ValueTag(id, in.readLong()); }
            case Tag.TAG_FLOAT -> { return new ValueTag(id, in.readFloat()); }
            case Tag.TAG_DOUBLE -> { return new ValueTag(id, in.readDouble()); }
            case Tag.TAG_STRING -> { return new ValueTag(id, in.readUTF()); }
            case Tag.TAG_BYTE_ARRAY -> {
                byte[] a = new byte[in.readInt()];
                in.readFully(a);
                return new ValueTag(id, a);
            }
            case Tag.TAG_INT_ARRAY -> {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new ValueTag(id, a);
            }
            case Tag.TAG_LONG_ARRAY -> {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return new ValueTag(id, a);
            }
            default -> throw new IOException("Unknown tag type " + id);
        }
    }
}
