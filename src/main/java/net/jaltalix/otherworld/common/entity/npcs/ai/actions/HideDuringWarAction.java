/*
 * Sends a person who is not a soldier and has a valid home position toward that home through
 * ActionUtils.moveTo at speed 1.1 each tick, and halts movement on stop. Its stopLowerPriorities
 * always returns true, so while it runs AIBrain blocks every action whose priority sorts after P6.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;

/**
 * During a war a person who is no soldier goes home and stays there.
 */
public class HideDuringWarAction extends Action {

    public HideDuringWarAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.MOVING));
    }

    @Override
    public boolean canStart() {
        // canContinue below repeats this home test with 1.5 instead of 2.0 and drops the soldier
        // check, so a person who becomes a soldier while the action runs keeps heading home.
        return !person.isSoldier() && person.hasValidHomePos() && !person.getHomePos().m_203195_(person.m_20182_(), 2.0D);
    }

    @Override
    public boolean canContinue() {
        return person.hasValidHomePos() && !person.getHomePos().m_203195_(person.m_20182_(), 1.5D);
    }

    @Override
    public void tick() {
        ActionUtils.moveTo(person, person.getHomePos(), 1.1D);
    }

    @Override
    public void stop() {
        super.stop();
        ActionUtils.stopMoving(person);
    }

    @Override
    public Priority getPriority() {
        return Priority.P6;
    }

    @Override
    public boolean stopLowerPriorities() {
        return true;
    }
}
