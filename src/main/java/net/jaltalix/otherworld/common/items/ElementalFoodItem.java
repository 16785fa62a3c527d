package net.jaltalix.otherworld.common.items;

import java.util.function.Supplier;

import net.jaltalix.otherworld.common.IWorlds;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Food item tied to a Worlds value that applies an effect lasting effectDuration before the parent
 * finish logic runs: m_20254_ for EMBERIA, m_146917_ for GLACEIA, and nothing for other values. An
 * optional remaining-item supplier gives the crafting remainder. For players without the f_35937_
 * ability flag, it also replaces an emptied stack or is added alongside a partly used one.
 */
public class ElementalFoodItem extends Item implements IWorlds {

    private final int effectDuration;
    private final Worlds world;
    private final boolean drink;
    /**
     * Null when the four-argument constructor is used. Every read checks for null, so such items
     * give no leftover and an empty crafting remainder.
     */
    @Nullable private final Supplier<Item> remainingItem;

    public ElementalFoodItem(Properties properties, FoodProperties foodProperties, Worlds world, int effectDuration) {
        this(properties, foodProperties, world, effectDuration, false, null);
    }

    public ElementalFoodItem(Properties properties, FoodProperties foodProperties, Worlds world, int effectDuration, boolean drink, Supplier<Item> remainingItem) {
        super(properties.m_41489_(foodProperties));
        this.world = world;
        this.effectDuration = effectDuration;
        this.drink = drink;
        this.remainingItem = remainingItem;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity entity) {
        // A null world would make this switch throw NullPointerException. The switch has no
        // default, so other values skip the effect.
        switch (getWorldType()) {
            case EMBERIA -> entity.m_20254_(effectDuration);
            case GLACEIA -> entity.m_146917_(effectDuration);
        }
        ItemStack stack = super.m_5922_(itemStack, level, entity);
        if(remainingItem != null && entity instanceof Player player) {
            if(player.m_150110_().f_35937_)
                return stack;
            ItemStack newStack = remainingItem.get().m_7968_();
            // An empty result is replaced by the leftover. Otherwise the leftover goes to m_36356_
            // and the partly used stack is returned.
            if(stack.m_41619_())
                return newStack;
            player.m_36356_(newStack);
        }
        return stack;
    }

    @Override
    public Worlds getWorldType() {
        return world;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        if(drink)
            return UseAnim.DRINK;
        return super.m_6164_(itemStack);
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        if(remainingItem != null)
            return remainingItem.get().m_7968_();
        // With no supplier, the crafting remainder is the shared empty stack constant.
        return ItemStack.f_41583_;
    }

}
