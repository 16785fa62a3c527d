// Stand-in for Minecraft's InventoryCarrier: a mob with its own inventory, saved under "Inventory".
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * This stub's read clears the inventory even when the tag has no "Inventory" list, whereas
 * Minecraft leaves it unchanged.
 */
public interface InventoryCarrier {
    /** getInventory */
    SimpleContainer m_35311_();

    /** writeInventoryToTag */
    default void m_252802_(CompoundTag tag) {
        ListTag list = new ListTag();
        SimpleContainer inventory = m_35311_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) list.add(inventory.m_8020_(i).m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Inventory", list);
    }

    /** readInventoryFromTag */
    default void m_253224_(CompoundTag tag) {
        SimpleContainer inventory = m_35311_();
        inventory.m_19195_();
        ListTag list = tag.m_128437_("Inventory", 10);
        for (int i = 0; i < list.size(); i++) inventory.m_19173_(ItemStack.m_41712_(list.m_128728_(i)));
    }
}
