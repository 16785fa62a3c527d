/*
 * Tests the mod's items with no client: consumables handing back their container, elemental foods,
 * armour values and enchantability, and a fuel's burn time. The @BeforeAll loads the mod and makes
 * one level that all tests share. Each test adds its own ServerPlayer to that level through
 * player(). count() sums stack sizes over every inventory slot, so an item split over several
 * stacks is counted in full.
 */
package net.jaltalix.otherworld.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/**
 * I1 consumables, I2 elemental food, I3 armour materials, I4 non-enchantable armour and fuel (mob armour: CreaturesTest).
 */
class ItemsTest {
    private static ServerLevel level;

    @BeforeAll
    static void start() {
        ModLoader.load();
        level = new MinecraftServer().createLevel(Level.f_46428_);
    }

    private static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
        level.m_7967_(player);
        return player;
    }

    private static int count(ServerPlayer player, net.minecraft.world.item.Item item) {
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(item)) count += stack.m_41613_();
        }
        return count;
    }

    @Test
    void consumablesHandBackTheirRemainingItem() {
        ServerPlayer player = player();
        ItemStack last = OtherworldItems.QUARTZBERRY_JAM.get().m_7968_();
        // Used as a single jam, the stack returned in its place must hold Items.f_42590_.
        assertSame(Items.f_42590_, last.m_41671_(level, player).m_41720_(), "the last one becomes the bottle");

        ItemStack two = new ItemStack(OtherworldItems.QUARTZBERRY_JAM.get(), 2);
        // With two jams, the same stack object comes back shrunk to 1, and the Items.f_42590_
        // remainder goes into the inventory instead.
        assertSame(two, two.m_41671_(level, player));
        assertEquals(1, two.m_41613_());
        assertEquals(1, count(player, Items.f_42590_), "the bottle goes to the inventory");
        player.m_150110_().f_35937_ = true;
        two.m_41671_(level, player);
        assertEquals(1, count(player, Items.f_42590_), "nothing is handed back in creative");
    }

    @Test
    void elementalFoodBurnsOrFreezesAndLeavesItsContainer() {
        ServerPlayer player = player();
        OtherworldItems.ICEBRUSSEL.get().m_7968_().m_41671_(level, player);
        // ICEBRUSSEL sets m_146888_ to 140 and leaves m_6060_ false, while the stew below turns
        // m_6060_ true.
        assertEquals(140, player.m_146888_());
        assertFalse(player.m_6060_());

        ItemStack stew = OtherworldItems.SPICEROOT_STEW.get().m_7968_();
        assertSame(Items.f_42399_, stew.m_41671_(level, player).m_41720_());
        assertTrue(player.m_6060_());
        // The crafting remainder is decided by the item, not the stack passed in. The stew item
        // gives Items.f_42399_, while ICEBRUSSEL gives an empty stack even when handed the stew.
        assertSame(Items.f_42399_, OtherworldItems.SPICEROOT_STEW.get().getCraftingRemainingItem(stew).m_41720_());
        assertTrue(OtherworldItems.ICEBRUSSEL.get().getCraftingRemainingItem(stew).m_41619_());
    }

    @Test
    void armourValuesPerMaterialAndSlot() {
        ArmorItem chest = OtherworldItems.CRIMSON_ONYX_CHESTPLATE.get();
        assertEquals(8, chest.m_40404_());
        // The expected m_41462_ is 528, written as 16 times 33. The material name carries the
        // otherworld: namespace.
        assertEquals(16 * 33, chest.m_41462_());
        assertEquals("otherworld:crimson_onyx", Armors.CRIMSON_ONYX.m_6082_());

        ItemStack onyx = OtherworldItems.ONYX_HELMET.get().m_7968_();
        // Onyx armour is refused by m_8120_ and by book enchanting, while rosegold passes m_8120_.
        // EMBER_COAL burns for 2400 with a null recipe type.
        assertFalse(onyx.m_41720_().m_8120_(onyx));
        assertFalse(onyx.m_41720_().isBookEnchantable(onyx, ItemStack.f_41583_));
        ItemStack rosegold = OtherworldItems.ROSEGOLD_HELMET.get().m_7968_();
        assertTrue(rosegold.m_41720_().m_8120_(rosegold));
        assertEquals(2400, OtherworldItems.EMBER_COAL.get().getBurnTime(OtherworldItems.EMBER_COAL.get().m_7968_(), null));
    }
}
