/*
 * Swaps one item each way between the person and a friendly nearby person. canStart stores the
 * partner and the two stacks. tick walks toward the partner at 0.8 while m_20270_ is above 2, then
 * hands one of each stack to the other side and sets traded, which ends the action at the next
 * canContinue. stop resets every field, so each run starts from what canStart finds.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * Walks to a friendly person nearby when each holds an item the other wants, and swaps one of each.
 */
public class TradeWithOthersAction extends Action {
    @Nullable
    protected AbstractPerson partner;
    protected ItemStack offer = ItemStack.f_41583_;
    protected ItemStack wanted = ItemStack.f_41583_;
    protected boolean traded;

    public TradeWithOthersAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.MOVING, Flags.LOOKING, Flags.INTERACTING));
    }

    @Override
    public boolean canStart() {
        // The search is limited by scanReady(100) and skipped entirely while m_5912_ holds for the
        // person.
        if (person.m_5912_() || !scanReady(100)) {
            return false;
        }
        // The first person in findGroupOfPeople's order that has a match is chosen, not the
        // nearest one.
        for (AbstractPerson other : ActionUtils.findGroupOfPeople(person, p -> person.getPersonData().isFriendlyTowards(p) && !p.m_5912_(), 8.0D)) {
            ItemStack give = findWanted(person.getInventory(), other);
            ItemStack take = findWanted(other.getInventory(), person);
            // Both directions must have a stack; if only one side wants something, no trade
            // starts.
            if (!give.m_41619_() && !take.m_41619_()) {
                this.partner = other;
                this.offer = give;
                this.wanted = take;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canContinue() {
        // The emptiness checks end the trade if either stored stack has become empty before the
        // swap.
        return !this.traded && this.partner != null && this.partner.m_6084_() && !this.offer.m_41619_() && !this.wanted.m_41619_();
    }

    @Override
    public void tick() {
        ActionUtils.lookAt(person, this.partner);
        if (person.m_20270_(this.partner) > 2.0F) {
            ActionUtils.moveTo(person, this.partner, 0.8D);
            return;
        }
        ActionUtils.stopMoving(person);
        // Each stored stack goes through m_41620_(1), and the result is handed to the other side's
        // inventory with m_19173_.
        this.partner.getInventory().m_19173_(this.offer.m_41620_(1));
        person.getInventory().m_19173_(this.wanted.m_41620_(1));
        // Set after a single exchange, so each run trades once.
        this.traded = true;
    }

    @Override
    public void stop() {
        super.stop();
        this.partner = null;
        this.offer = ItemStack.f_41583_;
        this.wanted = ItemStack.f_41583_;
        this.traded = false;
    }

    @Override
    public Priority getPriority() {
        return Priority.P4;
    }

    /**
     * A stack of the container that the taker wants and has room for, or the empty stack.
     */
    protected static ItemStack findWanted(SimpleContainer container, AbstractPerson taker) {
        // Slots are checked in index order, and the first non-empty stack that passes the taker's
        // m_7243_ and its inventory's m_19183_ is returned.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && taker.m_7243_(stack) && taker.getInventory().m_19183_(stack)) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }
}
