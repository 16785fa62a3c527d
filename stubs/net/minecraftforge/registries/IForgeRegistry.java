// Stand-in for Forge's registry view, backed by the stand-in vanilla Registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    Registry<V> vanilla();

    @Nullable
    default V getValue(ResourceLocation key) {
        return vanilla().getValue(key);
    }

    default boolean containsKey(ResourceLocation key) {
        return vanilla().getKeys().contains(key);
    }

    @Nullable
    default ResourceLocation getKey(V value) {
        return vanilla().getKey(value);
    }

    default Collection<V> getValues() {
        return vanilla().getValues();
    }

    default Set<ResourceLocation> getKeys() {
        return vanilla().getKeys();
    }

    /**
     * Registers with no lock check, unlike Forge, which throws once the registry is frozen.
     */
    default void register(ResourceLocation key, V value) {
        vanilla().register(key, value);
    }

    @Override
    default java.util.Iterator<V> iterator() {
        return vanilla().iterator();
    }
}
