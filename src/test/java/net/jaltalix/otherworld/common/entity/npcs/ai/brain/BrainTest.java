/*
 * Drives the AI brains of spawned persons by ticking a real server, and tests the brain's action
 * scheduler directly with Probe actions. Mod loading happens once, but each test gets a new server
 * and level from world, so chests, wars and entities never carry over between tests. Persons come
 * from the person helpers; time advances through tick; running and action read the brain's state.
 * Most tests build a scene, tick for a bounded number of ticks, and check which action runs and
 * what it changed.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.brain;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.List;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IOccupation.Occupation;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.IOccupation.VillagerType;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.Action;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.CriminalFightAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.CriminalStealAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.DefendLootFromThiefAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.EatAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.FleeFromAttackerAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.LookAroundAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.MeleeFightAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.MinerWorkAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.RandomStrollAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.RangedAttackAction;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.StayNearParentsAction;
import net.jaltalix.otherworld.common.story.global.WarEvent;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The brains of persons spawned from their registered types, run by server ticks.
 */
class BrainTest {
    /**
     * Instance fields, replaced before every test by world.
     */
    private MinecraftServer server;
    private ServerLevel level;

    @BeforeAll
    static void load() {
        ModLoader.load();
    }

    @BeforeEach
    void world() {
        server = new MinecraftServer();
        server.createLevel(Level.f_46428_);
        level = server.createLevel(Otherworld.OTHERWORLD);
    }

    /**
     * Uses EVENT as the spawn type; only the chest-guard test passes STRUCTURE to the other
     * overload.
     */
    private AbstractPerson person(Occupation occupation, VillagerType job, int x) {
        return person(occupation, job, x, MobSpawnType.EVENT);
    }

    private AbstractPerson person(Occupation occupation, VillagerType job, int x, MobSpawnType spawnType) {
        // Every person is a human at y 64 and z 0, and only x keeps them apart, e.g. a thief at 0
        // and a victim at 6.
        AbstractPerson person = OtherworldEntities.HUMAN.get().m_20592_(level, new BlockPos(x, 64, 0), spawnType);
        person.m_6863_(false);
        person.setOccupation(occupation);
        person.setJobType(job);
        // Clearing the inventory last empties whatever spawning, the occupation or the job put
        // there, so each test holds exactly the items it adds itself.
        person.getInventory().m_6211_();
        return person;
    }

    private void tick(int ticks) {
        // Each call ticks the whole server, so every entity in the level advances, not only the
        // person under test.
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    private static boolean running(AbstractPerson person, Class<? extends Action> type) {
        // Compares exact classes, so a subclass of the requested action does not count as running.
        return person.getAIBrain().getRunningActions().stream().anyMatch(a -> a.getClass() == type);
    }

    /**
     * Adds up the counts of every slot holding the item, e.g. two slots of 1 bread each give 2.
     */
    private static int count(AbstractPerson person, Item item) {
        int count = 0;
        for (int i = 0; i < person.getInventory().m_6643_(); i++) {
            ItemStack stack = person.getInventory().m_8020_(i);
            if (stack.m_150930_(item)) count += stack.m_41613_();
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Action> T action(AbstractPerson person, Class<T> type) {
        // The cast holds because the class must match exactly. orElseThrow fails the test when the
        // brain has no action of that class.
        return (T) person.getAIBrain().getActions().stream().filter(a -> a.getClass() == type).findFirst().orElseThrow();
    }

    /** An action whose wishes the test sets. */
    private static class Probe extends Action {
        private final Priority priority;
        /**
         * The test toggles these between ticks: wanted decides canStart, and stopLower decides
         * stopLowerPriorities.
         */
        boolean wanted = true, stopLower;
        EnumSet<Flags> disabled = EnumSet.noneOf(Flags.class);
        /**
         * Counts calls to stop, so a test can check that a lower action was stopped exactly once.
         */
        int stops;

        Probe(AbstractPerson person, Priority priority, EnumSet<Flags> flags) {
            super(person);
            this.priority = priority;
            this.setFlags(flags);
        }

        @Override
        public boolean canStart() {
            return wanted;
        }

        @Override
        public void stop() {
            stops++;
        }

        @Override
        public Priority getPriority() {
            return priority;
        }

        @Override
        public boolean stopLowerPriorities() {
            return stopLower;
        }

        @Override
        public EnumSet<Flags> disabledFlags() {
            return disabled;
        }
    }

    @Test
    void brainRunsActionsByPriorityStoppingLowerAndDisabledOnes() {
        AbstractPerson person = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 0);
        Probe high = new Probe(person, Action.Priority.P1, EnumSet.of(Action.Flags.MOVING));
        Probe mid = new Probe(person, Action.Priority.P5, EnumSet.of(Action.Flags.INTERACTING));
        Probe low = new Probe(person, Action.Priority.P9, EnumSet.of(Action.Flags.LOOKING_RANDOM));
        // Overriding initActionMap fills the brain with only the three probes, split over the CORE
        // and FORCED states, so no registered action can interfere.
        AIBrain brain = new AIBrain(person, level::m_46473_) {
            @Override
            protected void initActionMap() {
                this.actionMap.put(AIStates.CORE, List.of(low, high));
                this.actionMap.put(AIStates.FORCED, List.of(mid));
            }
        };
        brain.tick();
        // The brain's action list is ordered by priority, P1 high, P5 mid, P9 low, no matter which
        // state list holds each probe or in what order it was put there. The three flags differ,
        // so all three run together on the first tick.
        assertEquals(List.of(high, mid, low), brain.getActions());
        assertEquals(3, brain.getRunningActions().size());
        high.stopLower = true;
        brain.tick();
        assertEquals(List.of(high), brain.getRunningActions());
        // Only low's stop count is checked here; mid was stopped too but its count is not checked.
        assertEquals(1, low.stops);
        brain.tick();
        assertEquals(List.of(high), brain.getRunningActions(), "lower ones may not start either");
        high.stopLower = false;
        // mid now disables LOOKING_RANDOM, the only flag low carries, so low may not run while mid
        // does. Two ticks are given after each change.
        mid.disabled = EnumSet.of(Action.Flags.LOOKING_RANDOM);
        brain.tick();
        brain.tick();
        assertTrue(brain.getRunningActions().contains(mid));
        assertFalse(brain.getRunningActions().contains(low), "its flag is disabled");
        // Once mid stops wanting to start, nothing disables low's flag and low runs again.
        mid.wanted = false;
        brain.tick();
        brain.tick();
        assertFalse(brain.getRunningActions().contains(mid));
        assertTrue(brain.getRunningActions().contains(low));
    }

    @Test
    void criminalEmptiesChestIntoItsInventoryAndStopsStrolling() {
        AbstractPerson thief = person(Occupation.CRIMINAL, VillagerType.UNEMPLOYED, 0);
        // The chest holds 3 of one item in slot 0 and 2 of another in slot 4, and stands 5 blocks
        // from the thief.
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(5, 64, 0), Blocks.f_50069_.m_49966_());
        level.m_151523_(chest);
        chest.m_6836_(0, new ItemStack(Items.f_42405_, 3));
        chest.m_6836_(4, new ItemStack(Items.f_42416_, 2));
        assertInstanceOf(CriminalBrain.class, thief.getAIBrain());
        boolean stole = false;
        // Runs up to 300 ticks and stops early once the chest is empty. Whenever stealing runs,
        // strolling and looking around must not run.
        for (int i = 0; i < 300 && !chest.m_7983_(); i++) {
            tick(1);
            if (running(thief, CriminalStealAction.class)) {
                stole = true;
                assertFalse(running(thief, RandomStrollAction.class) || running(thief, LookAroundAction.class));
            }
        }
        assertTrue(stole);
        assertTrue(chest.m_7983_());
        assertTrue(chest.changed, "the emptied chest is saved as such");
        // The counts 3 and 2 must reappear in single stacks, so each stack is moved whole.
        assertTrue(thief.getInventory().m_216874_(s -> s.m_150930_(Items.f_42405_) && s.m_41613_() == 3));
        assertTrue(thief.getInventory().m_216874_(s -> s.m_150930_(Items.f_42416_) && s.m_41613_() == 2));
    }

    @Test
    void criminalTargetsOnlyStrangersWithLootAndFleesFromSoldiers() {
        AbstractPerson thief = person(Occupation.CRIMINAL, VillagerType.UNEMPLOYED, 0);
        AbstractPerson victim = person(Occupation.VILLAGER, VillagerType.FARMER, 6);
        CriminalFightAction fight = action(thief, CriminalFightAction.class);
        // The victim starts with an empty inventory, so there is nothing to take.
        assertFalse(fight.canStart(), "nothing to take");
        victim.getInventory().m_19173_(new ItemStack(Items.f_42405_));
        assertTrue(fight.canStart());
        // Registering the victim among the thief's children makes them family, which blocks the
        // fight until the list is cleared.
        thief.getPersonData().getChildren().add(victim.getIdentity());
        assertFalse(fight.canStart(), "family");
        thief.getPersonData().getChildren().clear();
        thief.setOccupation(Occupation.DELINQUENT);
        assertFalse(fight.canStart(), "delinquents pick no target");
        thief.setOccupation(Occupation.CRIMINAL);
        victim.setOccupation(Occupation.SOLDIER);
        // A soldier victim with loot still lets the action start, but the action then moves the
        // thief away: after 20 ticks the distance must be greater than before.
        assertTrue(fight.canStart(), "a soldier is fled from");
        float before = thief.m_20270_(victim);
        tick(20);
        assertTrue(running(thief, CriminalFightAction.class));
        assertTrue(thief.m_20270_(victim) > before);
    }

    @Test
    void childFleesFromItsAttacker() {
        AbstractPerson child = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 0);
        child.m_6863_(true);
        AbstractPerson attacker = person(Occupation.CRIMINAL, VillagerType.UNEMPLOYED, 2);
        // Two ticks before the hit show the flee action does not run without an attack.
        tick(2);
        assertInstanceOf(ChildBrain.class, child.getAIBrain());
        assertFalse(running(child, FleeFromAttackerAction.class));
        child.m_6469_(child.m_269291_().m_269333_(attacker), 1.0F);
        // Measured from where the attacker stood, as the attacker may stroll the same way.
        Vec3 hitFrom = attacker.m_20182_();
        double before = child.m_20182_().m_82546_(hitFrom).m_82553_();
        tick(10);
        assertTrue(running(child, FleeFromAttackerAction.class));
        assertFalse(running(child, RandomStrollAction.class));
        // The child must end up more than 2 blocks farther from the hit point than it was when
        // hit.
        assertTrue(child.m_20182_().m_82546_(hitFrom).m_82553_() > before + 2);
    }

    @Test
    void childWalksBackToItsParent() {
        AbstractPerson parent = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 10);
        AbstractPerson child = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 0);
        child.m_6863_(true);
        child.getPersonData().getParents().add(parent.getIdentity());
        boolean walked = false;
        // Runs up to 60 ticks and stops once the child has walked and is within 4 blocks of the
        // parent, who starts 10 blocks away.
        for (int i = 0; i < 60 && !(walked && child.m_20270_(parent) <= 4.0F); i++) {
            tick(1);
            walked |= running(child, StayNearParentsAction.class);
        }
        assertTrue(walked);
        assertTrue(child.m_20270_(parent) <= 4.0F);
    }

    @Test
    void eatingStartsOnlyWhenHungryOrHurtWithFoodItCanEat() {
        AbstractPerson person = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 0);
        // First case: 2 of Items.f_42436_ stay untouched over 40 ticks, since the person is
        // neither hungry nor hurt.
        person.getInventory().m_19173_(new ItemStack(Items.f_42436_, 2));
        tick(40);
        assertEquals(2, count(person, Items.f_42436_), "neither hungry nor hurt");
        person.getInventory().m_6211_();
        person.getInventory().m_19173_(new ItemStack(Items.BREAD, 2));
        // After the call with 10.0F, 2 bread still stay uneaten over 40 ticks. The message counts
        // the person as full, so only food that can always be eaten would start the action.
        person.m_21153_(10.0F);
        tick(40);
        assertEquals(2, count(person, Items.BREAD), "full: only food that can always be eaten");
        person.getInventory().m_6211_();
        person.getInventory().m_19173_(new ItemStack(Items.f_42436_, 2));
        // With 2 of Items.f_42436_ back in the inventory, eating starts within 3 ticks, and
        // exactly one is gone after 40 more.
        tick(3);
        assertTrue(running(person, EatAction.class));
        tick(40);
        assertEquals(1, count(person, Items.f_42436_));
    }

    @Test
    void minerWorksOnlyAsMinerWithPickaxeNearStone() {
        // Stone over all the ground the persons may stroll on.
        for (int x = -16; x <= 16; x += 4)
            for (int z = -16; z <= 16; z += 4) level.m_46597_(new BlockPos(x, 66, z), OtherworldBlocks.EMBERSTONE.get().m_49966_());
        AbstractPerson miner = person(Occupation.VILLAGER, VillagerType.MINER, 0);
        AbstractPerson farmer = person(Occupation.VILLAGER, VillagerType.FARMER, 0);
        // Of the three persons only the first is a miner with a pickaxe. The farmer has a pickaxe
        // but the wrong job, and the second miner has no pickaxe; neither may ever mine during the
        // 300 ticks.
        AbstractPerson unarmed = person(Occupation.VILLAGER, VillagerType.MINER, 1);
        miner.getInventory().m_19173_(new ItemStack(Items.IRON_PICKAXE));
        farmer.getInventory().m_19173_(new ItemStack(Items.IRON_PICKAXE));
        boolean mined = false;
        for (int i = 0; i < 300; i++) {
            tick(1);
            mined |= running(miner, MinerWorkAction.class);
            assertFalse(running(farmer, MinerWorkAction.class) || running(unarmed, MinerWorkAction.class));
        }
        assertTrue(mined);
        assertInstanceOf(net.minecraft.world.item.PickaxeItem.class, miner.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
    }

    @Test
    void archerShootsWithBowAndStopsMeleeWithoutBowItFightsInMelee() {
        AbstractPerson archer = person(Occupation.SOLDIER, VillagerType.UNEMPLOYED, 0);
        AbstractPerson enemy = person(Occupation.CRIMINAL, VillagerType.UNEMPLOYED, 10);
        // The archer holds a bow and a sword. Ranged attack must win over melee, which the higher
        // priority stops.
        archer.getInventory().m_19173_(new ItemStack(new BowItem(new Item.Properties())));
        archer.getInventory().m_19173_(new ItemStack(Items.IRON_SWORD));
        archer.setFocusedTarget(enemy);
        tick(40);
        assertTrue(running(archer, RangedAttackAction.class));
        assertFalse(running(archer, MeleeFightAction.class), "stopped by the higher priority");
        // At least one arrow owned by the archer must lie within 20 blocks of it.
        assertFalse(level.m_6443_(Arrow.class, archer.m_20191_().m_82400_(20), a -> a.m_19749_() == archer).isEmpty());

        // The fighter stands 20 blocks from the enemy with a pickaxe and a sword but no bow. Melee
        // must run and put the sword, not the pickaxe, in the main hand.
        AbstractPerson fighter = person(Occupation.SOLDIER, VillagerType.UNEMPLOYED, 30);
        fighter.getInventory().m_19173_(new ItemStack(Items.IRON_PICKAXE));
        fighter.getInventory().m_19173_(new ItemStack(Items.IRON_SWORD));
        fighter.setFocusedTarget(enemy);
        tick(4);
        assertFalse(running(fighter, RangedAttackAction.class));
        assertTrue(running(fighter, MeleeFightAction.class));
        assertSame(Items.IRON_SWORD, fighter.m_21120_(InteractionHand.MAIN_HAND).m_41720_(), "wields its weapon");
    }

    @Test
    void criminalParentHitsWhoeverHurtItsChild() {
        AbstractPerson parent = person(Occupation.CRIMINAL, VillagerType.UNEMPLOYED, 0);
        AbstractPerson child = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 2);
        child.m_6863_(true);
        // Parent and child are linked both ways before the hit.
        parent.getPersonData().getChildren().add(child.getIdentity());
        child.getPersonData().getParents().add(parent.getIdentity());
        AbstractPerson attacker = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 5);
        child.m_6469_(child.m_269291_().m_269333_(attacker), 1.0F);
        tick(60);
        // The criminal parent must be what hurt the attacker, must keep the attacker in focus, and
        // must rate it below zero.
        assertSame(parent, attacker.m_21188_());
        assertTrue(attacker.m_21223_() < attacker.m_21233_());
        assertSame(attacker, parent.getFocusedTarget(), "a child's attacker stays in focus after the punch");
        assertTrue(parent.getPersonData().getRelationPoints(attacker) < 0);
    }

    @Test
    void aHitOnASpouseIsDefendedWithOnePunchAndTenPointsOnceUntilTheSpouseForgetsIt() {
        AbstractPerson husband = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 0);
        AbstractPerson wife = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 2);
        husband.getPersonData().setSpouse(wife.getIdentity());
        AbstractPerson attacker = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 5);
        wife.m_6469_(wife.m_269291_().m_269333_(attacker), 1.0F);
        // Within 60 ticks the husband's answer to the hit on his wife is one punch and exactly -10
        // points.
        tick(60);
        float punched = attacker.m_21223_();
        assertTrue(punched < attacker.m_21233_());
        assertEquals(-10, husband.getPersonData().getRelationPoints(attacker));
        // During 100 more ticks the attacker takes no further damage and the points stay at -10,
        // so the defence is not repeated.
        tick(100);
        assertTrue(attacker.m_21223_() >= punched, "no fight on after the punch");
        assertEquals(-10, husband.getPersonData().getRelationPoints(attacker));
        // A second hit on the wife brings the points to -20 within 2 ticks, so the defence runs
        // again.
        wife.m_6469_(wife.m_269291_().m_269333_(attacker), 1.0F);
        tick(2);
        assertEquals(-20, husband.getPersonData().getRelationPoints(attacker), "a new attack, once the first is forgotten, is defended again");
    }

    @Test
    void friendlyAdultsWhoCanBreedBecomeSpousesAndHaveABaby() {
        AbstractPerson man = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 0);
        AbstractPerson woman = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 3);
        man.setMale(true);
        woman.setMale(false);
        // Each side gives the other 25 relation points, and that is enough for both to become
        // spouses and to have one child within 4 ticks.
        man.getPersonData().addRelationPoints(man, woman, 25);
        woman.getPersonData().addRelationPoints(woman, man, 25);
        tick(4);
        assertEquals(woman.getIdentity(), man.getPersonData().getSpouse());
        assertEquals(man.getIdentity(), woman.getPersonData().getSpouse());
        assertEquals(1, woman.getPersonData().getChildren().size());
        // The baby is fetched from the level by the identity stored in the woman's children list.
        AbstractPerson baby = (AbstractPerson) level.m_8791_(woman.getPersonData().getChildren().get(0));
        assertTrue(baby.m_6162_() && baby.getPersonData().isDirectFamilyWith(man));
    }

    @Test
    void childHidesAtHomeWhileItsRaceIsAtWar() {
        AbstractPerson child = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 0);
        child.m_6863_(true);
        // Home is 12 blocks from where the child starts.
        child.setHomePos(new BlockPos(12, 64, 0));
        tick(4);
        assertEquals(AIStates.CORE, child.getAIBrain().getState());
        // A war between ghouls and humans, marked loaded and added to the level's story, must
        // switch the human child's brain from CORE to WAR.
        WarEvent war = new WarEvent("test_war", EnumSet.of(IRaces.Race.GHOUL), EnumSet.of(IRaces.Race.HUMAN));
        war.setLoaded(true);
        Otherworld.getStoryline(level).getStory().addWarEvent(war);
        boolean home = false;
        for (int i = 0; i < 30; i++) {
            tick(1);
            // Counts as home when the value m_123331_ gives for the child's position and home is
            // under 2 at any tick of the 30.
            home |= child.m_20183_().m_123331_(new BlockPos(12, 64, 0)) < 2;
        }
        assertEquals(AIStates.WAR, child.getAIBrain().getState());
        assertTrue(home);
    }

    @Test
    void structurePersonConfrontsPlayerStealingFromItsChest() {
        AbstractPerson guard = person(Occupation.VILLAGER, VillagerType.UNEMPLOYED, 0, MobSpawnType.STRUCTURE);
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(3, 64, 0), Blocks.f_50069_.m_49966_());
        level.m_151523_(chest);
        guard.setChestPos(chest.m_58899_());
        ServerPlayer thief = new ServerPlayer(server, level);
        thief.m_6034_(4, 64, 2);
        // The player stands near the guard's chest but opens nothing for the first 20 ticks, so
        // the defence must stay off.
        server.m_6846_().m_11261_(thief);
        tick(20);
        assertFalse(running(guard, DefendLootFromThiefAction.class), "no chest open");
        // Setting the player's menu to a ChestMenu over the guard's chest is what must start the
        // defence. Within 30 ticks the guard must rate the player at exactly -6 points and hit it.
        thief.f_36096_ = new ChestMenu(null, 1, thief.m_150109_(), chest, 3);
        tick(30);
        assertTrue(running(guard, DefendLootFromThiefAction.class));
        assertEquals(-6, guard.getPersonData().getRelationPoints(thief));
        assertTrue(thief.m_21223_() < thief.m_21233_(), "hit");
    }

    @Test
    void ghoulsNeitherTargetMonstersNorSleep() {
        AbstractPerson soldier = person(Occupation.SOLDIER, VillagerType.UNEMPLOYED, 0);
        AbstractPerson ghoul = OtherworldEntities.GHOUL.get().m_20592_(level, new BlockPos(0, 64, 3), MobSpawnType.EVENT);
        ghoul.setOccupation(Occupation.SOLDIER);
        OtherworldEntities.ZOMBIFIED_HUMAN.get().m_20592_(level, new BlockPos(8, 64, 0), MobSpawnType.EVENT);
        // With a zombified human 8 blocks away, the human soldier may start melee and the ghoul
        // soldier may not.
        assertTrue(action(soldier, MeleeFightAction.class).canStart());
        assertFalse(action(ghoul, MeleeFightAction.class).canStart());

        // After the call with 14000 and a bed placed near both, within 40 ticks m_5803_ must be
        // true for the soldier and false for the ghoul.
        level.m_8615_(14000);
        level.m_46597_(new BlockPos(2, 64, 1), new BedBlock(BlockBehaviour.Properties.m_284310_()).m_49966_());
        tick(40);
        assertTrue(soldier.m_5803_());
        assertFalse(ghoul.m_5803_());
    }
}
