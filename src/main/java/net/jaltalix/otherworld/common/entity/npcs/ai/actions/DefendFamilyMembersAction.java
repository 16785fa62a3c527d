/*
 * Makes the person attack whoever a spouse or child currently records through m_271686_, provided
 * the person senses that attacker and does not already target it. canStart checks the spouse first
 * on every call. Children are checked only when scanReady(10) allows, among people within 25 whose
 * identity is in children. start cuts relation points and sets the focused target. tick ends the
 * fight once m_21214_ matches the attacker or after about 180 ticks. stop saves lastAttacker and
 * defended, which the next canStart uses to drop a stale target.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.jaltalix.otherworld.client.DialogueEvent;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.PersonData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DefendFamilyMembersAction extends FamilyInteractionAction {
    @Nullable
    protected LivingEntity lastAttacker;
    @Nullable
    protected LivingEntity attacker;
    @Nullable
    protected LivingEntity spouseEntity;
    @Nullable
    protected LivingEntity childEntity;
    @Nullable
    protected LivingEntity defended;
    protected final List<LivingEntity> childrenEntities = new ArrayList<>();
    protected boolean punchedTarget = false;
    protected int tryTicks = 180;
    
    public DefendFamilyMembersAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.ATTACKING));
    }

    @Override
    public boolean canStart() {
        super.canStart();
        // The last attacker stays the mob's target, and is not defended against again, only while the defended one remembers it.
        if (defended != null && person.m_5448_() == lastAttacker && defended.m_271686_() != lastAttacker) {
            person.m_6710_(null);
        }
        if (person.m_6162_()) {
            return false;
        }
        if (spouse == null && children.isEmpty()) {
            return false;
        }
        // The spouse is looked up by its id in the server level; an entity that cannot be found
        // gives null and skips this branch.
        spouseEntity = (LivingEntity)((ServerLevel)person.m_9236_()).m_8791_(this.spouse);
        // This check runs before scanReady, so defending the spouse is not throttled like the
        // children search.
        if (spouseEntity != null && spouseEntity.m_271686_() != null && person.m_5448_() != spouseEntity.m_271686_() && person.m_21574_().m_148306_(spouseEntity.m_271686_())) {
            this.attacker = spouseEntity.m_271686_();
            return true;
        }
        if (!scanReady(10)) {
            return false;
        }

        // All people within 25 are gathered and then narrowed to those listed as children.
        List<AbstractPerson> list = ActionUtils.findGroupOfPeople(this.person, p -> {return true;}, 25);
        list.removeIf(p -> {return !children.contains(p.getIdentity());});
        if (list.isEmpty()) {
            return false;
        }
        this.childrenEntities.clear();
        this.childrenEntities.addAll(list);
        // The first child with a sensed, not yet targeted attacker wins, and spouseEntity is
        // cleared so start and stop treat this as a child defence.
        for(LivingEntity child : childrenEntities) {
            if (child.m_271686_() != null && person.m_5448_() != child.m_271686_() && person.m_21574_().m_148306_(child.m_271686_())) {
                this.attacker = child.m_271686_();
                childEntity = child;
                spouseEntity = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canContinue() {
        // Ends as soon as the attacker dies, the focused target changes, or punchedTarget is set
        // by start or tick.
        return attacker!=null && attacker.m_6084_() && person.getFocusedTarget() != null && person.getFocusedTarget().m_7306_(attacker) && !punchedTarget;
    }

    @Override
    public void start() {
        super.start();
        this.tryTicks = 180;
        PersonData personData = person.getPersonData();
        // Attackers that are neither players nor persons are targeted at once, with no dialogue
        // and no relation loss.
        if (!(attacker instanceof Player) && !(attacker instanceof AbstractPerson) ){
            person.setFocusedTarget(attacker);
            person.m_21561_(true);
            return;
        }
        if (attacker instanceof Player plr) {
            if (this.lastAttacker == null || !this.lastAttacker.m_7306_(plr)) {
                // The yell is skipped when the same player was the last attacker, so a repeated
                // defence does not repeat the line; the argument is the defended one's name.
                person.sayToWithinRange(plr, spouseEntity != null ? DialogueEvent.YELL_AT_SPOUSE_ATTACKER : DialogueEvent.YELL_AT_CHILD_ATTACKER, spouseEntity != null ? spouseEntity.m_5446_().getString() : childEntity.m_5446_().getString(), 16f, false, false);
            }
        }
        // Setting punchedTarget here makes canContinue false straight away, so no relation loss or
        // targeting follows.
        if(attacker.m_6162_()) {
            this.punchedTarget = true;
            return;
        }
        // Costs 20 points when the defended child is m_6162_, otherwise 10, which includes every
        // spouse defence because childEntity is then null.
        personData.removeRelationPoints(person, attacker, (childEntity != null && childEntity.m_6162_() ? 20 : 10));
        person.setPersonData(personData);
        // A child's attacker is targeted even if family or friendly, while a spouse's is targeted
        // only when it is neither; m_6779_ must allow it in both cases.
        if(((!personData.isFamilyWith(attacker) && !personData.isFriendlyTowards(attacker)) || childEntity != null) && person.m_6779_(attacker)) {
            person.setFocusedTarget(attacker);
            person.m_21561_(true);
        }
    }

    @Override
    public void tick() {
        super.tick();
        this.tryTicks--;
        if(attacker!=null && person.m_21214_() != null && person.m_21214_().m_7306_(attacker)) {
            this.punchedTarget = true;
        }
        // tryTicks starts at 180 and is decremented before this test, so it goes below 0 on the
        // 181st tick.
        if(tryTicks<0) {
            this.punchedTarget = true;
        }
    }

    @Override
    public void stop() {
        super.stop();
        this.tryTicks = 180;
        this.lastAttacker = this.attacker;
        // Remembered for the next canStart, together with lastAttacker, so that it can clear the
        // target once the defended one stops recording that attacker.
        this.defended = this.spouseEntity != null ? this.spouseEntity : this.childEntity;
        this.attacker = null;
        this.spouseEntity = null;
        this.childrenEntities.clear();
        // Must run before childEntity is cleared: only a spouse defence that ended through
        // punchedTarget drops the focused target, while a child defence keeps it.
        if(this.punchedTarget && this.childEntity == null) {
            person.setFocusedTarget(null);
        }
        this.childEntity = null;
        this.punchedTarget = false;
    }

    @Override
    public Priority getPriority() {
        return Priority.P0;
    }
}
