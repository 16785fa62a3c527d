// Stand-in for Minecraft's TreeFeature, in its plainest form: a straight trunk topped with a cross of foliage,
// then the tree's decorators on the trunk.
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) {
        super(codec);
    }

    /**
     * Blocks are set without checking the space is free and true is always returned; Minecraft's
     * tree feature gives false when the tree does not fit.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        TreeConfiguration config = context.m_159778_();
        BlockPos origin = context.m_159777_();
        int height = config.baseHeight() + context.m_225041_().m_188503_(config.heightRandA() + 1);
        List<BlockPos> logs = new ArrayList<>();
        for (int i = 0; i < height; i++) {
            level.m_7731_(origin.m_6630_(i), config.trunk(), 19);
            logs.add(origin.m_6630_(i));
        }
        BlockPos top = origin.m_6630_(height);
        level.m_7731_(top, config.foliage(), 19);
        for (Direction direction : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            level.m_7731_(top.m_7495_().m_121945_(direction), config.foliage(), 19);
        }
        for (TreeDecorator decorator : config.decorators()) {
            // Decorators get only the trunk here; Minecraft's context also gives leaves and roots.
            decorator.m_214187_(new TreeDecorator.Context(level, (pos, state) -> level.m_7731_(pos, state, 19), context.m_225041_(), logs));
        }
        return true;
    }
}
