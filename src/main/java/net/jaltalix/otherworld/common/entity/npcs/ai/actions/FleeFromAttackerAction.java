/*
 * Flee action at priority P0 that also stops and holds back every lower priority while it runs.
 * For each new hurt time, the person heads each tick for a spot 8 blocks straight away from its
 * last attacker. This lasts for fleeTicks ticks, or until the attacker dies.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.world.entity.LivingEntity;

/**
 * Runs away from whoever last hurt the person, for {@code fleeTicks} ticks after each hit.
 */
public class FleeFromAttackerAction extends Action {
    protected final int fleeTicks;
    @Nullable
    protected LivingEntity attacker;
    protected int ticksLeft;
    /**
     * Starts at -1 so that no hurt time has been recorded before the first flee.
     */
    protected int lastFledHurtTime = -1;

    public FleeFromAttackerAction(AbstractPerson person, int fleeTicks) {
        super(person);
        this.fleeTicks = fleeTicks;
        this.setFlags(EnumSet.of(Flags.MOVING, Flags.LOOKING));
    }

    @Override
    public boolean canStart() {
        LivingEntity lastAttacker = person.m_271686_();
        // Each hit makes the person flee once.
        if (lastAttacker == null || !lastAttacker.m_6084_() || person.m_21213_() == this.lastFledHurtTime) {
            return false;
        }
        this.attacker = lastAttacker;
        return true;
    }

    @Override
    public boolean canContinue() {
        return this.ticksLeft > 0 && this.attacker != null && this.attacker.m_6084_();
    }

    @Override
    public void start() {
        super.start();
        // Recording the hurt time here keeps canStart false for that same hit after this flee
        // ends.
        this.lastFledHurtTime = person.m_21213_();
        this.ticksLeft = this.fleeTicks;
    }

    @Override
    public void tick() {
        --this.ticksLeft;
        ActionUtils.moveAwayFrom(person, this.attacker, 1.3D);
    }

    @Override
    public void stop() {
        super.stop();
        this.attacker = null;
        this.ticksLeft = 0;
        ActionUtils.stopMoving(person);
    }

    @Override
    public Priority getPriority() {
        return Priority.P0;
    }

    /**
     * Keeps lower-priority actions, such as a child's play at P5, from running while the person
     * flees.
     */
    @Override
    public boolean stopLowerPriorities() {
        return true;
    }
}
