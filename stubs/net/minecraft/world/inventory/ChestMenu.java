// Stand-in for Minecraft's ChestMenu: a container's rows of nine slots above the player's inventory and hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
        super(type, containerId);
        this.container = container;
        this.containerRows = rows;
        container.m_5856_(playerInventory.f_35978_);
        for (int i = 0; i < rows * 9; i++) m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        int top = (rows - 4) * 18;
        for (int i = 0; i < 27; i++) m_38897_(new Slot(playerInventory, 9 + i, 8 + i % 9 * 18, 103 + i / 9 * 18 + top));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(playerInventory, i, 8 + i * 18, 161 + top));
    }

    /** getContainer, getRowCount */
    public Container m_39261_() {
        return container;
    }

    public int m_39265_() {
        return containerRows;
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    /** removed: the container is closed for the player */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }

    /** quickMoveStack: from the chest into the player's slots, or from the player's slots into the chest */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = m_38853_(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        int chestSlots = containerRows * 9;
        boolean moved = index < chestSlots ? m_38903_(stack, chestSlots, f_38839_.size(), true) : m_38903_(stack, 0, chestSlots, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        return before;
    }
}
