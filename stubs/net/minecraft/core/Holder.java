// Stand-in for Minecraft's Holder: a reference to a registry value (Forge lets callers use get()).
package net.minecraft.core;

public interface Holder<T> {
    T get();

    /** value */
    default T m_203334_() {
        return get();
    }

    /** is: the holder's key is this one (a direct holder has none) */
    default boolean m_203565_(net.minecraft.resources.ResourceKey<T> key) {
        return false;
    }

    /** is: the value is in the tag */
    default boolean m_203656_(net.minecraft.tags.TagKey<T> tag) {
        return tag.contains(get());
    }

    /** direct */
    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }
}
