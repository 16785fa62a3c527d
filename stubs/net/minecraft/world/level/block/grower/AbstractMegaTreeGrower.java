// Stand-in for Minecraft's AbstractMegaTreeGrower: four saplings in a square grow the mega tree, one the plain tree.
package net.minecraft.world.level.block.grower;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Grows the mega tree when the sapling is one of a 2x2 square of its block, clearing the other
 * three saplings first and putting them back if placing fails; with no square it grows the plain
 * tree.
 */
public abstract class AbstractMegaTreeGrower extends AbstractTreeGrower {
    /** getConfiguredMegaFeature */
    @Nullable
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213566_(RandomSource random);

    @Override
    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        for (int i = 0; i >= -1; --i) {
            for (int j = 0; j >= -1; --j) {
                if (isSquare(state, level, pos, i, j)) {
                    ResourceKey<ConfiguredFeature<?, ?>> key = this.m_213566_(random);
                    if (key == null) return false;
                    BlockPos corner = pos.m_7918_(i, 0, j);
                    BlockState air = Blocks.f_50016_.m_49966_();
                    level.m_7731_(corner.m_7918_(1, 0, 0), air, 4);
                    level.m_7731_(corner.m_7918_(0, 0, 1), air, 4);
                    level.m_7731_(corner.m_7918_(1, 0, 1), air, 4);
                    if (place(level, generator, corner, state, random, key, corner)) return true;
                    level.m_7731_(corner.m_7918_(1, 0, 0), state, 4);
                    level.m_7731_(corner.m_7918_(0, 0, 1), state, 4);
                    level.m_7731_(corner.m_7918_(1, 0, 1), state, 4);
                    return false;
                }
            }
        }
        return super.m_213817_(level, generator, pos, state, random);
    }

    private static boolean isSquare(BlockState state, ServerLevel level, BlockPos pos, int i, int j) {
        return level.m_8055_(pos.m_7918_(i, 0, j)).m_60713_(state.m_60734_()) && level.m_8055_(pos.m_7918_(i + 1, 0, j)).m_60713_(state.m_60734_())
                && level.m_8055_(pos.m_7918_(i, 0, j + 1)).m_60713_(state.m_60734_()) && level.m_8055_(pos.m_7918_(i + 1, 0, j + 1)).m_60713_(state.m_60734_());
    }
}
