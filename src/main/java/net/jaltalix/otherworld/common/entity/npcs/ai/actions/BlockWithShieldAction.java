/*
 * Shield block at top priority P0. canStart needs a recent attacker close by and a shield, which
 * it stores in the inherited item field. The block lasts up to 40 ticks while the person keeps
 * looking at the attacker.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

/**
 * Raises a shield from the off hand or the inventory for two seconds when the person was just hurt
 * by an attacker standing within 4 blocks.
 */
public class BlockWithShieldAction extends UseItemAction {
    @Nullable
    protected LivingEntity attacker;
    protected int blockTicks;

    public BlockWithShieldAction(AbstractPerson person) {
        super(person, InteractionHand.OFF_HAND);
        this.setFlags(EnumSet.of(Flags.USE_ITEM));
    }

    @Override
    public boolean canStart() {
        LivingEntity lastAttacker = person.m_271686_();
        // Needs a living last attacker within 4 blocks and a gap of at most 20 between f_19797_
        // and m_21213_(); for example 100 and 80 pass, while 100 and 79 fail.
        if (lastAttacker == null || !lastAttacker.m_6084_() || person.f_19797_ - person.m_21213_() > 20 || person.m_20270_(lastAttacker) > 4.0F) {
            return false;
        }
        ItemStack shield = person.m_21120_(this.hand);
        if (!(shield.m_41720_() instanceof ShieldItem)) {
            // With no ShieldItem in the off hand, an inventory stack matching ShieldItem is used
            // instead; an empty stack means no shield, so the action cannot start.
            shield = person.getItemInInventory(stack -> stack.m_41720_() instanceof ShieldItem);
        }
        if (shield.m_41619_()) {
            return false;
        }
        this.item = shield;
        this.attacker = lastAttacker;
        return true;
    }

    @Override
    public boolean canContinue() {
        return super.canContinue() && this.blockTicks > 0 && this.attacker != null && this.attacker.m_6084_();
    }

    @Override
    public void start() {
        super.start();
        // tick lowers this by one each tick, so canContinue fails after the 40th tick, or earlier
        // if the attacker dies or super.canContinue fails.
        this.blockTicks = 40;
    }

    @Override
    public void tick() {
        super.tick();
        --this.blockTicks;
        ActionUtils.lookAt(person, this.attacker);
    }

    @Override
    public void stop() {
        super.stop();
        this.attacker = null;
    }

    @Override
    public Priority getPriority() {
        return Priority.P0;
    }
}
