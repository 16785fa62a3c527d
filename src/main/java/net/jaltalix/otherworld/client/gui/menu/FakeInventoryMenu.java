/*
 * Chest-style menu of five rows backed by a FakeInventory, which is filled from a list of compound
 * tags carried in the opening buffer. Stacks are never merged into a range that starts on a
 * FakeInventory slot. When m_6877_ runs, the inventory is written back into the player's character
 * tag and that character sends its packet before the parent hook runs.
 */
package net.jaltalix.otherworld.client.gui.menu;

import net.jaltalix.otherworld.common.player.FakeInventory;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.registry.OtherworldMenus;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class FakeInventoryMenu extends ChestMenu {
    private final FakeInventory fakeInventory;

    public FakeInventoryMenu(int containerId, Inventory inventory, FriendlyByteBuf byteBuf) {
        // A new FakeInventory is created for each menu and handed to the parent as its container
        // with 5 rows.
        super(OtherworldMenus.FAKE_INVENTORY.get(), containerId, inventory, new FakeInventory(), 5);
        // The container held by the parent is the FakeInventory built on the line above, so this
        // cast holds.
        this.fakeInventory = (FakeInventory) this.m_39261_();
        // With a null buffer, the fake inventory keeps the empty contents it was created with.
        if (byteBuf != null) {
            // Reads one compound from the buffer and loads its list under key "i", whose entries
            // must be compound tags.
            fakeInventory.load(byteBuf.m_130260_().m_128437_("i", Tag.TAG_COMPOUND));
        }
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return super.m_7648_(pPlayer, pIndex);
    }

    @Override
    protected boolean m_38903_(ItemStack pStack, int pStartIndex, int pEndIndex, boolean pReverseDirection) {
        // If the first slot of the target range belongs to a FakeInventory, nothing is merged and
        // false is returned, so stacks can leave the fake inventory but not be moved into it this
        // way.
        if (m_38853_(pStartIndex).f_40218_ instanceof FakeInventory) return false;
        return super.m_38903_(pStack, pStartIndex, pEndIndex, pReverseDirection);
    }

    @Override
    public void m_6877_(Player player) {
        PlayerCharacter data = PowerUtils.accessPlayerCharacter(player);
        // Clears the stored tag first, so entries absent from the current contents do not survive
        // the save.
        data.fakeInventoryTag.clear();
        fakeInventory.save(data.fakeInventoryTag);
        data.sendPacket(player);
        super.m_6877_(player);
    }
}
