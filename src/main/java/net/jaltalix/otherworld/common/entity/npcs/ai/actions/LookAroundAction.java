/*
 * On start, picks a random horizontal direction as a unit vector (relX, relZ) and a lookTime of 20
 * plus a random bonus. Each tick it counts lookTime down and passes the point m_20185_ + relX,
 * m_20188_, m_20189_ + relZ to m_21563_().m_24950_, until lookTime reaches zero.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;

/**
 * Now and then looks in a random direction for one to two seconds.
 */
public class LookAroundAction extends Action {
    protected double relX;
    protected double relZ;
    protected int lookTime;

    public LookAroundAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.LOOKING_RANDOM));
    }

    @Override
    public boolean canStart() {
        return person.m_217043_().m_188501_() < 0.02F;
    }

    @Override
    public boolean canContinue() {
        return this.lookTime > 0;
    }

    @Override
    public void start() {
        super.start();
        // cos and sin of one angle give a vector of length 1, so the point passed in tick always
        // lies one unit off the person in x and z; for example, an angle of PI / 2 gives relX 0
        // (up to rounding) and relZ 1.
        double angle = Math.PI * 2 * person.m_217043_().m_188500_();
        this.relX = Math.cos(angle);
        this.relZ = Math.sin(angle);
        this.lookTime = 20 + person.m_217043_().m_188503_(20);
    }

    @Override
    public void tick() {
        // The decrement comes before the call, so a lookTime of 20 gives exactly 20 ticks: after
        // the 20th tick canContinue sees 0 and the action ends.
        --this.lookTime;
        person.m_21563_().m_24950_(person.m_20185_() + this.relX, person.m_20188_(), person.m_20189_() + this.relZ, 30.0F, 30.0F);
    }

    @Override
    public Priority getPriority() {
        return Priority.P9;
    }
}
