/*
 * When the person canSleep, m_46461_ is false and scanReady(100) allows it, uses findBlock with
 * ranges 16 and 4 around the person to look for a BedBlock. It then walks there at 0.9 and calls
 * m_21250_ once the m_203195_ test at 2.0 passes. While m_5803_ holds it blocks lower priorities,
 * and stop calls m_5796_ if needed and forgets the bed.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BedBlock;

/**
 * At night a person that can sleep walks to a bed nearby and sleeps in it until day.
 */
public class SleepInBedAction extends Action {
    @Nullable
    protected BlockPos bedPos;

    public SleepInBedAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.MOVING, Flags.LOOKING, Flags.USE_BLOCK));
    }

    @Override
    public boolean canStart() {
        // scanReady comes after the cheaper flag checks, and the block search below runs only when
        // all three pass.
        if (!person.canSleep() || person.m_9236_().m_46461_() || !scanReady(100)) {
            return false;
        }
        this.bedPos = ActionUtils.findBlock(person, state -> state.m_60734_() instanceof BedBlock, person.m_20183_(), 16, 4);
        return this.bedPos != null;
    }

    @Override
    public boolean canContinue() {
        // The block is read again on every check, so the action ends as soon as bedPos no longer
        // holds a BedBlock.
        return this.bedPos != null && !person.m_9236_().m_46461_() && person.m_9236_().m_8055_(this.bedPos).m_60734_() instanceof BedBlock;
    }

    @Override
    public void tick() {
        // Once m_5803_ holds, tick does nothing more, so m_21250_ is called only while it is
        // false.
        if (person.m_5803_()) {
            return;
        }
        // bedPos is not null here, because canContinue requires it before any tick.
        if (this.bedPos.m_203195_(person.m_20182_(), 2.0D)) {
            ActionUtils.stopMoving(person);
            person.m_21250_(this.bedPos);
        } else {
            ActionUtils.moveTo(person, this.bedPos, 0.9D);
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (person.m_5803_()) {
            person.m_5796_();
        }
        this.bedPos = null;
    }

    @Override
    public Priority getPriority() {
        return Priority.P1;
    }

    @Override
    public boolean stopLowerPriorities() {
        // Lower-priority actions are blocked only once m_5803_ holds; while the person is still
        // walking to the bed they may run alongside it.
        return person.m_5803_();
    }
}
