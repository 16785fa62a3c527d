// Stand-in for Minecraft's InventoryMenu, the player's own menu: here only its 2x2 crafting slots.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;

public class InventoryMenu {
    private final Container craftSlots = new SimpleContainer(4);

    /** getCraftSlots */
    public Container m_39730_() {
        return craftSlots;
    }
}
