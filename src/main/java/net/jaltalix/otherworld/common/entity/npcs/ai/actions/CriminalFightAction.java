/*
 * Drives a criminal or delinquent person through choosing a victim, chasing and striking it, and
 * backing off from threats. The constructor builds two predicates: targeting accepts players or
 * persons who are neither kin nor friends, not soldiers, not arrest-flagged and not imprisoned,
 * and who carry something the attacker could take; fleeTargeting widens the inherited FLEE_FROM
 * rule. tick works from the target and fleeing fields of MeleeFightAction, while start and stop
 * set and clear the m_21561_ flag around the fight.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.entity.AggressiveAnimal;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

/**
 * Melee fight action for criminal or delinquent {@link AbstractPerson}s. Targets {@link Player}s
 * or other {@link AbstractPerson}s carrying items the attacker can take, and flees from
 * soldiers and untamed adult {@link AggressiveAnimal}s.
 */
public class CriminalFightAction extends MeleeFightAction {
    public CriminalFightAction(AbstractPerson person) {
        super(person, 160);
        this.targeting = TargetingConditions.m_148352_().m_26883_(person.m_21133_(Attributes.f_22277_)).m_26888_(entity -> {
            // A delinquent attacker matches no candidate here, whatever the candidate is, so every
            // check below applies only to non-delinquent criminals.
            if(person.isDelinquent())
                return false;
            if (entity instanceof Player player) {
                PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
                // Players who are arrest-flagged or soldiers are skipped outright, so only
                // ordinary players reach the kinship, friendship and loot checks.
                if(!character.shouldArrest() && !character.isSoldier()) {
                    if(person.getPersonData().isDirectFamilyWith(player))
                        return false;
                    if(person.getPersonData().isFriendlyTowards(player))
                        return false;
                    return !character.shouldArrest() && !character.isSoldier() && !character.isImprisoned() && hasLootToDrop(person, player);
                }
                return false;
            } else if(entity instanceof AbstractPerson otherPerson) {
                if(person.getPersonData().isDirectFamilyWith(otherPerson))
                    return false;
                if(person.getPersonData().isFriendlyTowards(otherPerson))
                    return false;
                // Other persons are screened with the same rules as players, using the state
                // stored on the person rather than on a PlayerCharacter.
                return !otherPerson.shouldArrest() && !otherPerson.isSoldier() && !otherPerson.isImprisoned() && hasLootToDrop(person, otherPerson);
            }
            return false;
        }).m_26883_(16.0D);
        // The extra rule applies only to entities that are neither friendly nor direct family.
        // Anything already matched by FLEE_FROM is still fled from, because the two rules are
        // joined with or.
        this.fleeTargeting = TargetingConditions.m_148353_().m_26883_(12.0D).m_26888_(FLEE_FROM.or((entity) -> {
            if(!person.getPersonData().isFriendlyTowards(entity) && !person.getPersonData().isDirectFamilyWith(entity)) {
                if (entity instanceof ServerPlayer player) {
                    PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
                    if (!person.shouldArrest())
                        return false;
                    return character.isSoldier() || person.isDelinquent() && character.isCriminal();
                } else if (entity instanceof AbstractPerson otherPerson) {
                    // This case comes before the shouldArrest check, so a delinquent flees any
                    // criminal person even when it is not flagged for arrest itself. Players get
                    // no such early case.
                    if(person.isDelinquent() && otherPerson.isCriminal())
                        return true;
                    if (!person.shouldArrest())
                        return false;
                    return otherPerson.isSoldier() || person.isDelinquent() && otherPerson.isCriminal();
                }
                // Any other entity causes flight only if it is an AggressiveAnimal, is not a
                // TamableAnimal for which m_21824_ holds, and does not satisfy m_6162_.
                return entity instanceof AggressiveAnimal && (!(entity instanceof TamableAnimal animal) || !animal.m_21824_()) && !entity.m_6162_();
            }
            return false;
        }));
        this.setFlags(EnumSet.of(Action.Flags.MOVING_COMBAT, Action.Flags.LOOKING_COMBAT, Action.Flags.ATTACKING));
    }

    @Override
    public boolean canStart() {
        return super.canStart() && (person.isCriminal() || person.isDelinquent());
    }

    @Override
    public boolean canContinue() {
        return super.canContinue() && person.m_6084_() && !person.m_213877_();
    }

    @Override
    public void tick() {
        super.tick();
        // While fleeing, the chase and attack below are skipped entirely.
        if(fleeing) {
            return;
        }
        if(target != null) {
            if(!person.m_5912_()) {
                person.m_21561_(true);
            }
            // The attacker closes in at speed 1.2 on every tick and attacks in the same tick.
            ActionUtils.lookAndMoveTo(person, target, 1.2);
            this.doAttack(target);
            //Back off from players while the attack is on cooldown.
            if(target instanceof Player && ticksUntilNextAttack > 0) {
                ActionUtils.strafeAwayFrom(person, target, 0.7F);
            }
        } else {
            if(person.m_5912_()) {
               // With no target, movement stops and the flag is cleared once, because both steps
               // only run while m_5912_ still reports true.
               ActionUtils.stopMoving(person);
               person.m_21561_(false);
            }
        }
    }

    /**
     * Returns true once any single item in the victim's inventory satisfies both the thief's
     * m_7243_ test and its own inventory's m_19183_ test. Victims that are neither players nor
     * persons never count.
     */
    protected static boolean hasLootToDrop(AbstractPerson thief, LivingEntity entity) {
        if(entity instanceof Player player)
            return player.m_150109_().m_216874_(item -> thief.m_7243_(item) && thief.getInventory().m_19183_(item));
        else if(entity instanceof AbstractPerson person)
            return person.getInventory().m_216874_(item -> thief.m_7243_(item) && thief.getInventory().m_19183_(item));
        return false;
    }

    @Override
    public void start() {
        super.start();
        person.m_21561_(true);
    }

    @Override
    public void stop() {
        super.stop();
        person.m_21561_(false);
        // Clearing the target here also makes stopLowerPriorities return false, which releases
        // lower-priority actions after the fight ends.
        target(null);
    }

    @Override
    public Priority getPriority() {
        return Priority.P3;
    }

    @Override
    public boolean stopLowerPriorities() {
        return target != null;
    }
}
