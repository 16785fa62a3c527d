// Stand-in for Forge's ForgeRegistries: the game registries the mod fills or reads.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    public static final List<IForgeRegistry<?>> ALL = new ArrayList<>();

    private static <V> IForgeRegistry<V> create(String name) {
        ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation(name));
        Registry<V> registry = new Registry<>(key);
        IForgeRegistry<V> forge = new IForgeRegistry<>() {
            @Override
            public ResourceKey<Registry<V>> getRegistryKey() {
                return key;
            }

            @Override
            public Registry<V> vanilla() {
                return registry;
            }
        };
        ALL.add(forge);
        return forge;
    }
}
