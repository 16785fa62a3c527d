/*
 * A door with an extra LOCKED state, locked by default, that only a key item given at construction
 * can toggle. Player use goes through useDoor: holding the key flips LOCKED on both halves through
 * unlockOrLockDoor, while any other stack opens or closes the door only when it is unlocked.
 * LOCKED is carried through neighbour updates, and a neighbour change that alters power never
 * opens a locked door. Both static helpers check the block type first and return PASS for other
 * blocks.
 */
package net.jaltalix.otherworld.common.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class LockableDoorBlock extends DoorBlock {
    /**
     * Registered in m_7926_; the constructor makes true the default value, so the default state is
     * locked.
     */
    public static final BooleanProperty LOCKED = BooleanProperty.m_61465_("locked");
    private final Supplier<Item> key;
    /**
     * Supplies the pair of sounds chosen between in useDoor and m_6861_.
     */
    private final BlockSetType blockSetType;
    /**
     * When null, locking and unlocking play no sound.
     */
    @Nullable private final SoundEvent unlockSound;

    public LockableDoorBlock(BlockBehaviour.Properties properties, BlockSetType type, Supplier<Item> key, @Nullable SoundEvent unlockSound) {
        super(properties, type);

        this.key = key;
        this.blockSetType = type;
        this.unlockSound = unlockSound;
        // LOCKED can be set here because m_7926_ has added it to the state definition.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(LOCKED, true));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        BlockState updatedState = super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
        // The parent may return another block's state; LOCKED is copied back from the incoming
        // state only while the result is still this door, so a neighbour update never resets the
        // lock.
        return updatedState.m_60713_(this) ? updatedState.m_61124_(LOCKED, state.m_61143_(LOCKED)) : updatedState;
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // A locked door always answers false; an unlocked one defers to DoorBlock.
        return !state.m_61143_(LOCKED) && super.m_7357_(state, level, pos, type);
    }

    /**
     * Utility method to unlock or lock a custom door.
     */
    public static InteractionResult unlockOrLockDoor(BlockState state, Level level, BlockPos pos, ItemStack keyStack, boolean lock) {
        // Any other block, or a stack that is not the key, falls to PASS with nothing changed.
        if ((state.m_60734_()) instanceof LockableDoorBlock door) {
            if (keyStack.m_150930_(door.getKey())) {
                // Each half stores its own LOCKED, so both are written: the other half is
                // pos.m_7494_() for a LOWER half and pos.m_7495_() otherwise, and its current
                // state is re-read from the level before LOCKED is set.
                level.m_7731_(pos, state.m_61124_(LOCKED, lock), 10);
                BlockPos otherHalf = state.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
                level.m_7731_(otherHalf, level.m_8055_(otherHalf).m_61124_(LOCKED, lock), 10);
                if (door.getUnlockSound() != null) {
                    level.m_247517_(null, pos, door.getUnlockSound(), SoundSource.BLOCKS);
                }

                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Utility method to unlock or open a custom door.
     */
    public static InteractionResult useDoor(BlockState state, Level level, BlockPos pos, LivingEntity entity, ItemStack keyStack) {
        if ((state.m_60734_()) instanceof LockableDoorBlock door) {
            // A null keyStack skips this branch, so a call with no stack can still open or close
            // an unlocked door.
            if (keyStack != null && keyStack.m_150930_(door.getKey())) {
                // Passing the negation of the current value makes the key a toggle: locked becomes
                // unlocked and the other way round, and the door does not open in the same use.
                InteractionResult result = unlockOrLockDoor(state, level, pos, keyStack, !state.m_61143_(LOCKED));
                // The game event is sent only when the helper's result passes m_19077_.
                if (result.m_19077_()) level.m_142346_(entity, GameEvent.f_157792_, pos);
                return result;
            } else if (!state.m_61143_(LOCKED)) {
                state = state.m_61122_(f_52727_);
                level.m_7731_(pos, state, 10);
                // The set type's f_271141_ plays when the new f_52727_ is true, f_271502_ when it
                // is false.
                level.m_247517_(null, pos, state.m_61143_(f_52727_) ? door.blockSetType.f_271141_() : door.blockSetType.f_271502_(), SoundSource.BLOCKS);
                level.m_142346_(entity, door.m_52815_(state) ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
                // m_6674_ always gets MAIN_HAND, whichever hand held the stack.
                entity.m_6674_(InteractionHand.MAIN_HAND);

                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
        // A locked door used without its key also ends here, so nothing changes.
        return InteractionResult.PASS;
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Power is checked at this half and at the other half, UP from a LOWER half and DOWN
        // otherwise, so power at either half counts.
        boolean powered = level.m_276867_(pos) || level.m_276867_(pos.m_121945_(state.m_61143_(f_52730_) == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN));
        // Skips changes coming from this same block type and any where power already matches the
        // stored f_52729_.
        if (!m_49966_().m_60713_(block) && powered != state.m_61143_(f_52729_)) {
            // Sound and event happen only when the door is unlocked and its open value is about to
            // change.
            if (!state.m_61143_(LOCKED) && powered != state.m_61143_(f_52727_)) {
                level.m_247517_(null, pos, powered ? blockSetType.f_271141_() : blockSetType.f_271502_(), SoundSource.BLOCKS);
                level.m_142346_(null, powered ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
            }

            // A locked door stays shut regardless of redstone power
            if (state.m_61143_(LOCKED)) {
                // f_52729_ is stored false even while powered, so after an unlock, the next
                // neighbour change with power still present finds powered differing from it and
                // opens the door.
                level.m_7731_(pos, state.m_61124_(f_52729_, false).m_61124_(f_52727_, false), 2);
            } else
                level.m_7731_(pos, state.m_61124_(f_52729_, powered).m_61124_(f_52727_, powered), 2);
        }
    }

    /**
     * @return Key item
     */
    public Item getKey() {
        // Read from the supplier on each call; the static helpers compare stacks against it with
        // m_150930_.
        return this.key.get();
    }

    @Nullable
    public SoundEvent getUnlockSound() {
        return unlockSound;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Every player use goes through useDoor with the stack from the hand that was used.
        return useDoor(state, level, pos, player, player.m_21120_(hand));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);

        // Without this, setting LOCKED in the constructor or the helpers would throw, since a
        // state cannot take a property its definition lacks.
        builder.m_61104_(LOCKED);
    }
}
