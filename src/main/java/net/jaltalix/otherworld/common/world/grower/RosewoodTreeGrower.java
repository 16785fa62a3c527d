/*
 * Sapling grower that returns ROSEWOOD_TREE on every call, ignoring the random source and the
 * hasFlowers flag.
 */
package net.jaltalix.otherworld.common.world.grower;

import net.jaltalix.otherworld.registry.OtherworldFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class RosewoodTreeGrower extends AbstractTreeGrower {

    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource source, boolean hasFlowers) {
        return OtherworldFeatures.ROSEWOOD_TREE;
    }

}
