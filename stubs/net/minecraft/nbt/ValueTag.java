// Stand-in for Minecraft's primitive NBT tags (byte, short, int, long, float, double, string, arrays), held as one boxed value.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Objects;

public final class ValueTag implements Tag {
    final byte id;
    final Object value;

    ValueTag(byte id, Object value) {
        this.id = id;
        this.value = value;
    }

    static ValueTag of(Object value) {
        byte id;
        if (value instanceof Byte) id = TAG_BYTE;
        else if (value instanceof Short) id = TAG_SHORT;
        else if (value instanceof Integer) id = TAG_INT;
        else if (value instanceof Long) id = TAG_LONG;
        else if (value instanceof Float) id = TAG_FLOAT;
        else if (value instanceof Double) id = TAG_DOUBLE;
        else if (value instanceof String) id = TAG_STRING;
        else if (value instanceof byte[]) id = TAG_BYTE_ARRAY;
        else if (value instanceof int[]) id = TAG_INT_ARRAY;
        else if (value instanceof long[]) id = TAG_LONG_ARRAY;
        else throw new IllegalArgumentException("not a tag value: " + value);
        return new ValueTag(id, value);
    }

    boolean isNumeric() {
        return value instanceof Number;
    }

    Number number() {
        return (Number) value;
    }

    @Override
    public byte m_7060_() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        if (value instanceof byte[] a) return new ValueTag(id, a.clone());
        if (value instanceof int[] a) return new ValueTag(id, a.clone());
        if (value instanceof long[] a) return new ValueTag(id, a.clone());
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTag t && t.id == id && Objects.deepEquals(t.value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{value});
    }

    @Override
    public String toString() {
        // Prints strings quoted without escaping and numbers bare, unlike Minecraft's tags, which
        // give SNBT with escapes, suffixes such as 1b, 2s or 3L, and arrays as [I;1,2].
        if (value instanceof String s) return '"' + s + '"';
        if (value instanceof int[] a) return Arrays.toString(a);
        if (value instanceof long[] a) return Arrays.toString(a);
        if (value instanceof byte[] a) return Arrays.toString(a);
        return String.valueOf(value);
    }
}
