/*
 * Makes a miner-type person holding a pickaxe walk to a block tagged OTHERWORLD_NATURAL_STONE and
 * work at it. canStart uses two countdowns, checkStartTicks (scan delay) and restTicks (rest).
 * Each is lowered only inside canStart, so they only move as often as canStart is polled. Once
 * both reach -1, canStart scans for a target, records its position and state, and equips a
 * pickaxe. tick walks to the block and plays the mining effects, or starts a rest that ends the
 * action through canContinue. stop re-arms the scan delay unless a rest is pending.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.registry.OtherworldTags;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MinerWorkAction extends Action{

    /**
     * Target picked by the last successful scan; stop clears it, and canContinue fails while it is
     * null.
     */
    protected BlockPos miningPos;
    /**
     * Starts at Java's default 0, so even without any rest, the first poll after the scan delay
     * only moves it to -1.
     */
    protected int restTicks;
    /**
     * State read at start and used for the effects in tick; it is not read again.
     */
    protected BlockState miningState;
    protected int checkStartTicks;

    public MinerWorkAction(AbstractPerson person) {
        super(person);
        this.checkStartTicks = reducedTickDelay(person.m_217043_().m_216339_(120, 200));
        this.setFlags(EnumSet.of(Flags.MOVING, Flags.LOOKING, Flags.INTERACTING, Flags.WORKING, Flags.DESTROY_BLOCK));
    }

    @Override
    public boolean canStart() {
        if (this.person.m_6162_() || !this.person.isVillager()) return false;
        if (this.person.getJobType() != IOccupation.VillagerType.MINER) return false;

        // With checkStartTicks at 2, polls see 2, 1 and 0 and return false, leaving -1; the fourth
        // poll goes on.
        if (this.checkStartTicks >= 0) {
            -- this.checkStartTicks;
            return false;
        }

        // restTicks is the rest set in tick. It is counted down here and ends at -1.
        if (this.restTicks >= 0) {
            -- this.restTicks;
            return false;
        }

        // Searches from m_7494_ of the person's position, with arguments 8 and 1, for a block in
        // the natural stone tag.
        this.miningPos = ActionUtils.findBlock(this.person, state -> state.m_204336_(OtherworldTags.OTHERWORLD_NATURAL_STONE), this.person.m_20183_().m_7494_(), 8, 1);

        // No target: the same delay as in the constructor is set again, so the scan is not
        // repeated on every poll.
        if (miningPos == null || miningPos.equals(BlockPos.f_121853_)) {
            this.checkStartTicks = reducedTickDelay(person.m_217043_().m_216339_(120, 200));
            return false;
        }

        this.miningState = this.person.m_9236_().m_8055_(this.miningPos);
        // The pickaxe match from the inventory goes to MAIN_HAND. The return below checks that
        // hand again, so without a pickaxe the action does not start.
        this.person.m_21008_(InteractionHand.MAIN_HAND, this.person.getItemInInventory(stack -> {
            return !stack.m_41619_() && stack.m_41720_() instanceof PickaxeItem;
        }));

        return !this.person.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && this.person.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof PickaxeItem;
    }

    @Override
    public boolean canContinue() {
        // Requiring restTicks <= 0 makes the rest chosen in tick end the action at the next
        // check.
        return this.restTicks <= 0 && !this.person.m_5912_() && this.person.m_271686_() == null && this.person.getJobType() == IOccupation.VillagerType.MINER && this.miningPos != null &&
        this.person.m_9236_().m_8055_(this.miningPos).m_204336_(OtherworldTags.OTHERWORLD_NATURAL_STONE) && !this.person.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && this.person.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof PickaxeItem;
    }

    @Override
    public void tick() {
        super.tick();

        if (this.miningPos != null) {
            // A rest starts only when m_188501_() is below 0.001F. The early return skips movement
            // for this tick.
            if (this.person.m_217043_().m_188501_() < 0.001F) {
                this.restTicks = reducedTickDelay(this.person.m_217043_().m_216339_(300, 600));
                return;
            }

            ActionUtils.lookAt(person, miningPos);

            // Out of m_123314_ range 2, it keeps walking with factor 0.9. tick itself never
            // removes the block.
            if (!this.miningPos.m_123314_(this.person.m_20183_(), 2)) {
                ActionUtils.moveTo(person, this.miningPos, 0.9d);
            } else {
                // The three effect calls, using miningPos and miningState, run only while f_20911_
                // is false.
                if (!this.person.f_20911_) {
                    this.person.m_6674_(InteractionHand.MAIN_HAND);
                    this.person.m_9236_().m_5898_(null, 2001, this.miningPos, Block.m_49956_(this.miningState));
                    this.person.m_9236_().m_247517_(null, this.miningPos, this.miningState.m_60827_().m_56778_(), SoundSource.BLOCKS);
                }
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
        this.miningPos = null;
        this.miningState = null;
        // After a rest, restTicks already gates the restart; otherwise the scan delay is
        // re-armed.
        if (this.restTicks <= 0) this.checkStartTicks = reducedTickDelay(this.person.m_217043_().m_216339_(120, 200));
    }

    @Override
    public Priority getPriority() {
        return Priority.P2;
    }

    @Override
    public boolean stopLowerPriorities() {
        return true;
    }
}
