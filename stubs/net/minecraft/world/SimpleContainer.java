// Stand-in for Minecraft's SimpleContainer: a fixed number of item slots that items are added to and taken from.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) {
        this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    @Override
    public void m_6211_() {
        Collections.fill(items, ItemStack.f_41583_);
    }

    /** addItem: merges into stacks of the same item, then takes an empty slot; returns what did not fit */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            ItemStack here = items.get(i);
            if (here.m_41619_()) {
                items.set(i, rest);
                return ItemStack.f_41583_;
            }
            if (ItemStack.m_150942_(here, rest)) {
                int move = Math.min(rest.m_41613_(), here.m_41741_() - here.m_41613_());
                here.m_41769_(move);
                rest.m_41774_(move);
            }
        }
        return rest;
    }

    /** canAddItem */
    public boolean m_19183_(ItemStack stack) {
        for (ItemStack here : items) {
            if (here.m_41619_() || ItemStack.m_150942_(here, stack) && here.m_41613_() < here.m_41741_()) return true;
        }
        return false;
    }

    /** removeItemType: takes up to amount of the item, from the last slot back, as one stack */
    public ItemStack m_19170_(net.minecraft.world.item.Item item, int amount) {
        ItemStack taken = new ItemStack(item, 0);
        for (int i = items.size() - 1; i >= 0 && taken.m_41613_() < amount; i--) {
            ItemStack here = items.get(i);
            if (here.m_41619_() || !here.m_150930_(item)) continue;
            int move = Math.min(amount - taken.m_41613_(), here.m_41613_());
            here.m_41774_(move);
            taken.m_41769_(move);
        }
        return taken;
    }

    /** removeAllItems: empties the container and returns what it held */
    public List<ItemStack> m_19195_() {
        List<ItemStack> removed = items.stream().filter(s -> !s.m_41619_()).toList();
        m_6211_();
        return removed;
    }
}
