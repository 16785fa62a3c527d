/*
 * On each tick, picks CORE or WAR from isAtWar and stops everything when the state changes. It
 * then merges that state's list with FORCED, sorted by priority, stops running actions that can no
 * longer continue or have become blocked, tries to start idle ones on every second tick, and ticks
 * each running action. running is the single record of what is active. An action is blocked by a
 * running action that sorts earlier and stops lower priorities, or by one whose disabledFlags
 * contain one of its flags.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.brain;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.Action;
import net.jaltalix.otherworld.common.story.Story;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * Runs a person's actions. The state is WAR while the person's race is at war with any race, else
 * CORE; the FORCED actions join either list. Actions are taken by priority (list order within one
 * priority), see {@link Action}.
 */
public abstract class AIBrain {
    protected final AbstractPerson person;
    protected final Supplier<ProfilerFiller> profiler;
    /**
     * Filled by initActionMap, which the constructor calls. At that point a subclass's own field
     * initializers have not yet run, so initActionMap may rely only on person and profiler.
     */
    protected final Map<AIStates, List<Action>> actionMap = new EnumMap<>(AIStates.class);
    protected final List<Action> running = new ArrayList<>();
    protected AIStates state = AIStates.CORE;
    private int tickCount;

    public AIBrain(AbstractPerson person, Supplier<ProfilerFiller> pProfiler) {
        this.person = person;
        this.profiler = pProfiler;
        this.initActionMap();
    }

    protected abstract void initActionMap();

    public void tick() {
        ProfilerFiller profilerFiller = this.profiler.get();
        profilerFiller.m_6180_("otherworldBrain");
        AIStates newState = this.isAtWar() ? AIStates.WAR : AIStates.CORE;
        if (newState != this.state) {
            // Stopping everything before the switch ensures no action from the old state keeps
            // running in the new one.
            this.stopAll();
            this.state = newState;
        }
        // The list is rebuilt and sorted again on every tick.
        List<Action> actions = this.getActions();
        for (Action action : actions) {
            // Stops run before starts, so an action that ends on this tick can be replaced in the
            // same tick.
            if (this.running.contains(action) && (!action.canContinue() || this.isBlocked(action))) {
                this.stopAction(action);
            }
        }
        // Post-increment: starts are tried when tickCount is 0, 2, 4 and so on, so canStart is
        // called at most every second tick.
        if (this.tickCount++ % 2 == 0) {
            for (Action action : actions) {
                // Because the list is sorted by priority, an action that starts earlier in this
                // pass is already in running when later actions are checked, and can block them.
                if (!this.running.contains(action) && !this.isBlocked(action) && action.canStart()) {
                    action.start();
                    this.running.add(action);
                    // A newly started action can block actions that are already running; for
                    // example, HideDuringWarAction stops running actions that sort after P6.
                    for (Action other : actions) {
                        if (other != action && this.running.contains(other) && this.isBlocked(other)) {
                            this.stopAction(other);
                        }
                    }
                }
            }
        }
        // Actions started on this tick are also ticked on this tick.
        for (Action action : actions) {
            if (this.running.contains(action)) {
                action.tick();
            }
        }
        profilerFiller.m_7238_();
    }

    /**
     * The actions of the current state and FORCED, by priority.
     */
    public List<Action> getActions() {
        List<Action> actions = new ArrayList<>(this.actionMap.getOrDefault(this.state, List.of()));
        actions.addAll(this.actionMap.getOrDefault(AIStates.FORCED, List.of()));
        actions.sort(Comparator.comparing(Action::getPriority));
        return actions;
    }

    public List<Action> getRunningActions() {
        return this.running;
    }

    public AIStates getState() {
        return this.state;
    }

    public void stopAll() {
        // A copy is iterated because stopAction removes entries from running.
        for (Action action : new ArrayList<>(this.running)) {
            this.stopAction(action);
        }
    }

    protected void stopAction(Action action) {
        // Removal comes first, so running never lists an action whose stop has already been
        // called.
        this.running.remove(action);
        action.stop();
    }

    protected boolean isBlocked(Action action) {
        for (Action other : this.running) {
            if (other == action) {
                continue;
            }
            // Only an action that sorts strictly earlier can block by priority, so two actions of
            // equal priority never block each other this way.
            if (other.getPriority().compareTo(action.getPriority()) < 0 && other.stopLowerPriorities()) {
                return true;
            }
            // Flag blocking does not depend on priority: any other running action whose
            // disabledFlags contain one of this action's flags blocks it.
            for (Action.Flags flag : action.getFlags()) {
                if (other.disabledFlags().contains(flag)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected boolean isAtWar() {
        if (!(this.person.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        Story story = Otherworld.getStoryline(level).getStory();
        // The person's race is checked against every race, its own included.
        for (IRaces.Race race : IRaces.Race.values()) {
            if (story.areRacesAtWar(this.person.getRace(), race)) {
                return true;
            }
        }
        return false;
    }
}
