/*
 * Fills the three lists for an adult person. CORE holds fighting, defending, eating, sleeping,
 * mining, trading, breeding and idle actions. WAR keeps the fighting, defending and eating actions
 * and adds HideDuringWarAction. FORCED holds one AiActionWrapper, which AIBrain merges into
 * whichever of the two is active. Each state gets its own instances, so state kept inside an
 * action, such as a MeleeFightAction target or flee countdown, is not shared between CORE and WAR.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.brain;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.AiActionWrapper;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.BlockWithShieldAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.BreedWithPartnerAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.DefendFamilyMembersAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.DefendLootFromThiefAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.EatAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.HideDuringWarAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.LookAroundAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.MeleeFightAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.MinerWorkAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.RandomStrollAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.RangedAttackAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.SleepInBedAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.TradeWithOthersAction;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * Action lists for adult NPCs that are no criminals. The generated (LLM) actions run in every state.
 */
public class AdultBrain extends AIBrain {

    public AdultBrain(AbstractPerson person, Supplier<ProfilerFiller> pProfiler) {
        super(person, pProfiler);
    }

    @Override
    protected void initActionMap() {
        // Map.of and List.of build immutable collections. putAll copies the entries into the
        // EnumMap, but each state's list stays immutable, so no action can be added to it later.
        // getActions copies the lists before sorting them.
        this.actionMap.putAll(
                Map.of(
                        AIStates.CORE, List.of(
                                new DefendFamilyMembersAction(this.person),
                                new BlockWithShieldAction(this.person),
                                new RangedAttackAction(this.person),
                                new EatAction(this.person),
                                new SleepInBedAction(this.person),
                                new MinerWorkAction(this.person),
                                new MeleeFightAction(this.person, 160),
                                new DefendLootFromThiefAction(this.person),
                                new TradeWithOthersAction(this.person),
                                new BreedWithPartnerAction(this.person),
                                new LookAroundAction(this.person),
                                new RandomStrollAction(this.person)
                        ),
                        AIStates.FORCED, List.of(
                                new AiActionWrapper(this.person)
                        ),
                        AIStates.WAR, List.of(
                                new DefendFamilyMembersAction(this.person),
                                new BlockWithShieldAction(this.person),
                                new RangedAttackAction(this.person),
                                new EatAction(this.person),
                                new MeleeFightAction(this.person, 160),
                                new DefendLootFromThiefAction(this.person),
                                new HideDuringWarAction(this.person)
                        )
                )
        );
    }
}
