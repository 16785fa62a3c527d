/*
 * Exercises PersonData's relation points and family checks on real Human entities. The @BeforeAll
 * loads the mod, creates the level keyed Level.f_46428_, and then creates the OTHERWORLD level
 * that every test shares. Because that level is shared, humans made by earlier tests stay in it.
 * Points are changed through addRelationPoints and removeRelationPoints, with the owning human
 * passed first, and read back with getRelationPoints. Results are also checked after a
 * saveData/readData round trip.
 */
package net.jaltalix.otherworld.common.entity.npcs.data;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.entity.npcs.Human;
import net.jaltalix.otherworld.common.world.OtherworldServerLevel;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/**
 * Relation points and family rules.
 */
class PersonDataTest {
    static ServerLevel level;

    @BeforeAll
    static void start() {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        server.createLevel(Level.f_46428_);
        level = server.createLevel(Otherworld.OTHERWORLD);
    }

    /**
     * Makes a new Human at BlockPos.f_121853_ in the shared level through the registered entity
     * type, with MobSpawnType.NATURAL.
     */
    static Human human() {
        return OtherworldEntities.HUMAN.get().m_20592_(level, BlockPos.f_121853_, MobSpawnType.NATURAL);
    }

    @Test
    void pointsStayInRangeAndMakeFriendsFrom25() {
        Human a = human(), b = human();
        PersonData data = a.getPersonData();
        // Twenty-four points are not friendly, and one more makes them so. The friendship
        // threshold is therefore 25, inclusive.
        data.addRelationPoints(a, b, 24);
        assertFalse(data.isFriendlyTowards(b));
        data.addRelationPoints(a, b, 1);
        assertTrue(data.isFriendlyTowards(b));
        // Points are clamped to the range -100 to 100. Adding 500 to 25 stops at 100, and removing
        // 500 from there stops at -100.
        data.addRelationPoints(a, b, 500);
        assertEquals(100, data.getRelationPoints(b));
        data.removeRelationPoints(a, b, 500);
        assertEquals(-100, data.getRelationPoints(b));
        // Points towards oneself are ignored and read back as 0.
        data.addRelationPoints(a, a, 50);
        assertEquals(0, data.getRelationPoints(a));
    }

    @Test
    void familyIsFriendlyAndSiblingsAreFamilyButNotDirectFamily() {
        Human parent = human(), child = human(), sibling = human(), spouse = human(), stranger = human();
        // Parent links are added straight to each child's list, and the spouse is set on the
        // parent alone.
        child.getPersonData().getParents().add(parent.getIdentity());
        sibling.getPersonData().getParents().add(parent.getIdentity());
        parent.getPersonData().setSpouse(spouse.getIdentity());
        PersonData data = child.getPersonData();
        // The child holds -80 points towards its parent, yet still counts as friendly, because
        // family is friendly whatever the points.
        data.removeRelationPoints(child, parent, 80);
        assertTrue(data.isDirectFamilyWith(parent) && data.isFriendlyTowards(parent));
        assertTrue(data.isFamilyWith(sibling) && !data.isDirectFamilyWith(sibling));
        // A shared parent makes a sibling family but not direct family. The parent's spouse is
        // neither to the child, though it is direct family to the parent.
        assertFalse(data.isFamilyWith(stranger) || data.isFamilyWith(spouse));
        assertTrue(parent.getPersonData().isDirectFamilyWith(spouse));

        // The spouse link and the negative points must both survive saveData followed by readData.
        PersonData read = PersonData.readData(parent.getPersonData().saveData());
        assertTrue(read.isDirectFamilyWith(spouse));
        assertEquals(-80, PersonData.readData(data.saveData()).getRelationPoints(parent));
    }

    @Test
    void clearingAllRelationsRemovesThePersonFromEveryoneElse() {
        Human gone = human(), friend = human(), spouse = human();
        level.m_8793_(() -> true);
        friend.getPersonData().addRelationPoints(friend, gone, 60);
        spouse.getPersonData().setSpouse(gone.getIdentity());
        gone.getPersonData().addRelationPoints(gone, friend, 60);

        // With true, clearing reaches the other persons too. Afterwards the friend's points and
        // the spouse's link to gone are gone, gone's own points read 0, and gone is no longer in
        // the level's NPC list.
        gone.getPersonData().clearAllRelations(gone, level, true);
        assertEquals(0, friend.getPersonData().getRelationPoints(gone));
        assertNull(spouse.getPersonData().getSpouse());
        assertEquals(0, gone.getPersonData().getRelationPoints(friend));
        assertFalse(((OtherworldServerLevel) level).getNPCData().getLevelNPCs().contains(gone));
    }
}
