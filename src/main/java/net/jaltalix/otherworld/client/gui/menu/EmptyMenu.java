/*
 * Base menu with no slots. The constructor passes only the menu type, which may be null, and the
 * id to the parent; the inventory and buffer are accepted so subclasses can match the usual
 * constructor shape, and then dropped.
 */
package net.jaltalix.otherworld.client.gui.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class EmptyMenu extends AbstractContainerMenu {

    /**
     * Neither the inventory nor the buffer is read or stored.
     */
    public EmptyMenu(@Nullable MenuType<?> type, int id, Inventory inventory, FriendlyByteBuf byteBuf) {
        super(type, id);
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return null;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return false;
    }
}
