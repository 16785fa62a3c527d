/*
 * Checks the stash menu end to end. A character's stash tag is packed into menu data and opened as
 * a screen, which must draw the stored item. The same data builds a menu that moves the stack out
 * by shift-click and will not move it back, and the character's tag is empty on both sides once
 * the menu is closed. The second test builds the loading screen menu and checks its type and that
 * m_6875_ answers false for the player.
 */
package net.jaltalix.otherworld.client.gui.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.PlayerFixture;
import net.jaltalix.otherworld.client.gui.screen.FakeInventoryScreen;
import net.jaltalix.otherworld.common.player.FakeInventory;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.registry.OtherworldMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * U3: the fake inventory menu and its screen; the loading screen menu.
 */
class FakeInventoryMenuTest {

    /**
     * Puts the stash tag under key "i" of a new compound and writes that into a new buffer; the
     * screen and the menu are each given the buffer of their own call.
     */
    private static FriendlyByteBuf menuData(PlayerCharacter character) {
        CompoundTag data = new CompoundTag();
        data.m_128365_("i", character.fakeInventoryTag.m_6426_());
        return new FriendlyByteBuf().m_130079_(data);
    }

    @Test
    void theStashShowsInItsScreenOnlyComesOutAndIsKeptWhenClosed() {
        PlayerFixture world = new PlayerFixture();
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(world.player);
        FakeInventory stash = new FakeInventory();
        // The stash holds one stack of five in slot 3, saved into the character's tag before any
        // menu data is built from it.
        stash.m_6836_(3, new ItemStack(Items.f_42416_, 5));
        stash.save(character.fakeInventoryTag);

        // The client shows the menu the server opened, with the server's data.
        Minecraft minecraft = Minecraft.m_91087_();
        // The screen comes from the registered menu type with window id 1, the title "Stash" and a
        // buffer made for it alone.
        FakeInventoryScreen screen = assertInstanceOf(FakeInventoryScreen.class,
                MenuScreens.openScreen(OtherworldMenus.FAKE_INVENTORY.get(), minecraft, 1, Component.m_237113_("Stash"), menuData(character)));
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.stream().anyMatch(d -> d.what().equals("item") && ((ItemStack) d.thing()).m_150930_(Items.f_42416_)));
        // The opened screen's menu must be the very one the fixture's client player holds in
        // f_36096_.
        assertSame(screen.m_6262_(), world.client.f_36096_);

        FakeInventoryMenu menu = OtherworldMenus.FAKE_INVENTORY.get().create(1, world.player.m_150109_(), menuData(character));
        assertEquals(5, menu.m_39265_());
        // Shift-clicking slot 3 must leave it empty.
        menu.m_7648_(world.player, 3);
        assertTrue(menu.m_38853_(3).m_7993_().m_41619_());
        int back = -1;
        // Slots from index 45 up are searched and the last one holding something is kept; if none
        // holds anything, back stays -1 and the next lookup fails.
        for (int i = 45; i < menu.f_38839_.size(); i++) if (menu.m_38853_(i).m_6657_()) back = i;
        assertEquals(5, menu.m_38853_(back).m_7993_().m_41613_());
        // Nothing goes into the stash by shift-click.
        menu.m_7648_(world.player, back);
        assertEquals(5, menu.m_38853_(back).m_7993_().m_41613_());

        // After closing, both the server character's tag and the client's copy are expected empty,
        // since the only stack left the stash.
        menu.m_6877_(world.player);
        assertTrue(character.fakeInventoryTag.isEmpty());
        assertTrue(OtherworldClient.getPlayerCharacter().fakeInventoryTag.isEmpty());
    }

    @Test
    void theLoadingScreenMenuHoldsNothing() {
        PlayerFixture world = new PlayerFixture();
        LoadingScreenMenu menu = OtherworldMenus.LOADING_SCREEN.get().m_39985_(2, world.player.m_150109_());
        assertSame(OtherworldMenus.LOADING_SCREEN.get(), menu.m_6772_());
        assertFalse(menu.m_6875_(world.player));
    }
}
