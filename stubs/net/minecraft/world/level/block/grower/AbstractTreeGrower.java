// Stand-in for Minecraft's AbstractTreeGrower: picks the tree feature a sapling grows into and places it.
package net.minecraft.world.level.block.grower;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower {
    /** getConfiguredFeature */
    @Nullable
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    /** growTree: the sapling gives way to the tree; it stays when there is no tree or it cannot be placed */
    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        ResourceKey<ConfiguredFeature<?, ?>> key = this.m_213888_(random, false);
        return key != null && place(level, generator, pos, state, random, key, pos);
    }

    /** Places the feature at `at` in place of the sapling at `pos`. */
    protected static boolean place(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random, ResourceKey<ConfiguredFeature<?, ?>> key, BlockPos at) {
        ConfiguredFeature<?, ?> feature = level.m_9598_().m_175515_(Registries.f_256911_).getValue(key.m_135782_());
        if (feature == null) return false;
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
        if (feature.m_224953_(level, generator, random, at)) return true;
        level.m_7731_(pos, state, 4);
        return false;
    }
}
