/*
 * Tests that PlayerCharacter stays with the player in four situations. It must survive the
 * player's save tag and m_9015_ onto a new ServerPlayer, and reach the client at login, respawn
 * and dimension change on a server built with StoryTest.server. Drunkenness must wear off on a
 * timer, and a delinquent must step up to criminal. Changes are made on the server character, and
 * OtherworldClient.getPlayerCharacter() is read to see each one reach the client copy.
 */
package net.jaltalix.otherworld.common.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.PlayerFixture;
import net.jaltalix.otherworld.common.IOccupation.Occupation;
import net.jaltalix.otherworld.common.IRaces.Race;
import net.jaltalix.otherworld.common.story.StoryTest;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;

/**
 * U1: the player's character is kept with the player, on the server and on its client.
 */
class PlayerCharacterTest {

    @Test
    void theCharacterIsKeptThroughSaveLoadRespawnAndReachesTheClient() {
        PlayerFixture world = new PlayerFixture();
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(world.player);
        character.choose(Race.EMBERIAN, false, world.level.m_213780_());
        character.setOccupation(Occupation.SOLDIER);
        character.onConsumedAlcohol(world.player);
        // One empty tag is added to fakeInventoryTag, and the respawned character must still hold
        // exactly one entry.
        character.fakeInventoryTag.add(new CompoundTag());

        // The drink sent the character to the client.
        assertEquals(Race.EMBERIAN, OtherworldClient.getPlayerCharacter().getRace());
        assertEquals(1, OtherworldClient.getPlayerCharacter().drunkFactor());

        // Saving the player and loading the tag into a new ServerPlayer must give a character that
        // saves to an equal tag.
        CompoundTag saved = world.player.m_20240_(new CompoundTag());
        ServerPlayer loaded = new ServerPlayer(world.server, world.level);
        loaded.m_20258_(saved);
        assertEquals(character.save(), PowerUtils.accessPlayerCharacter(loaded).save());

        ServerPlayer respawned = new ServerPlayer(world.server, world.level);
        // After m_9015_(loaded, false), the new player's character must be a different object. It
        // must still keep race, sex, the soldier occupation, fire resistance and the inventory
        // tags.
        respawned.m_9015_(loaded, false);
        PlayerCharacter kept = PowerUtils.accessPlayerCharacter(respawned);
        assertNotSame(PowerUtils.accessPlayerCharacter(loaded), kept);
        assertEquals(Race.EMBERIAN, kept.getRace());
        assertFalse(kept.isMale());
        assertTrue(kept.isSoldier());
        assertTrue(kept.hasFireResistance());
        assertEquals(1, kept.fakeInventoryTag.size());
    }

    @Test
    void theClientGetsTheCharacterAtLoginRespawnAndDimensionChange() {
        MinecraftServer server = StoryTest.server(new HashMap<>());
        ServerPlayer player = new ServerPlayer(server, server.m_129880_(Level.f_46428_));
        // The client joins before GHOUL is chosen. The assertion after m_11261_ shows the race
        // reaches the client then.
        Minecraft.m_91087_().joinServer(player);
        PowerUtils.accessPlayerCharacter(player).choose(Race.GHOUL, true, player.m_217043_());
        server.m_6846_().m_11261_(player);
        assertEquals(Race.GHOUL, OtherworldClient.getPlayerCharacter().getRace());
        // Each time the client makes its player anew with a default character.
        Minecraft.m_91087_().joinServer(player);
        // The client has just rejoined with a default character, yet after m_11236_ it must read
        // GHOUL again. The same holds after changeDimension to OTHERWORLD with a default
        // ITeleporter.
        ServerPlayer respawned = server.m_6846_().m_11236_(player, false);
        assertEquals(Race.GHOUL, OtherworldClient.getPlayerCharacter().getRace());
        Minecraft.m_91087_().joinServer(respawned);
        respawned.changeDimension(server.m_129880_(Otherworld.OTHERWORLD), new ITeleporter() {});
        assertEquals(Race.GHOUL, OtherworldClient.getPlayerCharacter().getRace());
    }

    @Test
    void drunkennessWearsOffOneDrinkAtATimeAndTheClientFollows() {
        PlayerFixture world = new PlayerFixture();
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(world.player);
        for (int i = 0; i < 3; i++) character.onConsumedAlcohol(world.player);
        assertEquals(3, OtherworldClient.getPlayerCharacter().drunkFactor());

        // After SOBER_TICKS - 1 ticks the factor is still 3, and the next tick drops it to 2 on
        // both sides. One drink wears off per SOBER_TICKS ticks.
        for (int i = 0; i < PlayerCharacter.SOBER_TICKS - 1; i++) world.player.m_8119_();
        assertEquals(3, character.drunkFactor());
        world.player.m_8119_();
        assertEquals(2, character.drunkFactor());
        assertEquals(2, OtherworldClient.getPlayerCharacter().drunkFactor());
        // A new drink restarts the count towards sobering up.
        for (int i = 0; i < PlayerCharacter.SOBER_TICKS / 2; i++) world.player.m_8119_();
        // The drink comes halfway through the count. Were the count not restarted, the factor
        // would fall after SOBER_TICKS / 2 more ticks, but SOBER_TICKS - 1 ticks later it must
        // still be 3.
        character.onConsumedAlcohol(world.player);
        for (int i = 0; i < PlayerCharacter.SOBER_TICKS - 1; i++) world.player.m_8119_();
        assertEquals(3, character.drunkFactor());
        // Three further full periods clear the three remaining drinks, bringing the factor to 0.
        for (int i = 0; i < 3 * PlayerCharacter.SOBER_TICKS; i++) world.player.m_8119_();
        assertEquals(0, OtherworldClient.getPlayerCharacter().drunkFactor());
        // The client's own copy never wears off by itself; it follows the server.
        world.client.m_8119_();
        assertEquals(0, OtherworldClient.getPlayerCharacter().drunkFactor());
    }

    @Test
    void aDelinquentCaughtOftenEnoughBecomesACriminal() {
        PlayerFixture world = new PlayerFixture();
        PlayerCharacter character = PowerUtils.accessPlayerCharacter(world.player);
        // A TRAVELER stays a TRAVELER after addOccupationStatus.
        character.addOccupationStatus(world.player);
        assertEquals(Occupation.TRAVELER, character.getOccupation());

        character.setOccupation(Occupation.DELINQUENT);
        // Starting at 1 makes MAX_OCCUPATION_STATUS - 1 calls, one short of the limit: the
        // character stays delinquent and gets no message. The next call turns the character
        // criminal, marks them for arrest and sends the criminal occupation key. For example, with
        // a limit of 5, four calls keep the delinquent and the fifth makes the criminal.
        for (int i = 1; i < PlayerCharacter.MAX_OCCUPATION_STATUS; i++) character.addOccupationStatus(world.player);
        assertTrue(character.isDelinquent());
        assertTrue(world.player.messages.isEmpty());
        character.addOccupationStatus(world.player);
        assertTrue(character.isCriminal());
        assertTrue(character.shouldArrest());
        assertEquals("event.otherworld.occupation_change.criminal", ((MutableComponent) world.player.messages.get(0)).key());
    }
}
