/*
 * Sapling grower that returns WILLOW_TREE_PLANTED on every call, ignoring both the random source
 * and the hasFlowers flag.
 */
package net.jaltalix.otherworld.common.world.grower;

import net.jaltalix.otherworld.registry.OtherworldFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

public class WillowTreeGrower extends AbstractTreeGrower {

    /**
     * The key used here is WILLOW_TREE_PLANTED, not a plain WILLOW_TREE key.
     */
    @Nullable
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource source, boolean hasFlowers) {
        return OtherworldFeatures.WILLOW_TREE_PLANTED;
    }
}
