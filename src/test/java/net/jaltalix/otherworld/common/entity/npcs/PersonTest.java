/*
 * Checks persons of every registered type against one server and one level, both built once in
 * start before any test runs. The first test loops over TYPES and compares each person with a copy
 * loaded from its saved tag. The death test reads the level's NPC data through npcData. The
 * breeding tests call getBaby and canBreedWith directly, without server ticks. Nothing is reset
 * between tests, so persons made by one test stay in the shared level for the next.
 */
package net.jaltalix.otherworld.common.entity.npcs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.blocks.entity.PersonSpawnerBlockEntity;
import net.jaltalix.otherworld.common.entity.npcs.ghoul.Ghoul;
import net.jaltalix.otherworld.common.world.NPCLevelData;
import net.jaltalix.otherworld.common.world.OtherworldServerLevel;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/**
 * P1, P4, P6: persons spawn with looks, name, occupation and items, save and load, leave their level's NPC data when
 * they die, breed children with their parents' looks; ghouls don't breed and get their own tools.
 */
class PersonTest {
    /**
     * Eight entity types, which the spawn-and-load test walks in this order; a type left off this
     * list is not covered by that test.
     */
    static final List<RegistryObject<? extends EntityType<? extends AbstractPerson>>> TYPES = List.of(OtherworldEntities.HUMAN, OtherworldEntities.ONI,
            OtherworldEntities.ROSEIAN, OtherworldEntities.FAIRIE, OtherworldEntities.EMBERIAN, OtherworldEntities.ICEIAN, OtherworldEntities.DESCENDANT, OtherworldEntities.GHOUL);
    static MinecraftServer server;
    static ServerLevel level;

    /**
     * Runs once for the whole class, so every test shares server and level. Mod loading comes
     * first because the entity types in TYPES and the Otherworld level are read from it.
     */
    @BeforeAll
    static void start() {
        ModLoader.load();
        server = new MinecraftServer();
        server.createLevel(Level.f_46428_);
        level = server.createLevel(Otherworld.OTHERWORLD);
    }

    /**
     * The cast expects the level to be an OtherworldServerLevel; any other level type throws
     * ClassCastException and fails the calling test.
     */
    static NPCLevelData npcData(ServerLevel level) {
        return ((OtherworldServerLevel) level).getNPCData();
    }

    @Test
    void personsSpawnWithLooksNameOccupationAndItemsAndSaveAndLoad() {
        for (RegistryObject<? extends EntityType<? extends AbstractPerson>> type : TYPES) {
            // Every person is created at 0,100,0 with STRUCTURE, so the spawn type and home
            // position can be checked against those exact values below.
            AbstractPerson person = type.get().m_20592_(level, new BlockPos(0, 100, 0), MobSpawnType.STRUCTURE);
            assertEquals(MobSpawnType.STRUCTURE, person.getSpawnType());
            // Descendants only need to be mixed race. Ghouls skip the race check entirely. Every
            // other type must have a variation of its own race.
            if (person instanceof Descendant) assertTrue(person.isMixedRace());
            else if (!(person instanceof Ghoul)) assertEquals(person.getRace(), person.getVariation().getRace());
            // The type id is the failure message, so a failed run of the loop names which type
            // broke.
            assertTrue(person.m_8077_() && !person.m_5446_().getString().isBlank(), type.getId().toString());
            assertTrue(person.isVillager() || person.isSoldier());
            if (person.isSoldier()) assertTrue(person.isMale() || person.hasFemaleSoldiers());
            // Only a person for which m_6162_ is false must hold bread, so the other case passes
            // without any.
            if (!person.m_6162_()) assertTrue(person.getInventory().m_216874_(s -> s.m_41720_() == Items.BREAD), type.getId().toString());
            assertEquals(new BlockPos(0, 100, 0), person.getHomePos());

            // Saves into a fresh tag and loads it into a new entity of the same type, then
            // compares each saved property. Looks are compared through their saved form, and the
            // inventory through the string of its item list, so slot order and counts must also
            // survive the round trip.
            CompoundTag tag = new CompoundTag();
            person.m_20223_(tag);
            AbstractPerson loaded = type.get().m_20615_(level);
            loaded.m_20258_(tag);
            assertEquals(person.getVariation().save(), loaded.getVariation().save());
            assertEquals(person.m_5446_().getString(), loaded.m_5446_().getString());
            assertEquals(person.isMale(), loaded.isMale());
            assertEquals(person.m_6162_(), loaded.m_6162_());
            assertEquals(person.getOccupation(), loaded.getOccupation());
            assertEquals(person.getJobType(), loaded.getJobType());
            assertEquals(person.getHomePos(), loaded.getHomePos());
            assertEquals(person.getInventory().m_19195_().toString(), loaded.getInventory().m_19195_().toString());
        }
    }

    @Test
    void theLevelAndItsPersonsForgetTheDeadWhoDropTheirInventory() {
        // Both humans stand at the same position, so the dropped items can be searched for around
        // the dead human's box.
        Human human = OtherworldEntities.HUMAN.get().m_20592_(level, BlockPos.f_121853_, MobSpawnType.NATURAL);
        Human spouse = OtherworldEntities.HUMAN.get().m_20592_(level, BlockPos.f_121853_, MobSpawnType.NATURAL);
        // Only the spouse points at the human, so the later null check shows that the death
        // reaches persons linked to the dead one.
        spouse.getPersonData().setSpouse(human.m_20148_());
        // A server tick and a save come before the checks, so the human is in the level's NPC list
        // and in its saved data before it dies.
        server.tickServer();
        server.saveAll();
        human.getInventory().m_19173_(new ItemStack(Items.f_42416_, 3));
        assertTrue(npcData(level).getLevelNPCs().contains(human));
        assertTrue(npcData(level).getSavedData().containsKey(human.m_20148_()));
        // The 1000.0F hit must kill, since the next assertions expect the human gone from both the
        // NPC list and the saved data.
        human.m_6469_(level.m_269111_().m_269047_(), 1000.0F);
        assertFalse(npcData(level).getLevelNPCs().contains(human));
        assertFalse(npcData(level).getSavedData().containsKey(human.m_20148_()));
        assertNull(spouse.getPersonData().getSpouse());
        // Searches item entities holding that item within the human's box grown by 2. The first
        // one found must hold all 3 items added above, so the stack was dropped whole.
        assertEquals(3, level.m_6443_(ItemEntity.class, human.m_20191_().m_82400_(2.0D), e -> e.m_32055_().m_150930_(Items.f_42416_)).get(0).m_32055_().m_41613_());
    }

    @Test
    void childrenGetTheirParentsLooksRaceAndFamily() {
        Human father = OtherworldEntities.HUMAN.get().m_20615_(level);
        father.setMale(true);
        Oni mother = OtherworldEntities.ONI.get().m_20615_(level);
        mother.setMale(false);
        Oni other = OtherworldEntities.ONI.get().m_20615_(level);
        other.setMale(true);
        // A male Human and a male Oni are refused as the same sex, even though their races differ.
        assertFalse(father.canBreedWith(other), "same sex");

        AbstractPerson child = father.getBaby(level, mother);
        // A Human father and an Oni mother give a Descendant whose race is ONIMAN.
        assertInstanceOf(Descendant.class, child);
        assertEquals(IRaces.Race.ONIMAN, child.getRace());
        assertTrue(child.m_6162_() && child.m_8077_());
        assertEquals(MobSpawnType.BREEDING, child.getSpawnType());
        int hair = child.getVariation().getHairColor();
        // The child's hair colour must equal one parent's colour, so a colour belonging to neither
        // parent fails.
        assertTrue(hair == father.getVariation().getHairColor() || hair == mother.getVariation().getHairColor());
        assertTrue(child.getPersonData().isDirectFamilyWith(father) && mother.getPersonData().isDirectFamilyWith(child));
        // The child is refused with its own mother.
        assertFalse(child.canBreedWith(mother));

        // Two Oni parents give an Oni, so a Descendant comes here only from the mixed pair.
        assertInstanceOf(Oni.class, mother.getBaby(level, other));
    }

    @Test
    void ghoulsDoNotBreedAndGetOnyxToolsAndWeapons() {
        Ghoul ghoul = OtherworldEntities.GHOUL.get().m_20615_(level);
        // Spawns the ghoul through the spawner config as a farmer. The spawn items and job items
        // are then added again by hand, and only one hoe may result, so repeating these calls must
        // not add a second hoe.
        ghoul.onSpawn(level, level.m_6436_(BlockPos.f_121853_), MobSpawnType.STRUCTURE, new PersonSpawnerBlockEntity.SpawnerConfig(MobSpawnType.STRUCTURE,
                IOccupation.Occupation.VILLAGER, IOccupation.VillagerType.FARMER, true, false));
        ghoul.m_6863_(false);
        ghoul.addItemsOnSpawn(MobSpawnType.STRUCTURE);
        ghoul.addJobTypeItems(IOccupation.VillagerType.FARMER);
        assertEquals(1, ghoul.getInventory().m_19195_().stream().filter(s -> s.m_41720_() instanceof HoeItem).count());

        Ghoul other = OtherworldEntities.GHOUL.get().m_20615_(level);
        other.setMale(!ghoul.isMale());
        assertFalse(ghoul.canBreedWith(other));
        assertNull(ghoul.getBaby(level, other));
        Human human = OtherworldEntities.HUMAN.get().m_20615_(level);
        human.setMale(!ghoul.isMale());
        // The human's own check must refuse the ghoul as a partner, not only the ghoul's check.
        assertFalse(human.canBreedWith(ghoul), "the ghoul is asked too");

        // The int passed with SOLDIER selects the weapon: 0 gives the onyx sword, and 1 below
        // gives the onyx axe.
        ghoul.setOccupation(IOccupation.Occupation.SOLDIER, 0);
        assertSame(OtherworldItems.ONYX_SWORD.get(), ghoul.getSoldierWeapon().m_41720_());
        Ghoul soldier = OtherworldEntities.GHOUL.get().m_20615_(level);
        // Spawning is repeated up to 40 times while the main-hand check still holds, so an outcome
        // that can vary between spawns gets several tries. The assertion after the loop then needs
        // the onyx sword in the main hand.
        for (int i = 0; i < 40 && soldier.m_21120_(InteractionHand.MAIN_HAND).m_41619_(); i++) soldier.onSpawn(level, level.m_6436_(BlockPos.f_121853_), MobSpawnType.SPAWNER,
                new PersonSpawnerBlockEntity.SpawnerConfig(MobSpawnType.SPAWNER, IOccupation.Occupation.SOLDIER, IOccupation.VillagerType.UNEMPLOYED, true, false));
        assertSame(OtherworldItems.ONYX_SWORD.get(), soldier.m_21120_(InteractionHand.MAIN_HAND).m_41720_(), "a spawner's soldier wields its own weapon");
        ghoul.setOccupation(IOccupation.Occupation.SOLDIER, 1);
        assertSame(OtherworldItems.ONYX_AXE.get(), ghoul.getSoldierWeapon().m_41720_());
    }
}
