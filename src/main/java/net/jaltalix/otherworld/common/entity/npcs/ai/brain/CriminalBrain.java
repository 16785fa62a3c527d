/*
 * Gives a criminal person its action lists for each AI state. CORE holds shield blocking,
 * fighting, defending family, stealing, looking around and strolling. WAR keeps the first four of
 * those as fresh instances and drops the two idle ones, and FORCED is empty.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.brain;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.BlockWithShieldAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.CriminalFightAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.CriminalStealAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.DefendFamilyMembersAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.LookAroundAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.RandomStrollAction;
import net.minecraft.util.profiling.ProfilerFiller;

public class CriminalBrain extends AIBrain {

    public CriminalBrain(AbstractPerson person, Supplier<ProfilerFiller> pProfiler) {
        super(person, pProfiler);
    }

    @Override
    protected void initActionMap() {
        // The lists come from List.of, so adding to them later throws
        // UnsupportedOperationException. putAll overwrites whatever the inherited actionMap
        // already held under CORE, FORCED and WAR, and Map.of rejects a null list or a repeated
        // state key.
        this.actionMap.putAll(
                Map.of(
                        AIStates.CORE, List.of(
                                new BlockWithShieldAction(this.person),
                                new CriminalFightAction(this.person),
                                new DefendFamilyMembersAction(this.person),
                                new CriminalStealAction(this.person),
                                new LookAroundAction(this.person),
                                new RandomStrollAction(this.person)
                        ),
                        AIStates.FORCED, List.of(),
                        AIStates.WAR, List.of(
                                new BlockWithShieldAction(this.person),
                                new CriminalFightAction(this.person),
                                new DefendFamilyMembersAction(this.person),
                                new CriminalStealAction(this.person)
                        )
                )
        );
    }
}
