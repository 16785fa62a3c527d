// Stand-in for Minecraft's AnimationState: whether an entity's animation runs, and from which tick.
package net.minecraft.world.entity;

public class AnimationState {
    private static final int STOPPED = Integer.MIN_VALUE;
    private int startTick = STOPPED;

    /** startIfStopped: starts the animation at this tick unless it runs already (called every tick by the entities) */
    public void m_216982_(int tick) {
        if (!isStarted()) startTick = tick;
    }

    /** stop */
    public void m_216973_() {
        startTick = STOPPED;
    }

    /** animateWhen: starts it if stopped while the condition holds, stops it otherwise */
    public void m_246184_(boolean condition, int tick) {
        if (!condition) m_216973_();
        else if (!isStarted()) m_216982_(tick);
    }

    public boolean isStarted() {
        return startTick != STOPPED;
    }

    /** Seconds the animation has run at the given age in ticks. */
    public float elapsedSeconds(float ageInTicks) {
        return (ageInTicks - startTick) / 20.0F;
    }
}
