/*
 * A small block, built with a fruit item supplier, whose shape is a fixed box adjusted by the
 * state's own offset vector. It stays only while one neighbour carries the f_13035_ tag. It yields
 * one default stack of the fruit both as its whole drop list and as its clone item. The supplier
 * is read on each call, not at construction.
 */
package net.jaltalix.otherworld.common.blocks;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HangingFruitBlock extends Block {
    /**
     * Shared by every instance; m_5940_ derives the per-position shape from it instead of changing
     * it.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(4.5D, 8.0D, 5.0D, 10.5D, 16.0D, 11.0D);
    /**
     * Resolved only when a fruit stack is needed, in getFruit and getCloneItemStack, so the item
     * is looked up after the block is built.
     */
    private final Supplier<Item> fruit;

    public HangingFruitBlock(BlockBehaviour.Properties properties, Supplier<Item> fruit) {
        super(properties);

        this.fruit = fruit;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The vector comes from the state at this position, and its three components are passed to
        // the shared SHAPE, so two fruits at different positions can get different boxes.
        Vec3 vec3 = state.m_60824_(level, pos);
        return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    // Only survives while hanging below a log
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Only the single neighbour pos.m_7494_() is checked against the tag; the other neighbours
        // play no part.
        return level.m_8055_(pos.m_7494_()).m_204336_(BlockTags.f_13035_);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // On any neighbour change, a state that no longer passes m_60710_ here is swapped for the
        // default state of Blocks.f_50016_; otherwise the parent handles the update.
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public Item getFruit() {
        return this.fruit.get();
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        // The loot parameters are ignored: the result is always exactly one default fruit stack,
        // in an immutable list.
        return List.of(getFruit().m_7968_());
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return fruit.get().m_7968_();
    }
}
