// Stand-in for Minecraft's NBT compound tag: named tags in a map, with the typed getters and setters the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, so getAllKeys and NbtIo see keys in the order they were put, which
     * Minecraft's HashMap-backed CompoundTag does not promise.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    private Number number(String key) {
        return tags.get(key) instanceof ValueTag v && v.isNumeric() ? v.number() : 0;
    }

    /** put */
    public Tag m_128365_(String key, Tag tag) {
        // A null tag is stored here without complaint, unlike Minecraft's put, which throws
        // IllegalArgumentException for a null value.
        return tags.put(key, tag);
    }

    /** get */
    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    /** putByte */
    public void m_128344_(String key, byte value) {
        tags.put(key, ValueTag.of(value));
    }

    /** putShort */
    public void m_128376_(String key, short value) {
        tags.put(key, ValueTag.of(value));
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        tags.put(key, ValueTag.of(value));
    }

    /** putLong */
    public void m_128356_(String key, long value) {
        tags.put(key, ValueTag.of(value));
    }

    /** putFloat */
    public void m_128350_(String key, float value) {
        tags.put(key, ValueTag.of(value));
    }

    /** putDouble */
    public void m_128347_(String key, double value) {
        tags.put(key, ValueTag.of(value));
    }

    /** putString */
    public void m_128359_(String key, String value) {
        tags.put(key, ValueTag.of(value));
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        m_128344_(key, (byte) (value ? 1 : 0));
    }

    /** putIntArray */
    public void m_128385_(String key, int[] value) {
        tags.put(key, ValueTag.of(value));
    }

    /** putUUID */
    public void m_128362_(String key, UUID uuid) {
        m_128385_(key, new int[]{(int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(),
                (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits()});
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return tags.get(key) instanceof ValueTag v && v.value instanceof int[] a && a.length == 4;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        int[] a = m_128465_(key);
        if (a.length != 4) throw new IllegalArgumentException("no UUID under " + key);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    /** getIntArray */
    public int[] m_128465_(String key) {
        return tags.get(key) instanceof ValueTag v && v.value instanceof int[] a ? a : new int[0];
    }

    /** getByte */
    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    /** getShort */
    public short m_128448_(String key) {
        return number(key).shortValue();
    }

    /** getInt */
    public int m_128451_(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long m_128454_(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    /** getDouble */
    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    /** getString */
    public String m_128461_(String key) {
        return tags.get(key) instanceof ValueTag v && v.value instanceof String s ? s : "";
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    /** getCompound */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList: the list under key if its elements are of the given type (or it is empty). */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == type)) return list;
        return new ListTag();
    }

    /** getTagType */
    public byte m_128435_(String key) {
        Tag tag = tags.get(key);
        return tag == null ? TAG_END : tag.m_7060_();
    }

    /** contains(key) */
    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** contains(key, type); 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        byte id = m_128435_(key);
        return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE;
    }

    /** remove */
    public void m_128473_(String key) {
        tags.remove(key);
    }

    /** getAllKeys */
    public Set<String> m_128431_() {
        return tags.keySet();
    }

    /** isEmpty */
    public boolean m_128456_() {
        return tags.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints the backing map as {key=value, ...}, unlike Minecraft, whose CompoundTag.toString
        // gives SNBT such as {key:1b} with colons and type suffixes.
        return tags.toString();
    }
}
