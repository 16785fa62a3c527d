/*
 * Base for world-bound blocks that move a qualifying living entity onto the block. Subclasses
 * supply the target predicate and an onTeleport hook. The static teleport checks that the state's
 * block is such a block and tests the predicate. It then moves the entity to the centre of the
 * block above and calls the hook.
 */
package net.jaltalix.otherworld.common.blocks.teleporters;

import java.util.function.Predicate;

import net.jaltalix.otherworld.common.IWorlds;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractTeleportBlock extends Block implements IWorlds {
    private final Worlds world;

    public AbstractTeleportBlock(BlockBehaviour.Properties properties, Worlds worlds) {
        super(properties);
        this.world = worlds;
    }

    @Override
    public Worlds getWorldType() {
        return this.world;
    }

    /**
     * Decides which entities teleport may move; entities it rejects are left in place.
     */
    public abstract Predicate<LivingEntity> validTargets();

    public static boolean teleport(BlockState blockState, BlockPos blockPos, LivingEntity toTeleport)
    {
        if (blockState.m_60734_() instanceof AbstractTeleportBlock block)
        {
            if (block.validTargets().test(toTeleport))
            {
                toTeleport.m_20219_(blockPos.m_7494_().m_252807_());
                // Runs after the entity has been moved.
                block.onTeleport(blockState, blockPos, toTeleport);
            }
        }

        return false;
    }

    protected abstract void onTeleport(BlockState blockState, BlockPos blockPos, LivingEntity entity);
}
