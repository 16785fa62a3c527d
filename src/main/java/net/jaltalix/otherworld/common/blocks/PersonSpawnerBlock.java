/*
 * Invisible block for one world that owns a PersonSpawnerBlockEntity at each placed position and
 * drives it through the static PersonSpawnerBlockEntity.tick. A ticker is built only where
 * level.f_46443_ is false, and it is passed to m_152132_ together with the registered
 * PERSON_SPAWNER_BLOCK_ENTITY type.
 */
package net.jaltalix.otherworld.common.blocks;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.blocks.entity.PersonSpawnerBlockEntity;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PersonSpawnerBlock extends BaseEntityBlock implements IWorlds {
    private final Worlds worldType;
    public PersonSpawnerBlock(Worlds world) {
        // Properties are derived from those of Blocks.f_50752_ through m_60926_, then given the
        // MapColor.f_283808_ colour and three further settings that take no arguments.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50752_)
                .m_284180_(MapColor.f_283808_)
                .m_60910_()
                .m_246721_()
                .m_60955_());
        this.worldType = world;
    }

    /**
     * Each position and state gets its own new entity, so spawners never share state through this
     * method.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PersonSpawnerBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // When level.f_46443_ is true this returns null, so that side never ticks; the lambda only
        // forwards its four arguments to the static tick.
        return level.f_46443_ ? null : m_152132_(type, OtherworldBlocks.PERSON_SPAWNER_BLOCK_ENTITY.get(),
                (level1, pos, state1, blockEntity) -> PersonSpawnerBlockEntity.tick(level1, pos, state1, blockEntity));
    }

    @Override
    public Worlds getWorldType() {
        return this.worldType;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // INVISIBLE means no block model is rendered for this block, whatever its state.
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83040_();
    }
}
