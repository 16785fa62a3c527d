// Stand-in for Minecraft's Registry: entries by name, both ways.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public T register(ResourceLocation name, T value) {
        if (byName.containsKey(name)) throw new IllegalStateException("Duplicate registration " + name + " in " + key);
        byName.put(name, value);
        // A value registered under a second name keeps the later name for getKey, whereas
        // Minecraft's mapped registry rejects a duplicate value.
        byValue.put(value, name);
        return value;
    }

    /** getHolderOrThrow */
    public Holder<T> m_246971_(ResourceKey<T> key) {
        T value = getValue(key.m_135782_());
        if (value == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return new Holder<>() {
            @Override
            public T get() {
                return value;
            }

            @Override
            public boolean m_203565_(ResourceKey<T> other) {
                return key.equals(other);
            }
        };
    }

    @Nullable
    public T getValue(ResourceLocation name) {
        return byName.get(name);
    }

    @Nullable
    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Collection<T> getValues() {
        return byName.values();
    }

    public Set<ResourceLocation> getKeys() {
        return byName.keySet();
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return byName.values().iterator();
    }
}
