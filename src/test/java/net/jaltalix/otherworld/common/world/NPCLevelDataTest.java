/*
 * Checks that a person's data, kept in the Otherworld server level's NPC data, survives a save and
 * load. It also checks that a person spawned again with the same UUID takes the saved data back.
 * person() builds a human person with a chosen UUID at y 95 and adds it to a level.
 */
package net.jaltalix.otherworld.common.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.PersonData;
import net.jaltalix.otherworld.common.story.StoryTest;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * W4: each server level keeps its persons' data with the world.
 */
class NPCLevelDataTest {
    static AbstractPerson person(ServerLevel level, UUID uuid) {
        AbstractPerson person = OtherworldEntities.HUMAN.get().m_20615_(level);
        person.m_20084_(uuid);
        person.m_6034_(0, 95, 0);
        level.m_7967_(person);
        return person;
    }

    @Test
    void personsDataSurvivesSaveAndLoadAndReturnsToThePerson() {
        Map<ResourceKey<Level>, Map<String, CompoundTag>> save = new HashMap<>();
        MinecraftServer server = StoryTest.server(save);
        AbstractPerson person = person(server.m_129880_(Otherworld.OTHERWORLD), UUID.randomUUID());
        person.setPersonality(PersonData.Personality.GREEDY);
        server.tickServer();
        server.saveAll();

        MinecraftServer loaded = StoryTest.server(save);
        ServerLevel level = loaded.m_129880_(Otherworld.OTHERWORLD);
        NPCLevelData data = ((OtherworldServerLevel) level).getNPCData();
        // The saved entry, found by the person's UUID, must match the original person's data.
        assertEquals(person.getPersonData().saveData(), data.getSavedData().get(person.m_20148_()).saveData());
        // The other level saved no person data, since the person only ever lived in the
        // Otherworld.
        assertTrue(((OtherworldServerLevel) loaded.m_129783_()).getNPCData().getSavedData().isEmpty());

        AbstractPerson back = person(level, person.m_20148_());
        back.setPersonality(PersonData.Personality.SHY);
        // The tick restores the saved data over the new person, so its SHY personality becomes
        // GREEDY again.
        loaded.tickServer();
        assertEquals(PersonData.Personality.GREEDY, back.getPersonData().getPersonality());
        assertTrue(data.getLevelNPCs().contains(back));
    }
}
