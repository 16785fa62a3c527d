/*
 * Lets a delinquent or criminal person find a reachable chest holding items it can take, walk up
 * to it, open it and move its contents slot by slot into its own inventory. canStart picks the
 * chest and caches its position, block state and block entity, which tick and stop then use. tick
 * walks the person until it is within 3 of the chest, then sends the open block event and sound
 * and sets currentlyStealing. From then on it visits one slot each time stealInterval runs out.
 * stop resets every field, so the next canStart begins with no chest and slot 0.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class CriminalStealAction extends Action {
    /**
     * Returned from disabledFlags for the whole time this action runs.
     */
    private static final EnumSet<Flags> DISABLED = EnumSet.of(Flags.MOVING_WANDER, Flags.LOOKING_RANDOM);
    protected BlockPos chestPos;
    protected BlockState chestState;
    protected ChestBlockEntity chestBlockEntity;
    /**
     * Set once the person reaches the chest; it decides whether lower priorities are stopped and
     * whether stop must send the closing block event.
     */
    private boolean currentlyStealing;
    protected boolean isFinishedStealing;
    /**
     * Next chest slot to visit; it runs from 0 up to the chest's slot count, and reaching that
     * count ends the steal.
     */
    protected int itemIndex;
    /**
     * Countdown before the next slot is visited. It is reset to 5 only after an item is taken, so
     * a skipped slot costs one tick and a taken one costs five. Example: slot 0 is taken 5 ticks
     * after opening; if slot 1 cannot be taken it is passed on the next tick.
     */
    protected int stealInterval = 5;

    public CriminalStealAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.MOVING, Flags.LOOKING, Flags.USE_BLOCK));
    }

    @Override
    public boolean canStart() {
        if (!person.isDelinquent() && !person.isCriminal()) {
            return false;
        }
        if (person.m_21231_().f_19281_) {
            return false;
        }
        if (!scanReady(40)) {
            return false;
        }

        // Walks the box around the person's block position grown by 10 each way and keeps the
        // first chest in stream order that is reachable and has loot, which need not be the
        // nearest one.
        this.chestPos = BlockPos.m_121921_(new AABB(person.m_20183_()).m_82400_(10)).filter((pos) -> {
            if (person.m_9236_().m_7702_(pos) instanceof ChestBlockEntity block) {
                return ActionUtils.canReach(person, pos) && hasGoodLoot(person, block);
            }
            return false;
        }).findFirst().orElse(BlockPos.f_121853_);
        // BlockPos.f_121853_ marks "no chest"; the reference comparison works because orElse hands
        // back that same constant.
        if (this.chestPos == BlockPos.f_121853_) {
            return false;
        }
        this.chestState = person.m_9236_().m_8055_(chestPos);
        // The cast relies on the filter having just seen a ChestBlockEntity at this position.
        this.chestBlockEntity = (ChestBlockEntity) person.m_9236_().m_7702_(chestPos);
        return true;
    }

    @Override
    public boolean canContinue() {
        // The chest is checked again each tick, so breaking it ends the action.
        return !person.m_5912_() && !(person.m_21231_().f_19281_) && !isFinishedStealing && person.m_9236_().m_7702_(chestPos) instanceof ChestBlockEntity;
    }

    @Override
    public void start() {
        super.start();
        this.person.getNavigation().m_26573_();
    }

    @Override
    public void tick() {
        ActionUtils.lookAt(person, chestPos);
        if (!this.currentlyStealing) {
            if (this.chestPos.m_203195_(person.m_20182_(), 3)) {
                this.currentlyStealing = true;
                person.m_6674_(InteractionHand.MAIN_HAND);
                // Block event (1, 1) on the chest; it is paired with the (1, 0) event sent on
                // finishing or when stopped mid-steal.
                person.m_9236_().m_7696_(this.chestPos, this.chestState.m_60734_(), 1, 1);
                person.m_9236_().m_5594_(null, this.chestPos, SoundEvents.f_11749_, SoundSource.BLOCKS, 1.0F, 1.0F);
            } else {
                this.currentlyStealing = false;
                ActionUtils.moveTo(person, chestPos, 1);
            }
        } else {
            ActionUtils.stopMoving(person);
            stealInterval--;
            if (stealInterval <= 0) {
                // Every slot has been visited, so the chest is closed and canContinue turns false.
                if (this.itemIndex >= this.chestBlockEntity.m_6643_()) {
                    person.m_9236_().m_7696_(this.chestPos, this.chestState.m_60734_(), 1, 0);
                    person.m_9236_().m_5594_(null, this.chestPos, SoundEvents.f_11747_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    isFinishedStealing = true;
                    return;
                } else {
                    ItemStack stack = this.chestBlockEntity.m_8020_(itemIndex);
                    // The same two checks as hasGoodLoot; a copy goes into the inventory and the
                    // chest's stack is set to 0 before the chest is marked with m_6596_.
                    if (person.m_7243_(stack)) {
                        if (person.getInventory().m_19183_(stack)) {
                            person.getInventory().m_19173_(stack.m_41777_());
                            stack.m_41764_(0);
                            this.chestBlockEntity.m_6596_();
                            stealInterval = 5;
                        }
                    }
                }
                // Advances whether or not the slot was taken, so each slot is tried only once per
                // steal.
                itemIndex++;
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
        person.getNavigation().m_26573_();
        // Only a chest that was actually opened gets the closing event.
        if (currentlyStealing) {
            person.m_9236_().m_7696_(this.chestPos, this.chestState.m_60734_(), 1, 0);
        }
        this.chestPos = BlockPos.f_121853_;
        this.chestState = null;
        this.chestBlockEntity = null;
        this.currentlyStealing = false;
        this.isFinishedStealing = false;
        this.itemIndex = 0;
        this.stealInterval = 5;
    }

    /**
     * A chest qualifies only if at least one slot passes the same person and inventory checks that
     * tick uses, so an opened chest holds at least one takeable stack at the time of the scan.
     */
    protected static boolean hasGoodLoot(AbstractPerson person, ChestBlockEntity chestBlock) {
        if (chestBlock.m_7983_()) {
            return false;
        }
        for (int i = 0; i < chestBlock.m_6643_(); i++) {
            ItemStack stack = chestBlock.m_8020_(i);
            if (person.m_7243_(stack) && person.getInventory().m_19183_(stack)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Priority getPriority() {
        return Priority.P2;
    }

    @Override
    public EnumSet<Flags> disabledFlags() {
        return DISABLED;
    }

    @Override
    public boolean stopLowerPriorities() {
        // Blocks lower priorities only after the person has reached and opened the chest, not
        // while it is still walking there.
        return this.currentlyStealing;
    }
}
