/*
 * Provides the helpers that the other test classes use. server() builds a server with the levels
 * Level.f_46428_ and Otherworld.OTHERWORLD over a save map, join() adds a player whose race is
 * chosen first, tick() runs server ticks, and clientMoonRed() reads the client level's moon. Its
 * own tests drive the ghoul war timer, eternal night events, the moon seen on login and world
 * change, the story's save and load, and the rules for war and alliance. The ghoul war trigger
 * time is cleared after each test.
 */
package net.jaltalix.otherworld.common.story;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IRaces.Race;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.story.global.EternalNightEvent;
import net.jaltalix.otherworld.common.story.global.GhoulWarTimerEvent;
import net.jaltalix.otherworld.common.story.global.GlobalStoryEvent;
import net.jaltalix.otherworld.common.story.global.WarEvent;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.common.world.OtherworldLevel;
import net.jaltalix.otherworld.registry.OtherworldEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.fml.ModLoader;

/**
 * W1, W2 and the story's save and load: the story ticks with the server.
 */
public class StoryTest {
    public static MinecraftServer server(Map<ResourceKey<Level>, Map<String, CompoundTag>> save) {
        ModLoader.load();
        // Passing the same map to a second call starts a server from what the first one saved; the
        // save and load tests rely on this.
        MinecraftServer server = new MinecraftServer(save);
        server.createLevel(Level.f_46428_);
        server.createLevel(Otherworld.OTHERWORLD);
        return server;
    }

    public static ServerPlayer join(MinecraftServer server, ResourceKey<Level> dimension, Race race) {
        ServerPlayer player = new ServerPlayer(server, server.m_129880_(dimension));
        // The race is chosen before the final call, so that call already deals with a player that
        // has a race.
        PowerUtils.accessPlayerCharacter(player).choose(race, true, player.m_217043_());
        server.m_6846_().m_11261_(player);
        return player;
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    static boolean clientMoonRed() {
        // Works only after joinServer has given the client a level, and the cast requires that
        // level to be an OtherworldLevel.
        return ((OtherworldLevel) Minecraft.m_91087_().f_91073_).isMoonRed();
    }

    @AfterEach
    void resetConfig() {
        OtherworldConfigs.SERVER.ghoulWarTriggerTime.set(null);
    }

    @Test
    void ghoulWarTimerCountsWithPlayersOnlineAndStartsTheWarAtNight() {
        // The trigger time of 3 ticks is passed within each run of 10 ticks below.
        OtherworldConfigs.SERVER.ghoulWarTriggerTime.set(3);
        MinecraftServer server = server(new HashMap<>());
        Story story = Storyline.accessServerStory(server).getStory();
        server.m_129783_().m_8615_(13000);
        tick(server, 10);
        assertTrue(story.getWarEvents().isEmpty(), "no players online: the timer stands still");

        ServerPlayer human = join(server, Otherworld.OTHERWORLD, Race.HUMAN);
        ServerPlayer ghoul = join(server, Level.f_46428_, Race.GHOUL);
        Minecraft.m_91087_().joinServer(human);
        // An earlier war between humans and Oni, which the ghoul war must replace.
        WarEvent earlierWar = new WarEvent("earlier", EnumSet.of(Race.HUMAN), EnumSet.of(Race.ONI));
        earlierWar.setLoaded(true);
        story.addWarEvent(earlierWar);
        // The test message calls time 0 day: ten ticks pass the trigger time without starting the
        // war.
        server.m_129783_().m_8615_(0);
        tick(server, 10);
        assertEquals(List.of(earlierWar), story.getWarEvents(), "time is up, but it is day");

        server.m_129783_().m_8615_(13000);
        // Back at night, 3 ticks are enough to start the war.
        tick(server, 3);
        assertTrue(story.areRacesAtWar(Race.GHOUL, Race.HUMAN));
        assertFalse(story.areRacesAtWar(Race.HUMAN, Race.ONI));
        // Starting the war removes both the earlier war and the timer event. It sets only the
        // Otherworld's eternal night, and marks the human but not the ghoul as a ghoul target.
        assertFalse(story.getEvents().contains(earlierWar));
        assertTrue(story.getEvents().stream().noneMatch(e -> e instanceof GhoulWarTimerEvent));
        assertTrue(story.otherworldEternalNight);
        assertFalse(story.overworldEternalNight);
        assertTrue(clientMoonRed());
        assertTrue(PowerUtils.accessPlayerCharacter(human).ghoulTarget);
        assertFalse(PowerUtils.accessPlayerCharacter(ghoul).ghoulTarget);
        assertFalse(human.messages.isEmpty());
    }

    @Test
    void eternalNightSetsAndClearsOnlyItsWorldsFlagsAndTellsThePlayers() {
        MinecraftServer server = server(new HashMap<>());
        Story story = Storyline.accessServerStory(server).getStory();
        // The client joins through a player in Level.f_46428_, so its moon follows the flag this
        // event sets, not the Otherworld flag preset below.
        Minecraft.m_91087_().joinServer(join(server, Level.f_46428_, Race.HUMAN));
        story.otherworldEternalNight = true;
        EternalNightEvent night = new EternalNightEvent(true, false);
        story.addGlobalEvent(night);
        tick(server, 1);
        assertTrue(story.overworldEternalNight && story.otherworldEternalNight);
        assertTrue(clientMoonRed());
        LevelRenderer renderer = new LevelRenderer();
        renderer.m_202423_(null, null, 0);
        // While the night lasts, the renderer's second moonColor entry is 0.2; after the stop it
        // is back to 1.0.
        assertEquals(0.2F, renderer.moonColor[1]);

        // Stopping clears only the flag this event set, so the preset Otherworld flag stays true.
        // The event is gone from the story by the next tick.
        night.stop(server);
        tick(server, 1);
        assertFalse(story.overworldEternalNight);
        assertTrue(story.otherworldEternalNight);
        assertFalse(clientMoonRed());
        renderer.m_202423_(null, null, 0);
        assertEquals(1.0F, renderer.moonColor[1]);
        assertFalse(story.getEvents().contains(night));
    }

    @Test
    void aPlayerWhoLogsInOrChangesWorldDuringTheNightSeesItsMoon() {
        MinecraftServer server = server(new HashMap<>());
        Storyline.accessServerStory(server).getStory().otherworldEternalNight = true;
        // The player is built directly rather than through join, so no race is chosen. The client
        // joins first, so the moon must already be red once the player is added.
        ServerPlayer player = new ServerPlayer(server, server.m_129880_(Otherworld.OTHERWORLD));
        Minecraft.m_91087_().joinServer(player);
        server.m_6846_().m_11261_(player);
        assertTrue(clientMoonRed());
        // The empty ITeleporter uses only its default methods; after the move the client's moon
        // follows the new level, whose flag was never set.
        player.changeDimension(server.m_129783_(), new ITeleporter() {});
        assertFalse(clientMoonRed());
    }

    @Test
    void theStorySurvivesSaveAndLoad() {
        // A trigger time of 1000 ticks lies far beyond the 5 ticks run before saving.
        OtherworldConfigs.SERVER.ghoulWarTriggerTime.set(1000);
        Map<ResourceKey<Level>, Map<String, CompoundTag>> save = new HashMap<>();
        MinecraftServer server = server(save);
        Story story = Storyline.accessServerStory(server).getStory();
        join(server, Otherworld.OTHERWORLD, Race.HUMAN);
        story.addWarEvent(OtherworldEvents.GlobalStoryEvents.GHOUL_INVASION_WAR.copy());
        story.addGlobalEvent(OtherworldEvents.GlobalStoryEvents.ETERNAL_NIGHT_OTHERWORLD.copy());
        tick(server, 5);
        server.saveAll();
        // Each event's tag is taken after saveAll, to compare with the events of the reloaded
        // story.
        List<CompoundTag> saved = story.getEvents().stream().map(GlobalStoryEvent::save).toList();

        MinecraftServer loaded = server(save);
        Story again = Storyline.accessServerStory(loaded).getStory();
        assertNotSame(story, again);
        // The loaded server's story is the same object whether it is reached through the server or
        // through its Otherworld level.
        assertSame(again, Otherworld.getStoryline(loaded.m_129880_(Otherworld.OTHERWORLD)).getStory());
        assertEquals(saved, again.getEvents().stream().map(GlobalStoryEvent::save).toList());
        assertTrue(again.otherworldEternalNight);
        assertTrue(again.areRacesAtWar(Race.HUMAN, Race.GHOUL));
        assertTrue(again.getEvents().stream().allMatch(GlobalStoryEvent::isLoaded));
    }

    @Test
    void warsDecideWhoIsAtWarAndWhoIsAllied() {
        Story story = new Storyline().getStory();
        assertTrue(story.areRacesAllied(Race.ONI, Race.ONI));
        assertFalse(story.areRacesAllied(Race.ONI, Race.HUMAN));
        assertFalse(story.areRacesAtWar(Race.GHOUL, Race.HUMAN));
        WarEvent war = OtherworldEvents.GlobalStoryEvents.GHOUL_INVASION_WAR.copy();
        story.addWarEvent(war);
        assertTrue(story.areRacesAtWar(Race.HUMAN, Race.GHOUL));
        // Once the ghoul invasion war is added, humans and Oni count as allied, which they were
        // not before; ghouls and humans are at war and not allied.
        assertTrue(story.areRacesAllied(Race.ONI, Race.HUMAN));
        assertFalse(story.areRacesAtWar(Race.ONI, Race.HUMAN));
        assertFalse(story.areRacesAllied(Race.GHOUL, Race.HUMAN));
    }
}
