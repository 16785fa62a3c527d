/*
 * Declares tag keys in the mod's namespace: seven biome tags made through the biome helper, one
 * block tag and one item tag. The keys only name tags. Which biomes, blocks or items belong to
 * them is decided by data, not by this class.
 */
package net.jaltalix.otherworld.registry;

import net.jaltalix.otherworld.Otherworld;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

/**
 * The mod's tags; their members are in the datapack (data/otherworld/tags).
 */
public class OtherworldTags {
    public static final TagKey<Biome> IS_DEEPWOODS = biome("is_deepwoods");
    public static final TagKey<Biome> IS_EMBERIA = biome("is_emberia");
    public static final TagKey<Biome> IS_GLACEIA = biome("is_glaceia");
    public static final TagKey<Biome> IS_UNDERLANDS = biome("is_underlands");
    public static final TagKey<Biome> IS_ROSEIA = biome("is_roseia");
    public static final TagKey<Biome> IS_ENCHANTIA = biome("is_enchantia");
    public static final TagKey<Biome> IS_OASIA = biome("is_oasia");

    /**
     * Built inline with the block registry key, since the helper below fixes the registry to
     * biomes.
     */
    public static final TagKey<Block> OTHERWORLD_NATURAL_STONE = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(Otherworld.MODID, "otherworld_natural_stone"));
    /** Footwear that lets the undead sink in the Underlands' sinking blocks. */
    public static final TagKey<Item> SOUL_IMMUNE = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(Otherworld.MODID, "soul_immune"));

    /**
     * Pairs the name with the mod id and the biome registry key, so "is_oasia" becomes the tag
     * MODID:is_oasia.
     */
    private static TagKey<Biome> biome(String name) {
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(Otherworld.MODID, name));
    }
}
