// Stand-in for Minecraft's Biomes: keys of vanilla biomes; each is registered in ForgeRegistries.BIOMES when first used.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Biomes {
    /** PLAINS */
    public static final ResourceKey<Biome> f_48202_ = key("plains");
    /** DESERT */
    public static final ResourceKey<Biome> f_48203_ = key("desert");
    /** SNOWY_PLAINS */
    public static final ResourceKey<Biome> f_186761_ = key("snowy_plains");

    private static ResourceKey<Biome> key(String name) {
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(name));
    }

    /** The registered biome of the key, as a holder (registered on first use). */
    public static synchronized Holder<Biome> holder(ResourceKey<Biome> key) {
        Biome biome = ForgeRegistries.BIOMES.getValue(key.m_135782_());
        if (biome == null) ForgeRegistries.BIOMES.register(key.m_135782_(), biome = new Biome());
        Biome value = biome;
        return () -> value;
    }
}
