package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * Holds {@link #item} (chosen by the subclass in canStart) in the hand and uses it; once the person
 * has used it up (for its use duration) the use is completed. The hand gets its old item back when
 * the action stops.
 */
public abstract class UseItemAction extends Action {
    protected final InteractionHand hand;
    @Nullable
    protected ItemStack item;
    protected ItemStack previousItem = ItemStack.f_41583_;
    protected boolean completed;

    public UseItemAction(AbstractPerson person, InteractionHand hand) {
        super(person);
        this.hand = hand;
    }

    @Override
    public boolean canContinue() {
        return !this.completed && this.item != null && !this.item.m_41619_() && person.m_6084_();
    }

    @Override
    public void start() {
        super.start();
        this.completed = false;
        this.previousItem = person.m_21120_(this.hand);
        person.m_21008_(this.hand, this.item);
        person.m_6672_(this.hand);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.completed) {
            return;
        }
        // Once the use is over the item has done its own finishing (food eaten) on the person.
        if (!person.m_6117_()) {
            this.completeUsingItem();
        }
    }

    public void completeUsingItem() {
        this.completed = true;
    }

    public void stopUsingItem() {
        if (person.m_6117_()) {
            person.m_5810_();
        }
        person.m_21008_(this.hand, this.previousItem);
        this.previousItem = ItemStack.f_41583_;
        this.item = null;
        this.completed = false;
    }

    @Override
    public void stop() {
        super.stop();
        this.stopUsingItem();
    }
}
