package net.jaltalix.otherworld.common.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * A five-row chest's worth of items kept with the player's character rather than in the world.
 */
public class FakeInventory extends SimpleContainer {
    public static final int SIZE = 45;

    public FakeInventory() {
        super(SIZE);
    }

    /**
     * Adds the non-empty slots to the list, each with its slot number.
     */
    public void save(ListTag list) {
        for (int slot = 0; slot < this.m_6643_(); slot++) {
            ItemStack stack = this.m_8020_(slot);
            if (!stack.m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128344_("Slot", (byte) slot);
                stack.m_41739_(item);
                list.add(item);
            }
        }
    }

    /**
     * Replaces the contents with the slots in the list; slots outside the inventory are skipped.
     */
    public void load(ListTag list) {
        this.m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag item = list.m_128728_(i);
            int slot = item.m_128445_("Slot") & 255;
            if (slot < this.m_6643_()) this.m_6836_(slot, ItemStack.m_41712_(item));
        }
    }
}
