// Stand-in for Minecraft's SaplingBlock: a bush that grows in two stages, the second asking its grower for the tree.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Unlike Minecraft, bone meal does not grow this sapling.
 */
public class SaplingBlock extends BushBlock {
    /** STAGE */
    public static final IntegerProperty f_55973_ = BlockStateProperties.f_61387_;
    private final AbstractTreeGrower treeGrower;

    public SaplingBlock(AbstractTreeGrower treeGrower, Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(f_55973_, 0));
    }

    /** randomTick: grows with light 9 or more, one time in seven */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.m_46803_(pos.m_7494_()) >= 9 && random.m_188503_(7) == 0) this.m_222000_(level, pos, state, random);
    }

    /** advanceTree */
    public void m_222000_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // Minecraft gives the grower the level's own chunk generator, but this stub passes a new
        // one.
        if (state.m_61143_(f_55973_) == 0) level.m_7731_(pos, state.m_61122_(f_55973_), 4);
        else treeGrower.m_213817_(level, new ChunkGenerator(), pos, state, random);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55973_);
    }
}
