/*
 * A farmland-like block bound to a world, with a MOISTURE state the code raises to at most 7 and a
 * base block it reverts to. On random ticks, moisture jumps to 7 when the world's hydrate fluid
 * lies within hydrateDistance, or when the isRaining check holds for one fluid kind. Otherwise
 * moisture drops by one per tick, and at 0 with nothing IPlantable above, turnToDirt swaps in the
 * base block. That reversion also follows a failed m_60710_ check on scheduled ticks, placement
 * and trampling.
 */
package net.jaltalix.otherworld.common.blocks;

import net.jaltalix.otherworld.common.IWorlds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.piston.MovingPistonBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;

public class OtheranFarmBlock extends OtheranBlock
{
    public static final IntegerProperty MOISTURE = BlockStateProperties.f_61423_;
    /**
     * Full 16 by 16 footprint, but only 15 units tall.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 16.0D);
    /**
     * Horizontal reach of the fluid search; a value of 4 scans a 9 by 9 area over two layers.
     */
    private final int hydrateDistance;

    /**
     * Its default state replaces this block in turnToDirt, m_5573_ and trampling.
     */
    private final Block baseBlock;

    public OtheranFarmBlock(Properties properties, IWorlds.Worlds world, Block baseBlock, int hydrateDistance)
    {
        super(properties.m_60977_(), world);
        this.hydrateDistance = hydrateDistance;
        this.baseBlock = baseBlock;
        // New states start with MOISTURE 0, so fresh farmland begins dry.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(MOISTURE, 0));
    }

    public Block getBaseBlock() { return baseBlock; }

    public int getHydrateDistance() {
        return hydrateDistance;
    }

    public TagKey<Fluid> getHydrateType() {
        // EMBERIA gets one fluid tag, GLACEIA and UNDERLANDS get null, and every other world gets
        // f_13131_. A null result makes m_213898_ return without touching moisture.
        return this.getWorldType() == IWorlds.Worlds.EMBERIA ? FluidTags.f_13132_ : this.getWorldType() == IWorlds.Worlds.GLACEIA || this.getWorldType() == IWorlds.Worlds.UNDERLANDS ? null : FluidTags.f_13131_;
    }

    public boolean isNearHydratingFluid(LevelReader level, BlockPos pos)
    {
        // Scans the box between pos shifted by (-d, 0, -d) and (d, 1, d), stopping at the first
        // fluid matching the hydrate tag.
        for(BlockPos nearbyPos : BlockPos.m_121940_(pos.m_7918_(-this.getHydrateDistance(), 0, -this.getHydrateDistance()), pos.m_7918_(this.getHydrateDistance(), 1, this.getHydrateDistance())))
        {
            if(level.m_6425_(nearbyPos).m_205070_(this.getHydrateType())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
    {
        // The check runs only when the neighbour above changes. Instead of replacing the block
        // now, it schedules a tick one step later for m_213897_ to re-check.
        if(direction == Direction.UP && !state.m_60710_(level, pos))
        {
            level.m_186460_(pos, this, 1);
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
    {
        BlockState blockstate = level.m_8055_(pos.m_7494_());

        // Survives when the block above fails m_280296_, or is a fence gate or moving piston
        // regardless of that test.
        return !blockstate.m_280296_() || blockstate.m_60734_() instanceof FenceGateBlock || blockstate.m_60734_() instanceof MovingPistonBlock;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // If the default state would fail the m_60710_ check here, the base block's default state
        // is placed instead.
        return !m_49966_().m_60710_(context.m_43725_(), context.m_8083_()) ? this.getBaseBlock().m_49966_() : super.m_5573_(context);
    }

    @Override
    public boolean m_7923_(BlockState state)
    {
        return true;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    @Override
    public void m_213898_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource)
    {
        // Worlds without a hydrate fluid never change moisture and never revert on random ticks.
        if(this.getHydrateType() == null) {
            return;
        }

        int moisture = blockState.m_61143_(MOISTURE);
        // The isRaining shortcut applies only to the f_13131_ kind and is tested at the position
        // above.
        boolean isRaining = this.getHydrateType() == FluidTags.f_13131_ && serverLevel.m_46758_(blockPos.m_7494_());

        if (isRaining || isNearHydratingFluid(serverLevel.m_6018_(), blockPos))
        {
            if(moisture < 7) {
                // Jumps straight to 7; if moisture is already 7, no write happens.
                serverLevel.m_7731_(blockPos, blockState.m_61124_(MOISTURE, 7), 2);
            }
        }
        else if (moisture > 0)
        {
            // Dries one level per tick, so from 7 it takes seven dry ticks to reach 0 and an
            // eighth to revert.
            serverLevel.m_7731_(blockPos, blockState.m_61124_(MOISTURE, moisture - 1), 2);
        }
        else if (!this.isUnderCrops(serverLevel.m_6018_(), blockPos))
        {
            this.turnToDirt(blockState, serverLevel, blockPos);
        }
    }

    @Override
    public boolean m_7357_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, PathComputationType path)
    {
        return false;
    }

    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance)
    {
        // Runs only when f_46443_ is false, which the ServerLevel cast relies on. The Forge hook
        // decides, given the base default state, whether this fall converts the block.
        if (!level.f_46443_ && ForgeHooks.onFarmlandTrample(level, pos, this.getBaseBlock().m_49966_(), fallDistance, entity))
        {
            this.turnToDirt(state, (ServerLevel) level, pos);
        }

        super.m_142072_(level, state, pos, entity, fallDistance);
    }

    public void turnToDirt(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos)
    {
        BlockState state = m_49897_(blockState, this.getBaseBlock().m_49966_(), serverLevel, blockPos);
        serverLevel.m_46597_(blockPos, state);
    }

    public boolean isUnderCrops(BlockGetter blockGetter, BlockPos blockPos)
    {
        BlockState plantState = blockGetter.m_8055_(blockPos.m_7494_());

        // Only the block class above is checked; its state properties are ignored.
        return plantState.m_60734_() instanceof IPlantable;
    }

    @Override
    public void m_213897_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource)
    {
        // If conditions recovered before this scheduled tick ran, nothing happens.
        if (!blockState.m_60710_(serverLevel.m_6018_(), blockPos))
        {
            this.turnToDirt(blockState, serverLevel, blockPos);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder)
    {
        // Registering MOISTURE here is what lets the constructor and the m_61124_ calls set it.
        stateBuilder.m_61104_(MOISTURE);
    }
}
