/*
 * Gives a child person its action lists for each AI state: everyday actions under CORE, nothing
 * under FORCED, and under WAR only fleeing, keeping close to parents and hiding. Some action types
 * appear in both lists, but each list builds its own instances with different arguments, so no
 * action object is shared between CORE and WAR.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.brain;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.BabyPlayWithOthersAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.FleeFromAttackerAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.HideDuringWarAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.LookAroundAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.RandomStrollAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.SleepInBedAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.StayNearParentsAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.TradeWithOthersAction;
import net.minecraft.util.profiling.ProfilerFiller;

public class ChildBrain extends AIBrain {

    public ChildBrain(AbstractPerson person, Supplier<ProfilerFiller> pProfiler) {
        super(person, pProfiler);
    }

    @Override
    protected void initActionMap() {
        // Map.of and List.of build unmodifiable collections that throw on a null element. putAll
        // copies the three entries into the inherited actionMap and replaces any lists already
        // held for these states. FORCED gets an empty list rather than no entry.
        this.actionMap.putAll(
                Map.of(
                        AIStates.CORE, List.of(
                                new FleeFromAttackerAction(this.person, 80),
                                new SleepInBedAction(this.person),
                                new TradeWithOthersAction(this.person),
                                new BabyPlayWithOthersAction(this.person),
                                new StayNearParentsAction(this.person, 0.9D, 1D, 3.5D),
                                new LookAroundAction(this.person),
                                new RandomStrollAction(this.person)
                        ),
                        AIStates.FORCED, List.of(),
                        AIStates.WAR, List.of(
                                new FleeFromAttackerAction(this.person, 100),
                                new StayNearParentsAction(this.person, 1.2D, 1.25D, 1D),
                                new HideDuringWarAction(this.person)
                        )
                )
        );
    }
}
