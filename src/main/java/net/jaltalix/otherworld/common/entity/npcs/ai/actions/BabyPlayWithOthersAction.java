/*
 * A child picks the nearest other child within 10 blocks and chases it. The chase ends when the
 * playmate dies, is caught within 1.5 blocks, or 200 ticks pass.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.Comparator;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;

/**
 * Now and then a child runs after another child nearby until it catches it or tires after 200 ticks.
 */
public class BabyPlayWithOthersAction extends Action {
    @Nullable
    protected AbstractPerson playmate;
    protected int playTicks;

    public BabyPlayWithOthersAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.MOVING, Flags.LOOKING));
    }

    @Override
    public boolean canStart() {
        // Adults never start this. The 1-in-50 roll, with polls every other tick, gives about one
        // try per 100 ticks.
        if (!person.m_6162_() || person.m_217043_().m_188503_(50) != 0) {
            return false;
        }
        // The nearest is found by squared distance; findGroupOfPeople already leaves out the
        // person itself.
        this.playmate = ActionUtils.findGroupOfPeople(person, AbstractPerson::m_6162_, 10.0D).stream()
                .min(Comparator.comparingDouble(p -> p.m_20280_(person))).orElse(null);
        return this.playmate != null;
    }

    @Override
    public boolean canContinue() {
        return this.playmate != null && this.playmate.m_6084_() && this.playTicks < 200 && person.m_20270_(this.playmate) > 1.5F;
    }

    @Override
    public void start() {
        super.start();
        // Reset each session so the 200-tick cap in canContinue counts from this start.
        this.playTicks = 0;
    }

    @Override
    public void tick() {
        ++this.playTicks;
        ActionUtils.lookAndMoveTo(person, this.playmate, 1.1D);
    }

    @Override
    public void stop() {
        super.stop();
        this.playmate = null;
        ActionUtils.stopMoving(person);
    }

    @Override
    public Priority getPriority() {
        return Priority.P5;
    }
}
