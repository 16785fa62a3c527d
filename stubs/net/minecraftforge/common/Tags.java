// Stand-in for Forge's Tags: the forge: tags the code reads, with the game's own members bound.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class Tags {
    public static class Biomes {
        public static final TagKey<Biome> IS_HOT = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("forge", "is_hot")).bind("minecraft:desert");
        public static final TagKey<Biome> IS_SNOWY = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("forge", "is_snowy")).bind("minecraft:snowy_plains");
    }
}
