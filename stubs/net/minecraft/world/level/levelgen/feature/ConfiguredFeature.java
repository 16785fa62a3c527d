// Stand-in for Minecraft's ConfiguredFeature: a feature with its settings, as a datapack names it.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /** place: the feature placed at the position */
    public boolean m_224953_(net.minecraft.world.level.WorldGenLevel level, net.minecraft.world.level.chunk.ChunkGenerator generator, net.minecraft.util.RandomSource random, net.minecraft.core.BlockPos pos) {
        return feature.m_142674_(new FeaturePlaceContext<>(level, random, pos, config));
    }
}
