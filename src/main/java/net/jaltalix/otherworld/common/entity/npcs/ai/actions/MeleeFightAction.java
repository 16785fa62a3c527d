/*
 * Chooses a combat target for a person, or a creeper to flee from, and each tick either runs from
 * the threat or walks to the target and strikes on a 20-tick cooldown. canStart fills target or
 * fleeFrom. tick searches fleeTargeting again on every call and resets the flee countdown whenever
 * it finds something, and stop clears the flee state. While fleeing, canContinue returns true
 * without checking the target, so a flee runs out its countdown before any target check applies
 * again.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

/**
 * Fights the person's focused target, else the nearest entity passing {@link #targeting}, and runs
 * from entities passing {@link #fleeTargeting} for {@code fleeTicks}. By default a person fights
 * persons and players whose race is at war with its own, and soldiers fight the monsters they can
 * target; all flee from creepers.
 */
public class MeleeFightAction extends Action {
    protected static final Predicate<LivingEntity> FLEE_FROM = entity -> entity instanceof Creeper;

    protected TargetingConditions targeting;
    protected TargetingConditions fleeTargeting;
    @Nullable
    protected LivingEntity target;
    @Nullable
    protected LivingEntity fleeFrom;
    /**
     * Set only by tick. While it is true, canContinue skips every target check.
     */
    protected boolean fleeing;
    protected int ticksUntilNextAttack;
    protected final int fleeTicks;
    /**
     * Reset to fleeTicks on each tick that finds a threat, so it counts down only across ticks in
     * which no threat is seen. It can go below zero, which does no harm because the next threat
     * resets it.
     */
    protected int fleeTicksLeft;

    public MeleeFightAction(AbstractPerson person, int fleeTicks) {
        super(person);
        this.fleeTicks = fleeTicks;
        // An enemy mob is a valid target only for a soldier that canTarget allows; every other
        // entity qualifies only through isAtWarWith.
        this.targeting = TargetingConditions.m_148352_().m_26883_(16.0D).m_26888_(entity -> {
            if (entity instanceof Enemy && entity instanceof Mob mob) {
                return person.isSoldier() && person.canTarget(mob);
            }
            return isAtWarWith(person, entity);
        });
        this.fleeTargeting = TargetingConditions.m_148353_().m_26883_(12.0D).m_26888_(FLEE_FROM);
        this.setFlags(EnumSet.of(Flags.MOVING_COMBAT, Flags.LOOKING_COMBAT, Flags.ATTACKING));
    }

    @Override
    public boolean canStart() {
        if (person.m_6162_()) {
            return false;
        }
        LivingEntity focused = person.getFocusedTarget();
        // A valid focused target wins over fleeing: the action starts at once, without searching
        // for threats.
        if (focused != null && focused.m_6084_() && person.m_6779_(focused)) {
            this.target(focused);
            return true;
        }
        // A threat alone is enough to start. canStart does not set fleeTicksLeft, so the first
        // tick's own threat search is what starts the countdown.
        this.fleeFrom = this.findNearest(this.fleeTargeting);
        if (this.fleeFrom != null) {
            return true;
        }
        // target is overwritten even with null, so a failed search returns false instead of
        // keeping an old target.
        this.target(this.findNearest(this.targeting));
        return this.target != null;
    }

    @Override
    public boolean canContinue() {
        // AIBrain calls tick in the same brain tick as start, so fleeing is already set before
        // canContinue is next asked.
        if (this.fleeing) {
            return true;
        }
        // The 32.0 limit is twice the 16.0 range used by targeting and findNearest, so a target
        // can move well beyond search range before the fight ends. A focused target is exempt from
        // the targeting test.
        return this.target != null && this.target.m_6084_() && person.m_6779_(this.target) && person.m_20270_(this.target) <= 32.0F
                && (this.target == person.getFocusedTarget() || this.targeting.m_26885_(person, this.target));
    }

    @Override
    public void tick() {
        if (this.ticksUntilNextAttack > 0) {
            --this.ticksUntilNextAttack;
        }
        // Because the search runs on every tick, a threat that stays in view keeps the countdown
        // full. With fleeTicks 160, the person runs until 160 ticks have passed with no threat
        // found.
        LivingEntity threat = this.findNearest(this.fleeTargeting);
        if (threat != null) {
            this.fleeFrom = threat;
            this.fleeTicksLeft = this.fleeTicks;
        }
        // Post-decrement: a countdown of 1 still flees on this tick and drops to 0. The next tick
        // without a threat sees 0 > 0 fail, ends fleeing and clears fleeFrom below.
        this.fleeing = this.fleeFrom != null && this.fleeTicksLeft-- > 0;
        if (this.fleeing) {
            ActionUtils.moveAwayFrom(person, this.fleeFrom, 1.2D);
            return;
        }
        this.fleeFrom = null;
        if (this.target != null) {
            ActionUtils.lookAndMoveTo(person, this.target, 1.0D);
            this.doAttack(this.target);
        }
    }

    /**
     * Takes the best melee weapon of the inventory, a sword before an axe, into the main hand, as
     * RangedAttackAction takes its bow; a weapon or bow already in hand stays.
     */
    @Override
    public void start() {
        Item held = person.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
        if (held instanceof SwordItem || held instanceof AxeItem || held instanceof BowItem) return;
        ItemStack weapon = person.getItemInInventory(stack -> stack.m_41720_() instanceof SwordItem);
        if (weapon.m_41619_()) weapon = person.getItemInInventory(stack -> stack.m_41720_() instanceof AxeItem);
        if (!weapon.m_41619_()) person.m_21008_(InteractionHand.MAIN_HAND, weapon);
    }

    @Override
    public void stop() {
        super.stop();
        // Clearing the flee state here means the next run starts from canStart's result rather
        // than from a leftover countdown.
        this.fleeing = false;
        this.fleeFrom = null;
        this.fleeTicksLeft = 0;
        ActionUtils.stopMoving(person);
    }

    public void target(@Nullable LivingEntity target) {
        this.target = target;
    }

    public void doAttack(LivingEntity target) {
        // The cooldown is set only when meleeAttack returns true, so a call that returns false is
        // tried again on the next tick. For example, after a true result the next 20 ticks only
        // count down.
        if (this.ticksUntilNextAttack <= 0 && ActionUtils.meleeAttack(person, target, 2.5F)) {
            this.ticksUntilNextAttack = 20;
        }
    }

    @Override
    public Priority getPriority() {
        return Priority.P3;
    }

    @Nullable
    protected LivingEntity findNearest(TargetingConditions conditions) {
        // Looks in the person's bounding box grown by 16, keeps the entities other than the person
        // that pass conditions, and returns the one with the smallest m_20280_ to the person, or
        // null if there are none.
        return person.m_9236_().m_45971_(LivingEntity.class, conditions, person, person.m_20191_().m_82400_(16.0D)).stream().filter(entity -> entity != person)
                .min(Comparator.comparingDouble(entity -> entity.m_20280_(person))).orElse(null);
    }

    protected static boolean isAtWarWith(AbstractPerson person, LivingEntity entity) {
        IRaces.Race race;
        if (entity instanceof AbstractPerson other) {
            race = other.getRace();
        } else if (entity instanceof Player player) {
            // A player's race comes from the player character returned by PowerUtils.
            race = PowerUtils.accessPlayerCharacter(player).getRace();
        } else {
            return false;
        }
        // War is checked only on a ServerLevel; on any other level, no entity counts as being at
        // war with the person.
        return person.m_9236_() instanceof ServerLevel level && Otherworld.getStoryline(level).getStory().areRacesAtWar(person.getRace(), race);
    }
}
