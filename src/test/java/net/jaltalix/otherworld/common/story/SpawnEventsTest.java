/*
 * Checks that the criminal and patrol spawn events, once added to the server story as global
 * events, put Oni persons near the player only at one floor height and outside an Otheran village
 * box. It also checks that their saved spawnTime then takes the configured cooldown. Each test
 * moves the player between two stone floors with standAt, ticks the server and counts persons in a
 * box around the origin. Cooldown configs are set inside a test and cleared after each one, so no
 * value reaches the next test.
 */
package net.jaltalix.otherworld.common.story;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IRaces.Race;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.story.global.GlobalStoryEvent;
import net.jaltalix.otherworld.common.story.global.SpawnCriminalsEvent;
import net.jaltalix.otherworld.common.story.global.SpawnPatrolEvent;
import net.jaltalix.otherworld.common.world.structure.OtheranVillageStructure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

/**
 * W3: criminals and patrols spawn near players in the Otherworld's height band, outside villages.
 */
class SpawnEventsTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with its own server,
     * Otherworld level and human player.
     */
    final MinecraftServer server = StoryTest.server(new HashMap<>());
    final ServerLevel level = server.m_129880_(Otherworld.OTHERWORLD);
    final ServerPlayer player = StoryTest.join(server, Otherworld.OTHERWORLD, Race.HUMAN);

    /** A deepwoods forest with ground at y 89 and y 104, the player standing at the given height. */
    void standAt(int y) {
        level.setBiome(Biomes.holder(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("forest"))));
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.m_7731_(new BlockPos(x, 89, z), Blocks.f_50069_.m_49966_(), 18);
                level.m_7731_(new BlockPos(x, 104, z), Blocks.f_50069_.m_49966_(), 18);
            }
        }
        // Standing over the centre of block (0, 0), the player is 2 blocks above the lower floor
        // at y 91 and 1 block above the upper floor at y 105.
        player.m_6034_(0.5, y, 0.5);
    }

    <T extends GlobalStoryEvent> T add(T event) {
        // The event is marked loaded before it joins the story, and the same object is returned so
        // its cooldown can be read later.
        event.setLoaded(true);
        Storyline.accessServerStory(server).getStory().addGlobalEvent(event);
        return event;
    }

    List<AbstractPerson> persons() {
        // The box reaches 20 blocks past the floors on each side and runs from y 0 to 200; the
        // filter keeps every person.
        return level.m_6443_(AbstractPerson.class, new AABB(-40, 0, -40, 40, 200, 40), p -> true);
    }

    int cooldown(GlobalStoryEvent event) {
        // Reads the cooldown back from the tag that save() produces, under the key spawnTime.
        return event.save().m_128451_("spawnTime");
    }

    @AfterEach
    void resetConfig() {
        OtherworldConfigs.SERVER.criminalSpawnCooldown.set(null);
        OtherworldConfigs.SERVER.soldierPatrolCooldown.set(null);
    }

    @Test
    void criminalsSpawnOnlyInTheHeightBandOutsideVillagesAndRearmTheirCooldown() {
        OtherworldConfigs.SERVER.criminalSpawnCooldown.set(0);
        SpawnCriminalsEvent event = add(SpawnCriminalsEvent.load(new CompoundTag()));
        standAt(106);
        StoryTest.tick(server, 10);
        standAt(91);
        StoryTest.tick(server, 10);
        level.m_215010_().addStructure(new OtheranVillageStructure(), new AABB(-30, 80, -30, 30, 100, 30));
        standAt(95);
        StoryTest.tick(server, 10);
        // One assert covers the three steps above: nothing spawned at 106 or 91 over 10 ticks each
        // with a zero cooldown, nor at 95, which lies inside the village box's y range of 80 to
        // 100.
        assertTrue(persons().isEmpty());
        // With nothing spawned, the cooldown is never armed and stays 0.
        assertEquals(0, cooldown(event));

        // At 105 the player is above the village box's top at y 100, so the village, though still
        // registered, no longer blocks spawning.
        standAt(105);
        // Spawning may take many ticks. The loop stops at the first tick with 4 or more persons,
        // and the next assert needs exactly 4, so the criminals may not overshoot.
        for (int i = 0; i < 200 && persons().size() < 4; i++) server.tickServer();
        assertEquals(4, persons().size());
        for (AbstractPerson criminal : persons()) {
            assertTrue(criminal.isCriminal());
            assertEquals(Race.ONI, criminal.getRace());
            // Their spawn items once: 1 to 3 bread (each of 4 criminals given them twice would have 2 to 6).
            assertTrue(criminal.getItemInInventory(s -> s.m_150930_(Items.BREAD)).m_41613_() <= 3, "bread once");
        }
        OtherworldConfigs.SERVER.criminalSpawnCooldown.set(50);
        // One tick after the cooldown is raised, the event's spawnTime reads the new 50.
        server.tickServer();
        assertEquals(50, cooldown(event));
    }

    @Test
    void patrolsOfTheWorldsSoldiersSpawnInTheBandOutsideVillagesLedByABannerCarrier() {
        OtherworldConfigs.SERVER.soldierPatrolCooldown.set(30);
        SpawnPatrolEvent event = add(SpawnPatrolEvent.load(new CompoundTag()));
        standAt(91);
        StoryTest.tick(server, 2);
        level.m_215010_().addStructure(new OtheranVillageStructure(), new AABB(-30, 80, -30, 30, 100, 30));
        standAt(92);
        server.tickServer();
        // Two ticks at 91, below the spawning height, and then a tick at 92 inside the village box
        // must leave the level empty.
        assertTrue(persons().isEmpty());
        assertEquals(0, cooldown(event));

        standAt(105);
        // Unlike the criminals, a patrol appears within a single tick at 105, at least 3 soldiers
        // strong.
        server.tickServer();
        List<AbstractPerson> soldiers = persons();
        assertTrue(soldiers.size() >= 3);
        assertTrue(soldiers.stream().allMatch(s -> s.isSoldier() && s.getRace() == Race.ONI));
        // Exactly one soldier's banner stack passes the check: the single carrier who leads the
        // patrol.
        assertEquals(1, soldiers.stream().filter(s -> !s.getBanner().m_41619_()).count());
        assertTrue(soldiers.stream().allMatch(s -> s.getItemInInventory(i -> i.m_150930_(Items.BREAD)).m_41613_() > 0), "spawn items");
        // The spawn armed spawnTime with the configured 30.
        assertEquals(30, cooldown(event));
    }
}
