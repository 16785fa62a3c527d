/*
 * Lets a hungry or hurt person who is not m_6117_ eat an edible item from its inventory through
 * the UseItemAction flow. canStart caches the item and its food properties, completeUsingItem
 * applies those properties with eatFood, and stopUsingItem clears them afterwards.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

public class EatAction extends UseItemAction {
    protected FoodProperties properties = null;

    public EatAction(AbstractPerson person) {
        super(person, InteractionHand.MAIN_HAND);
        this.setFlags(EnumSet.of(Flags.INTERACTING, Flags.EATING, Flags.USE_ITEM));
    }

    @Override
    public boolean canStart() {
        if (person.m_6117_()) {
            return false;
        } else if (!person.isHungry() && !person.isHurt()) {
            return false;
        }
        this.item = person.getItemInInventory(person::isEdibleItem);
        if (item.m_41619_()) {
            this.item = null;
            return false;
        } else if (!canEat(item)) {
            this.item = null;
            return false;
        }
        properties = item.getFoodProperties(person);
        return true;
    }

    private boolean canEat(ItemStack itemStack) {
        // Below MAX_HUNGER any edible item passes; at full hunger, which is reachable only through
        // isHurt, only foods with m_38747_ set are eaten.
        return person.getHungerLevel() < AbstractPerson.MAX_HUNGER || itemStack.getFoodProperties(person).m_38747_();
    }

    @Override
    public void completeUsingItem() {
        // Nothing is applied if properties were never set or if m_21224_ is true, but the item
        // flow still completes.
        if (properties != null && !person.m_21224_()) {
            person.eatFood(properties.m_38744_(), properties.m_38745_());
        }
        super.completeUsingItem();
    }

    @Override
    public void stopUsingItem() {
        super.stopUsingItem();
        // Cleared after the parent stops, so the next canStart has to fetch fresh properties for
        // the item it picks.
        this.properties = null;
    }

    @Override
    public Priority getPriority() {
        return Priority.P1;
    }
}
