/*
 * Bow variant of MeleeFightAction. It reuses the melee action's start and continue checks,
 * targeting and fleeing, and adds a bow requirement. canStart prefers a bow already in MAIN_HAND
 * and otherwise takes one from the inventory. tick keeps distance from the target and fires
 * through doAttack.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;

public class RangedAttackAction extends MeleeFightAction {

    public RangedAttackAction(AbstractPerson person) {
        super(person, 160);
        // This flag set replaces the one set by the melee constructor.
        this.setFlags(EnumSet.of(Flags.ATTACKING, Flags.MOVING_COMBAT, Flags.LOOKING_COMBAT, Flags.USE_ITEM));
    }

    @Override
    public boolean canStart() {
        if (super.canStart()) {
            ItemStack bowItem = this.person.m_21120_(InteractionHand.MAIN_HAND);
            // A non-bow in MAIN_HAND is replaced only if the inventory holds a bow; otherwise
            // canStart returns false even though super.canStart passed.
            if (bowItem.m_41619_() || !(bowItem.m_41720_() instanceof BowItem)) bowItem = this.person.getItemInInventory(stack -> {
                return !stack.m_41619_() && stack.m_41720_() instanceof BowItem;
            });

            if (!bowItem.m_41619_()) {
                this.person.m_21008_(InteractionHand.MAIN_HAND, bowItem);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean canContinue() {
        return super.canContinue() && !this.person.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && this.person.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof BowItem;
    }

    @Override
    public void tick() {
        // Without a bow, even super.tick is skipped, so the melee behaviour does not run.
        if (!this.person.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && this.person.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof BowItem) {
            super.tick();

            // While fleeing, the bow logic is skipped after the melee tick.
            if (this.fleeing) return;

            if (this.target != null) {
                this.person.m_21561_(true);

                // At an m_20270_ of 6 or less it strafes away at 0.75; beyond that it closes in at
                // 0.9.
                if (this.target.m_20270_(this.person) <= 6) ActionUtils.strafeAwayFrom(person, target, 0.75f);
                else ActionUtils.lookAndMoveTo(person, target, 0.9d);

                this.doAttack(this.target);
            } else {
                this.person.m_21561_(false);
            }
        }
    }

    @Override
    public void doAttack(LivingEntity target) {
        // The cooldown is set to 18 only when ActionUtils.rangedAttack returns true. A failed shot
        // leaves it at 0 or below, so the attack is tried again on the next tick.
        if (ticksUntilNextAttack <= 0 && ActionUtils.rangedAttack(person, target)) ticksUntilNextAttack = 18;
    }

    @Override
    public Priority getPriority() {
        // P1 ranks above the miner's P2 and the stroll's P10.
        return Priority.P1;
    }

    @Override
    public boolean stopLowerPriorities() {
        return true;
    }
    
}
