/*
 * Links each world to the biome tag that marks it and to the supplier of the person type that
 * lives there. getValueFromBiome walks the constants in declaration order and returns the first
 * whose tag holds the biome. OVERWORLD has no tag and is skipped, so a biome outside every tag
 * yields null, not OVERWORLD.
 */
package net.jaltalix.otherworld.common;

import java.util.function.Supplier;

import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldTags;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.biome.Biome;

import org.jetbrains.annotations.Nullable;

/**
 * Something that belongs to one of the worlds; each world but the overworld is found by its biome tag.
 */
public interface IWorlds {

    Worlds getWorldType();

    enum Worlds {
        OVERWORLD(null),
        DEEPWOODS(OtherworldTags.IS_DEEPWOODS),
        EMBERIA(OtherworldTags.IS_EMBERIA),
        GLACEIA(OtherworldTags.IS_GLACEIA),
        UNDERLANDS(OtherworldTags.IS_UNDERLANDS),
        ROSEIA(OtherworldTags.IS_ROSEIA),
        ENCHANTIA(OtherworldTags.IS_ENCHANTIA),
        OASIA(OtherworldTags.IS_OASIA);

        @Nullable
        private final TagKey<Biome> biomes;

        Worlds(@Nullable TagKey<Biome> biomes) {
            this.biomes = biomes;
        }

        /**
         * The persons that live in this world.
         */
        public Supplier<EntityType<? extends Mob>> getPersonType() {
            // The switch covers all eight constants, so it needs no default. Each method reference
            // delays the get() call until the supplier is used. OASIA maps to DESCENDANT.
            return switch (this) {
                case OVERWORLD -> OtherworldEntities.HUMAN::get;
                case DEEPWOODS -> OtherworldEntities.ONI::get;
                case EMBERIA -> OtherworldEntities.EMBERIAN::get;
                case GLACEIA -> OtherworldEntities.ICEIAN::get;
                case UNDERLANDS -> OtherworldEntities.GHOUL::get;
                case ROSEIA -> OtherworldEntities.ROSEIAN::get;
                case ENCHANTIA -> OtherworldEntities.FAIRIE::get;
                case OASIA -> OtherworldEntities.DESCENDANT::get;
            };
        }

        /**
         * The world whose biome tag holds the biome, or null when none does.
         */
        @Nullable
        public static Worlds getValueFromBiome(Holder<Biome> biome) {
            // Declaration order breaks ties: a biome in both the DEEPWOODS and ROSEIA tags returns
            // DEEPWOODS.
            for (Worlds world : values()) {
                if (world.biomes != null && biome.m_203656_(world.biomes)) {
                    return world;
                }
            }
            return null;
        }
    }
}
