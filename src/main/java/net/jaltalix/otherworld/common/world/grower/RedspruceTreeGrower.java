/*
 * Mega-tree grower with two fixed keys: m_213566_ always yields MEGA_REDSPRUCE_TREE and m_213888_
 * always yields REDSPRUCE_TREE, and neither looks at the random source or the flag.
 */
package net.jaltalix.otherworld.common.world.grower;

import net.jaltalix.otherworld.registry.OtherworldFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractMegaTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

public class RedspruceTreeGrower extends AbstractMegaTreeGrower {

    @Nullable
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213566_(RandomSource source) {
        return OtherworldFeatures.MEGA_REDSPRUCE_TREE;
    }

    /**
     * Unlike m_213566_, this path returns the non-mega REDSPRUCE_TREE key.
     */
    @Override
    protected @Nullable ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource source, boolean hasFlowers) {
        return OtherworldFeatures.REDSPRUCE_TREE;
    }
}
