// Stand-in for Minecraft's GoalSelector: runs goals by the plain rule: a running goal that can't continue stops;
// a goal that can be used starts when each of its flags is free or held by a less important interruptable goal
// (which stops); running goals tick. Disabled flags keep goals using them from running.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** removeGoal: stops the goal if it runs */
    public void m_25363_(Goal goal) {
        availableGoals.stream().filter(w -> w.m_26015_() == goal).forEach(WrappedGoal::m_8041_);
        availableGoals.removeIf(w -> w.m_26015_() == goal);
    }

    /** tick */
    public void m_25373_() {
        for (WrappedGoal w : availableGoals) {
            if (w.m_7620_() && (!usable(w) || !w.m_8045_())) w.m_8041_();
        }
        lockedFlags.values().removeIf(w -> !w.m_7620_());
        List<WrappedGoal> sorted = new ArrayList<>(availableGoals);
        sorted.sort((a, b) -> Integer.compare(a.m_26012_(), b.m_26012_()));
        for (WrappedGoal w : sorted) {
            if (w.m_7620_() || !usable(w)) continue;
            boolean free = w.m_7684_().stream().allMatch(f -> !lockedFlags.containsKey(f) || lockedFlags.get(f).m_26002_(w));
            if (free && w.m_8036_()) {
                for (Goal.Flag f : w.m_7684_()) {
                    WrappedGoal old = lockedFlags.get(f);
                    if (old != null) old.m_8041_();
                    lockedFlags.put(f, w);
                }
                w.m_8056_();
            }
        }
        lockedFlags.values().removeIf(w -> !w.m_7620_());
        for (WrappedGoal w : sorted) if (w.m_7620_()) w.m_8037_();
    }

    private boolean usable(WrappedGoal w) {
        return w.m_7684_().stream().noneMatch(disabledFlags::contains);
    }

    /** enableControlFlag, disableControlFlag (as the callers' comments read them) */
    public void m_25355_(Goal.Flag flag) {
        disabledFlags.remove(flag);
    }

    public void m_25374_(Goal.Flag flag) {
        disabledFlags.add(flag);
    }
}
