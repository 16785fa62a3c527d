package net.jaltalix.otherworld.common.items;

import java.util.function.Supplier;

import net.jaltalix.otherworld.common.IPerson;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Alcoholic consumable that notifies the drinker before normal consumption.
 */
public class FermentedFoodItem extends ConsumableItem {

    public FermentedFoodItem(Properties properties, Supplier<Item> remainingItem, boolean applyToNpcs) {
        super(properties, remainingItem, applyToNpcs);
    }

    public FermentedFoodItem(Properties properties, Supplier<Item> remainingItem, boolean applyToNpcs, boolean drink) {
        super(properties, remainingItem, applyToNpcs, drink);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        // When m_6162_() is true, use is refused and the stack is left as it was.
        if(player.m_6162_())
            return InteractionResultHolder.m_19098_(player.m_21120_(interactionHand));
        return super.m_7203_(level, player, interactionHand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Both hooks run before the parent consumes the stack. An entity that is both a Player and
        // an IPerson gets both. Only the server changes a player's character; the client takes it from the sync.
        if(entity instanceof Player player && !level.f_46443_)
            PowerUtils.accessPlayerCharacter(player).onConsumedAlcohol(player);
        if(entity instanceof IPerson person)
            person.onConsumedAlcohol(entity);
        return super.m_5922_(stack, level, entity);
    }
}
