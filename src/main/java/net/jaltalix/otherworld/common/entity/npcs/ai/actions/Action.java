package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;

/**
 * One thing a person's {@link net.jaltalix.otherworld.common.entity.npcs.ai.brain.AIBrain} can do.
 * The brain polls {@link #canStart()} every other tick, ticks running actions every tick and stops them
 * once {@link #canContinue()} fails or a running action blocks them (by a higher priority that stops
 * lower ones, or by disabling one of their flags).
 */
public abstract class Action {
    protected final AbstractPerson person;
    private EnumSet<Flags> flags = EnumSet.noneOf(Flags.class);
    private int scanDelay;

    public Action(AbstractPerson person) {
        this.person = person;
    }

    public abstract boolean canStart();

    public boolean canContinue() {
        return this.canStart();
    }

    public void start() {
    }

    public void tick() {
    }

    public void stop() {
    }

    public Priority getPriority() {
        return Priority.P5;
    }

    /**
     * While this returns true, every action of a lower priority is stopped and none may start.
     */
    public boolean stopLowerPriorities() {
        return false;
    }

    /**
     * Flags of other actions that may not run while this one runs.
     */
    public EnumSet<Flags> disabledFlags() {
        return EnumSet.noneOf(Flags.class);
    }

    public EnumSet<Flags> getFlags() {
        return this.flags;
    }

    public void setFlags(EnumSet<Flags> flags) {
        this.flags = flags;
    }

    /**
     * Throttles costly scans in canStart: true on the first call, then once every {@code interval} ticks.
     */
    protected boolean scanReady(int interval) {
        if (this.scanDelay > 0) {
            --this.scanDelay;
            return false;
        }
        this.scanDelay = reducedTickDelay(interval);
        return true;
    }

    /**
     * canStart is polled every other tick, so a delay in ticks counts half as many polls.
     */
    protected static int reducedTickDelay(int ticks) {
        return (ticks + 1) / 2;
    }

    /**
     * P0 is the highest priority, P10 the lowest.
     */
    public enum Priority {
        P0, P1, P2, P3, P4, P5, P6, P7, P8, P9, P10
    }

    public enum Flags {
        MOVING, MOVING_WANDER, MOVING_COMBAT, LOOKING, LOOKING_RANDOM, LOOKING_COMBAT, ATTACKING, INTERACTING,
        EATING, USE_ITEM, USE_BLOCK, WORKING, DESTROY_BLOCK, FOLLOW
    }
}
