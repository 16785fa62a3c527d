/*
 * Tests items that act on the player's character, using a PlayerFixture that holds both a server
 * player and a client player. registered() looks items up in the Forge item registry by class or
 * armour material, so each test runs on the first registered item that matches. use() follows the
 * normal path: it puts the item in the main hand, calls m_7203_, then ticks while m_6117_ stays
 * true. The server's PlayerCharacter, reached through PowerUtils.accessPlayerCharacter, holds the
 * real state, and OtherworldClient.getPlayerCharacter() is the client's copy that the assertions
 * expect to follow it.
 */
package net.jaltalix.otherworld.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.PlayerFixture;
import net.jaltalix.otherworld.client.gui.screen.CharacterScreen;
import net.jaltalix.otherworld.client.gui.screen.OminousBookScreen;
import net.jaltalix.otherworld.common.IRaces.Race;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * I1, I3, I5, I6: the items that act on the player's character.
 */
class PlayerItemsTest {

    /**
     * Returns the first registered item passing the test, in registry iteration order. If none
     * matches, orElseThrow throws NoSuchElementException.
     */
    private static Item registered(Predicate<Item> test) {
        return ForgeRegistries.ITEMS.getValues().stream().filter(test).findFirst().orElseThrow();
    }

    /** Uses the item in the main hand as the game does: use, then the use ticks until it is finished. */
    private static void use(Player player, Item item) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        // The limit of 100 ticks keeps an item that never finishes from looping forever. The loop
        // ends as soon as m_6117_ is false.
        for (int i = 0; i < 100 && player.m_6117_(); i++) player.m_8119_();
    }

    @Test
    void eachFermentedDrinkMakesTheDrinkerDrunkerAndLeavesItsContainer() {
        PlayerFixture world = new PlayerFixture();
        Item drink = registered(FermentedFoodItem.class::isInstance);
        use(world.player, drink);
        // The first drink gives a drunkFactor of 1 on the server. After the second, the client
        // copy already reads 2, so the change was pushed to it.
        assertEquals(1, PowerUtils.accessPlayerCharacter(world.player).drunkFactor());
        use(world.player, drink);
        assertEquals(2, OtherworldClient.getPlayerCharacter().drunkFactor());
        assertFalse(world.player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(drink));
        // The client drinks too, but only the server counts; the client's copy follows it.
        use(world.client, drink);
        assertEquals(2, OtherworldClient.getPlayerCharacter().drunkFactor());
    }

    @Test
    void elementalArmourHurtsOrChillsOnlyWearersWhoseRaceDoesNotResist() {
        PlayerFixture world = new PlayerFixture();
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(world.player);
        // Finds the elemental armour of each material by comparing m_40401_ with Armors.TOPAZ and
        // Armors.SAPPHIRE.
        Item topaz = registered(i -> i instanceof ElementalArmorItem a && a.m_40401_() == Armors.TOPAZ);
        Item sapphire = registered(i -> i instanceof ElementalArmorItem a && a.m_40401_() == Armors.SAPPHIRE);
        float health = world.player.m_21223_();

        // Carried rather than worn, the armour does nothing.
        world.player.m_150109_().m_36054_(new ItemStack(topaz));
        world.player.m_8119_();
        assertEquals(health, world.player.m_21223_());

        // Put in the slot given by m_266204_().m_266308_(), the topaz piece lowers health on the
        // next tick.
        world.player.m_8061_(((ArmorItem) topaz).m_266204_().m_266308_(), new ItemStack(topaz));
        world.player.m_8119_();
        assertTrue(world.player.m_21223_() < health);
        // After EMBERIAN is chosen, f_19802_ is set to 0 before the tick, so the unchanged health
        // is measured with that field cleared.
        character.choose(Race.EMBERIAN, true, world.level.m_213780_());
        health = world.player.m_21223_();
        world.player.f_19802_ = 0;
        world.player.m_8119_();
        assertEquals(health, world.player.m_21223_());

        world.player.m_8061_(((ArmorItem) sapphire).m_266204_().m_266308_(), new ItemStack(sapphire));
        world.player.m_8119_();
        // Worn sapphire sets m_146888_ to 300. Once the race is ICEIAN and the value is set back
        // to 0, a tick leaves it at 0.
        assertEquals(300, world.player.m_146888_());
        character.choose(Race.ICEIAN, true, world.level.m_213780_());
        world.player.m_146917_(0);
        world.player.m_8119_();
        assertEquals(0, world.player.m_146888_());
    }

    @Test
    void theDestinyOrbResetsOnTheServerAndTheClientChoosesTheNewCharacter() {
        PlayerFixture world = new PlayerFixture();
        Item orb = registered(DestinyOrbItem.class::isInstance);
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(world.player);
        // The character starts as an ONI with one drink, so the reset has a race and a drunkFactor
        // to undo.
        character.choose(Race.ONI, false, world.level.m_213780_());
        character.onConsumedAlcohol(world.player);

        // On the server the orb resets the race to HUMAN, brings the client copy's drunkFactor to
        // 0, and empties the main hand.
        use(world.player, orb);
        assertEquals(Race.HUMAN, character.getRace());
        assertEquals(0, OtherworldClient.getPlayerCharacter().drunkFactor());
        assertTrue(world.player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());

        // On the client the same orb opens a CharacterScreen, and f_91063_.activatedItem holds the
        // orb.
        use(world.client, orb);
        CharacterScreen screen = assertInstanceOf(CharacterScreen.class, Minecraft.m_91087_().f_91080_);
        assertTrue(Minecraft.m_91087_().f_91063_.activatedItem.m_150930_(orb));
        // The first three renderables are taken by position as the race, sex and done buttons.
        Button race = (Button) screen.renderables.get(0), sex = (Button) screen.renderables.get(1), done = (Button) screen.renderables.get(2);
        // Pressing the race button Race.ICEIAN.ordinal() times is expected to land on ICEIAN. This
        // relies on the button starting at ordinal 0 and moving one race per press.
        for (int i = 0; i < Race.ICEIAN.ordinal(); i++) race.m_5691_();
        sex.m_5691_();
        // Pressing done applies the choice to the server character, updates the client's
        // variation, and closes the screen, so f_91080_ becomes null.
        done.m_5691_();
        assertEquals(Race.ICEIAN, character.getRace());
        assertFalse(character.isMale());
        assertEquals(Race.ICEIAN, OtherworldClient.getPlayerCharacter().getVariation().getRace());
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void onlyGhoulsCanOpenTheOminousBook() {
        PlayerFixture world = new PlayerFixture();
        Item book = registered(OminousBookItem.class::isInstance);
        world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(book));
        // Without the ghoul race, the server-side use answers FAIL, and the player's first message
        // carries the cant_open key.
        assertEquals(InteractionResult.FAIL, book.m_7203_(world.level, world.player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals("event.otherworld.ominous_book.cant_open", ((MutableComponent) world.player.messages.get(0)).key());

        PowerUtils.accessPlayerCharacter(world.player).choose(Race.GHOUL, true, world.level.m_213780_());
        // sendPacket pushes the GHOUL race to the client before the client uses the book. The
        // client's use then answers CONSUME and opens an OminousBookScreen.
        PowerUtils.accessPlayerCharacter(world.player).sendPacket(world.player);
        world.client.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(book));
        assertEquals(InteractionResult.CONSUME, book.m_7203_(world.client.m_9236_(), world.client, InteractionHand.MAIN_HAND).m_19089_());
        assertInstanceOf(OminousBookScreen.class, Minecraft.m_91087_().f_91080_);
    }
}
