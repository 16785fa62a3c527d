/*
 * For a person with m_6162_ true and at least one entry in the inherited parents list, picks the
 * parent among the people within 16 with the smallest m_20280_, then walks toward it while
 * m_20270_ exceeds stopDistance. Starting needs a gap 2.0 above stopDistance, so the action does
 * not restart right after it stops. For example, with stopDistance 3 it starts only above 5 and
 * stops at 3 or below. While it runs it blocks lower priorities.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.Comparator;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;

/**
 * A child walks back to its nearest parent once it is more than two blocks farther than
 * {@code stopDistance} away, faster when the parent is far, and stops within {@code stopDistance}.
 */
public class StayNearParentsAction extends FamilyInteractionAction {
    protected final double speed;
    protected final double farSpeed;
    protected final double stopDistance;
    @Nullable
    protected AbstractPerson parent;

    public StayNearParentsAction(AbstractPerson person, double speed, double farSpeed, double stopDistance) {
        super(person);
        this.speed = speed;
        this.farSpeed = farSpeed;
        this.stopDistance = stopDistance;
        this.setFlags(EnumSet.of(Flags.MOVING, Flags.FOLLOW));
    }

    @Override
    public boolean canStart() {
        if (!super.canStart() || this.parents.isEmpty() || !person.m_6162_()) {
            return false;
        }
        this.parent = ActionUtils.findGroupOfPeople(person, p -> this.parents.contains(p.getIdentity()), 16.0D).stream()
                .min(Comparator.comparingDouble(p -> p.m_20280_(person))).orElse(null);
        return this.parent != null && person.m_20270_(this.parent) > this.stopDistance + 2.0D;
    }

    @Override
    public boolean canContinue() {
        // parent is fixed at start, so a nearer parent that comes into range later is not switched
        // to during this run.
        return this.parent != null && this.parent.m_6084_() && person.m_20270_(this.parent) > this.stopDistance;
    }

    @Override
    public void tick() {
        // Above 8 the far speed is used. For example, with a parent at 10 the person moves at
        // farSpeed until the value drops to 8, then at speed until it is within stopDistance.
        ActionUtils.lookAndMoveTo(person, this.parent, person.m_20270_(this.parent) > 8.0F ? this.farSpeed : this.speed);
    }

    @Override
    public void stop() {
        super.stop();
        this.parent = null;
        ActionUtils.stopMoving(person);
    }

    @Override
    public Priority getPriority() {
        return Priority.P3;
    }

    @Override
    public boolean stopLowerPriorities() {
        return true;
    }
}
