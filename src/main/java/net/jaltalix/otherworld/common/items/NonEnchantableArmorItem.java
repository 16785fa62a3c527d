package net.jaltalix.otherworld.common.items;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

/**
 * Armor item that returns false from m_8120_ and from isBookEnchantable for every stack, whatever
 * its material.
 */
public class NonEnchantableArmorItem extends ArmorItem {

    public NonEnchantableArmorItem(ArmorMaterial material, Type slot, Properties properties) {
        super(material, slot, properties);
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

}
