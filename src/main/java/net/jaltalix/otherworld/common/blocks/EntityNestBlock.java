/*
 * Defines a facing block that owns an EntityNestBlockEntity and supplies that entity's static tick
 * so stored creatures can be let out. FACING is registered in the state definition and defaults to
 * north, and the block entity reads it to find the side where creatures come out. No ticker is
 * handed out while f_46443_ is set, so aging and releasing happen only on the other side.
 */
package net.jaltalix.otherworld.common.blocks;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.blocks.entity.EntityNestBlockEntity;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * A dwelling for small creatures: its block entity keeps the creatures living in it and lets
 * them out on the FACING side.
 */
public class EntityNestBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public EntityNestBlock(Properties properties) {
        super(properties);
        // The default state faces north, the side creatures leave from unless FACING is changed.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be added to the state definition here, or the default state in the
        // constructor could not set it.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EntityNestBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // When f_46443_ is set (the same check the person class treats as the client) the nest
        // gets no ticker, so occupants are counted and released on the server alone.
        return level.f_46443_ ? null : m_152132_(type, OtherworldBlocks.ENTITY_NEST_BLOCK_ENTITY.get(), EntityNestBlockEntity::tick);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
