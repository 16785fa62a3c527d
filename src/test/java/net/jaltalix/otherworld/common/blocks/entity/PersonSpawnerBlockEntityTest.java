/*
 * Tests that a person spawner keeps its number of persons near its anchors and that its saved data
 * loads back unchanged. The spawner is placed in the OTHERWORLD level, which is created after the
 * default level on the same server. The test drives it through server ticks and counts living
 * persons with persons(), which looks in a box around the spawner.
 */
package net.jaltalix.otherworld.common.blocks.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.Emberian;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;

/**
 * B9: the person spawner keeps its number of persons of its world near its anchors; its settings survive save and load.
 */
class PersonSpawnerBlockEntityTest {

    @Test
    void theSpawnerKeepsItsCountAndItsSettings() {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        server.createLevel(Level.f_46428_);
        // The spawner is the EMBERIA entry of PERSON_SPAWNERS, so every person it makes is
        // expected to be an Emberian.
        ServerLevel level = server.createLevel(Otherworld.OTHERWORLD);
        BlockPos pos = new BlockPos(0, 100, 0);
        BlockState state = OtherworldBlocks.PERSON_SPAWNERS.get(IWorlds.Worlds.EMBERIA).get().m_49966_();
        level.m_46597_(pos, state);
        List<BlockPos> anchors = List.of(new BlockPos(3, 100, 0), new BlockPos(0, 100, 3));
        // Each anchor gets a block placed beneath it.
        for (BlockPos anchor : anchors) level.m_46597_(anchor.m_7495_(), Blocks.f_50069_.m_49966_());
        PersonSpawnerBlockEntity spawner = (PersonSpawnerBlockEntity) level.m_7702_(pos);
        // The checks below tie 7 to the StructureId saved on each person, and fit 2 as the target
        // count and 20 as the ticks between checks.
        spawner.setConfig(7L, 2, 16, 20, anchors, new PersonSpawnerBlockEntity.SpawnerConfig(MobSpawnType.STRUCTURE,
                IOccupation.Occupation.SOLDIER, IOccupation.VillagerType.UNEMPLOYED, false, false));

        int[] counts = new int[70];
        for (int t = 0; t < 70; t++) {
            server.tickServer();
            counts[t] = persons(level).size();
        }
        // one person per check, every 20 ticks, until there are two
        assertEquals(1, counts[0]);
        assertEquals(1, counts[19]);
        assertEquals(2, counts[20]);
        assertEquals(2, counts[69]);
        for (AbstractPerson person : persons(level)) {
            assertInstanceOf(Emberian.class, person);
            assertTrue(person.isSoldier() && person.isMale() && !person.m_6162_());
            assertEquals(7L, person.getPersistentData().m_128454_("StructureId"));
            // Each person's home must be one of the two anchors.
            assertTrue(anchors.contains(person.getHomePos()));
        }
        // The first found person is removed, and 20 more ticks must bring the count back to 2.
        persons(level).get(0).m_146870_();
        for (int t = 0; t < 20; t++) server.tickServer();
        assertEquals(2, persons(level).size());

        CompoundTag saved = spawner.m_187482_();
        PersonSpawnerBlockEntity loaded = new PersonSpawnerBlockEntity(pos, state);
        // A fresh block entity loads the saved tag and must save an equal tag, so every saved
        // setting round-trips.
        loaded.m_142466_(saved);
        assertEquals(saved, loaded.m_187482_());
    }

    static List<AbstractPerson> persons(ServerLevel level) {
        // Looks in the box around (0, 100, 0) grown by 50 on each side, and keeps only the persons
        // that pass the predicate.
        return level.m_6443_(AbstractPerson.class, new AABB(new BlockPos(0, 100, 0)).m_82400_(50), AbstractPerson::m_6084_);
    }
}
