/*
 * Mega-tree grower whose m_213566_ picks between a mega and a normal mystwood key at random, while
 * m_213888_ offers no key at all.
 */
package net.jaltalix.otherworld.common.world.grower;

import net.jaltalix.otherworld.registry.OtherworldFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractMegaTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

public class MystwoodTreeGrower extends AbstractMegaTreeGrower {

    @Nullable
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213566_(RandomSource source) {
        // When m_188503_(4) yields 0 the mega key is picked; every other result gives
        // MYSTWOOD_TREE.
        if(source.m_188503_(4) == 0) {
            return OtherworldFeatures.MEGA_MYSTWOOD_TREE;
        } else {
            return OtherworldFeatures.MYSTWOOD_TREE;
        }
    }

    @Nullable
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource source, boolean hasFlowers) {
        // Null comes back for every input, so m_213566_ is the only place this grower yields a
        // key.
        return null;
    }
}
