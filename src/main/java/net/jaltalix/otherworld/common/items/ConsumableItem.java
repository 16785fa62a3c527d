package net.jaltalix.otherworld.common.items;

import java.util.function.Supplier;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Item that, when a use finishes, runs the parent finish logic, records advancement and stat
 * progress for server players, and then hands out a default stack of the item from the remaining
 * supplier. If the used stack is empty, that leftover is returned in its place. Otherwise the used
 * stack is returned, and the leftover goes to a player or, if applyToNpcs is set, to an
 * InventoryCarrier.
 */
public class ConsumableItem extends Item {

    /**
     * Called on every finished use, and m_7968_ is called on its result, so a supplier that
     * returns null makes the finish throw NullPointerException.
     */
    private final Supplier<Item> remaining;
    private final boolean applyToNpcs;
    private final boolean drink;

    /**
     * Passes drink as false, so the use animation comes from the parent class.
     */
    public ConsumableItem(Properties properties, Supplier<Item> remainingItem, boolean applyToNpcs) {
        this(properties, remainingItem, applyToNpcs, false);
    }

    public ConsumableItem(Properties properties, Supplier<Item> remainingItem, boolean applyToNpcs, boolean drink) {
        super(properties);
        this.remaining = remainingItem;
        this.applyToNpcs = applyToNpcs;
        this.drink = drink;
    }


    public UseAnim m_6164_(ItemStack itemStack) {
        if(drink)
            return UseAnim.DRINK;
        return super.m_6164_(itemStack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        super.m_5922_(stack, level, entity);
        if (entity instanceof ServerPlayer serverplayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, stack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // An emptied stack is swapped for the leftover, which becomes the returned stack.
        if (stack.m_41619_()) {
            return remaining.get().m_7968_();
        } else {
            ItemStack itemstack = remaining.get().m_7968_();
            if (entity instanceof Player player) {
                // No leftover is given while the f_35937_ ability flag is set. Otherwise m_36054_
                // is tried first, and m_36176_ is called only when it returns false.
                if (!player.m_150110_().f_35937_) {
                    if (!player.m_150109_().m_36054_(itemstack)) {
                        player.m_36176_(itemstack, false);
                    }
                }
            } else if (applyToNpcs && entity instanceof InventoryCarrier carrier) {
                // When m_19183_ returns false the leftover goes to the entity's m_19983_ instead
                // of being added to the carrier's inventory with m_19173_.
                if (!carrier.m_35311_().m_19183_(itemstack)) {
                    entity.m_19983_(itemstack);
                } else {
                    carrier.m_35311_().m_19173_(itemstack);
                }
            }

            return stack;
        }
    }

}
