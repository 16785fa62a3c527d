/*
 * Exercises each creature through the level and player of a PlayerFixture built for each test
 * instance. spawn creates a creature from its registered type and then sets its exact position.
 * tick and tickUntil advance the level one tick at a time. reload saves a creature to a tag and
 * loads it into a new, unadded entity of the same type. use clicks a creature with a stack in the
 * player's main hand, race sets the player's race, and count counts entities of a class in a fixed
 * box. The constructor sets the player at (0.5, 64, 0.5), and spawn positions in the tests are
 * laid out around that spot.
 */
package net.jaltalix.otherworld.common.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.PlayerFixture;
import net.jaltalix.otherworld.common.IRaces.Race;
import net.jaltalix.otherworld.common.IWorlds.Worlds;
import net.jaltalix.otherworld.common.entity.npcs.Iceian;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.common.world.structure.OtheranVillageStructure;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;

/**
 * C1-C13: each creature spawned from its registered type, ticked, hurt and interacted with by the player, and saved
 * and loaded.
 */
class CreaturesTest {
    private final PlayerFixture game = new PlayerFixture();

    CreaturesTest() {
        game.player.m_6034_(0.5, 64, 0.5);
    }

    private <T extends Entity> T spawn(RegistryObject<EntityType<T>> type, double x, double y, double z) {
        // The type spawns at the block holding the coordinates, and the next line then sets the
        // exact fractional position.
        T entity = type.get().m_20592_(game.level, BlockPos.m_274561_(x, y, z), MobSpawnType.SPAWN_EGG);
        entity.m_6034_(x, y, z);
        return entity;
    }

    private void tick(int ticks) {
        // The supplier passed to each level tick always returns true.
        for (int i = 0; i < ticks; i++) game.level.m_8793_(() -> true);
    }

    private boolean tickUntil(int ticks, BooleanSupplier done) {
        // The condition is checked before every tick, and its final value is returned. A condition
        // that already holds returns true without ticking, and one that never holds returns false
        // after the given number of ticks.
        for (int i = 0; i < ticks && !done.getAsBoolean(); i++) tick(1);
        return done.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    private <T extends Entity> T reload(T entity) {
        CompoundTag tag = new CompoundTag();
        // Saving must succeed. The copy is built from the same type in the fixture level and reads
        // the tag, but it is never added to the level, so the tests compare only its saved state.
        assertTrue(entity.m_20223_(tag));
        T copy = (T) entity.m_6095_().m_20615_(game.level);
        copy.m_20258_(tag);
        return copy;
    }

    private boolean use(Entity entity, ItemStack stack) {
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return entity.m_6096_(game.player, InteractionHand.MAIN_HAND).m_19077_();
    }

    private void race(Race race) {
        PowerUtils.accessPlayerCharacter(game.player).choose(race, true, RandomSource.m_216327_());
    }

    private <T extends Entity> long count(Class<T> type) {
        // The box spans -100 to 100 in x and z, and -64 to 320 in y.
        return game.level.m_6443_(type, new AABB(-100, -64, -100, 100, 320, 100), e -> true).size();
    }

    @Test
    void yetiStandsAtNonIceiansOnlyAndFreezesWhatItHits() {
        game.player.m_150110_().f_35937_ = true;
        Yeti yeti = spawn(OtherworldEntities.YETI, 3.5, 64, 0.5);
        race(Race.ICEIAN);
        // After three ticks with the player as an Iceian the yeti sits. Two ticks after the player
        // becomes Human it stands and is still in its pose transition.
        tick(3);
        assertEquals(Pose.SITTING, yeti.m_20089_());
        race(Race.HUMAN);
        tick(2);
        assertEquals(Pose.STANDING, yeti.m_20089_());
        assertTrue(yeti.isInPoseTransition());
        Goateer victim = spawn(OtherworldEntities.GOATEER, 4.5, 64, 0.5);
        assertTrue(yeti.m_7327_(victim));
        // A hit on the goateer must succeed and leave the value read back between 360 and 480.
        assertTrue(victim.m_146888_() >= 360 && victim.m_146888_() <= 480);
        yeti.m_7870_(70);
        // The value 70 and the pose transition must both survive a reload.
        Yeti copy = reload(yeti);
        assertEquals(70, copy.m_6784_());
        assertTrue(copy.isInPoseTransition());
    }

    @Test
    void grizzlyIsTamedSaddledArmouredRiddenAndImmune() {
        Grizzly bear = spawn(OtherworldEntities.GRIZZLY, 2.5, 64, 0.5);
        bear.m_6863_(true);
        ItemStack berries = new ItemStack(OtherworldItems.THORNBERRY.get(), 64);
        // Feeds up to 60 berries until the bear is tamed. Each feed takes exactly one berry, so
        // after feed i, 63 - i berries remain.
        for (int i = 0; i < 60 && !bear.m_21824_(); i++) {
            use(bear, berries);
            assertEquals(63 - i, berries.m_41613_(), "a berry a feed");
        }
        assertTrue(bear.m_21830_(game.player));
        bear.m_146762_(0);
        assertTrue(use(bear, new ItemStack(Items.f_42450_)));
        assertTrue(bear.m_6254_());
        double armor = bear.m_21133_(Attributes.f_22284_);
        assertTrue(use(bear, new ItemStack(OtherworldItems.GRIZZLY_ARMOR.get())));
        // Armour raises the bear's armour attribute by 5 and uses up the stack in hand. The
        // empty-hand click after it mounts the player.
        assertEquals(armor + 5, bear.m_21133_(Attributes.f_22284_));
        assertTrue(game.player.m_21205_().m_41619_());
        assertTrue(use(bear, ItemStack.f_41583_));
        assertSame(bear, game.player.m_20202_());
        assertSame(game.player, bear.m_6688_());
        game.player.m_146922_(0);
        // With yaw 0 and forward input 1, five ticks must carry the ridden bear more than 0.3
        // along z.
        game.player.f_20902_ = 1;
        double z = bear.m_20189_();
        tick(5);
        assertTrue(bear.m_20189_() > z + 0.3, "ridden forward to " + bear.m_20189_());
        float health = bear.m_21223_();
        // Both damage types must be refused, leaving health unchanged.
        assertFalse(bear.m_6469_(game.level.m_269111_().m_269079_(DamageTypes.f_268469_, null, null), 4));
        assertFalse(bear.m_6469_(game.level.m_269111_().m_269079_(DamageTypes.f_268440_, null, null), 4));
        assertEquals(health, bear.m_21223_());
        Grizzly copy = reload(bear);
        assertTrue(copy.m_6254_() && copy.isArmored() && copy.m_21830_(game.player));
        assertEquals(armor + 5, copy.m_21133_(Attributes.f_22284_));
    }

    @Test
    void spawnRulesKeepAggressiveAnimalsOutOfOtheranStructuresAndIceCubesOutOfPeaceful() {
        game.level.setDifficulty(Difficulty.PEACEFUL);
        for (int i = 0; i < 20; i++) {
            // Checked 20 times because the spawn rule is given the level's random source. In
            // peaceful difficulty an ice cube must fail every time.
            assertFalse(SpawnPlacements.m_217074_(OtherworldEntities.ICE_CUBE.get(), game.level, MobSpawnType.NATURAL, BlockPos.f_121853_, game.level.f_46441_));
        }
        // The structure box spans -20 to 20 in x and z. By the test name, a natural grizzly spawn
        // at (5, 64, 5), inside the box, is removed, while a feral wolf at (30, 64, 30), outside
        // it, and a spawn-egg grizzly inside it both remain.
        game.level.m_215010_().addStructure(new OtheranVillageStructure(), new AABB(-20, 0, -20, 20, 128, 20));
        assertTrue(OtherworldEntities.GRIZZLY.get().m_20592_(game.level, new BlockPos(5, 64, 5), MobSpawnType.NATURAL).m_213877_());
        assertFalse(OtherworldEntities.FERAL_WOLF.get().m_20592_(game.level, new BlockPos(30, 64, 30), MobSpawnType.NATURAL).m_213877_());
        assertFalse(OtherworldEntities.GRIZZLY.get().m_20592_(game.level, new BlockPos(5, 64, 5), MobSpawnType.SPAWN_EGG).m_213877_());
    }

    @Test
    void emberDragonKeepsToItsHeightBandAndShootsFireballs() {
        EmberDragon dragon = spawn(OtherworldEntities.EMBER_DRAGON, 0.5, 400, 0.5);
        // A dragon started at y 400 must be below 330 after 400 ticks.
        tick(400);
        assertTrue(dragon.m_20186_() < 330, "dragon at " + dragon.m_20186_());
        dragon.m_6034_(0.5, 80, 0.5);
        Goateer prey = spawn(OtherworldEntities.GOATEER, 10.5, 64, 0.5);
        // Being hurt by the goateer must make the goateer the dragon's target, and a fireball must
        // appear within 400 ticks.
        dragon.m_6469_(game.level.m_269111_().m_269333_(prey), 1);
        assertSame(prey, dragon.m_5448_());
        assertTrue(tickUntil(400, () -> count(SmallFireball.class) > 0));
        assertEquals(dragon.m_21233_(), reload(dragon).m_21233_());
        dragon.m_146870_();
        // An Emberian is swooped at and bitten, also on ground above a quarter of the level's height.
        race(Race.EMBERIAN);
        game.player.m_6034_(10.5, 100, 0.5);
        EmberDragon swooper = spawn(OtherworldEntities.EMBER_DRAGON, 0.5, 110, 0.5);
        swooper.m_6710_(game.player);
        float health = game.player.m_21223_();
        // The dragon, set to target the Emberian player ten blocks below it, must hurt the player
        // within 2000 ticks.
        assertTrue(tickUntil(2000, () -> game.player.m_21223_() < health), "dragon at " + swooper.m_20182_());
    }

    @Test
    void feralWolfHuntsItsPreyAndWontBeTamed() {
        FeralWolf wolf = spawn(OtherworldEntities.FERAL_WOLF, 4.5, 64, 0.5);
        spawn(OtherworldEntities.GOATEER, 3.5, 64, 2.5);
        // The goateer is spawned near the wolf, but the wolf's first target must be the player.
        assertTrue(tickUntil(200, () -> wolf.m_5448_() != null));
        assertSame(game.player, wolf.m_5448_());
        wolf.m_21828_(game.player);
        // Feeding fails, and the wolf ends neither tamed nor in love, even after m_21828_ was
        // called with the player. It stays untamed after a reload with howling set.
        assertFalse(use(wolf, new ItemStack(Items.f_42405_)));
        assertFalse(wolf.m_21824_() || wolf.m_27593_());
        wolf.setHowling(true);
        assertFalse(reload(wolf).m_21824_());
    }

    @Test
    void feralWolfHuntsRacePersons() {
        // The player is moved 200 blocks away along z, leaving the Iceian as the nearby prey.
        game.player.m_6034_(0.5, 64, 200.5);
        FeralWolf wolf = spawn(OtherworldEntities.FERAL_WOLF, 4.5, 64, 0.5);
        spawn(OtherworldEntities.ICEIAN, 5.5, 64, 0.5);
        assertTrue(tickUntil(200, () -> wolf.m_5448_() != null));
        assertTrue(wolf.m_5448_() instanceof Iceian, "hunts " + wolf.m_5448_());
    }

    @Test
    void goateerRamsWhoHurtsIt() {
        Goateer goat = spawn(OtherworldEntities.GOATEER, 4.5, 64, 0.5);
        goat.m_6469_(game.level.m_269111_().m_269333_(game.player), 1);
        float health = game.player.m_21223_();
        assertTrue(tickUntil(200, () -> game.player.m_21223_() < health));
        // The ram costs the player exactly 5 health and throws the player with horizontal speed
        // above 0.5.
        assertEquals(health - 5, game.player.m_21223_(), 0.001);
        assertTrue(game.player.m_20184_().m_165924_() > 0.5);
        assertEquals(goat.m_21223_(), reload(goat).m_21223_());
        // A kid now and then rams another kid, not itself.
        Goateer kid = spawn(OtherworldEntities.GOATEER, 8.5, 64, 5.5);
        Goateer other = spawn(OtherworldEntities.GOATEER, 10.5, 64, 5.5);
        kid.m_6863_(true);
        other.m_6863_(true);
        assertTrue(tickUntil(4000, () -> {
            // While the kid reads false on m_5912_, the other kid is moved 2 blocks +z of it to
            // stay in reach. The check passes once the kid reports the other as its m_21214_
            // entity.
            if (!kid.m_5912_()) other.m_6034_(kid.m_20185_(), 64, kid.m_20189_() + 2);
            return kid.m_21214_() == other;
        }));
    }

    @Test
    void crystlingHeadBlockAndFoodFollowItsWorld() {
        // A crystling in the default level is ROSEIA. After the biome switch a new one is EMBERIA,
        // eats spiceroot but not roserye seeds, carries a magma crystal as its head block and
        // keeps its world through a reload.
        assertEquals(Worlds.ROSEIA, spawn(OtherworldEntities.CRYSTLING, 2.5, 64, 0.5).getWorldType());
        game.level.setBiome(Biomes.holder(Biomes.f_48203_));
        Crystling crystling = spawn(OtherworldEntities.CRYSTLING, 2.5, 64, 0.5);
        assertEquals(Worlds.EMBERIA, crystling.getWorldType());
        assertTrue(crystling.m_6898_(new ItemStack(OtherworldItems.SPICEROOT_SEEDS.get())));
        assertFalse(crystling.m_6898_(new ItemStack(OtherworldItems.ROSERYE_SEEDS.get())));
        assertTrue(crystling.m_5825_());
        assertSame(OtherworldBlocks.MAGMA_CRYSTAL.get(), crystling.getHeadBlock().m_60734_());
        Crystling copy = reload(crystling);
        assertEquals(Worlds.EMBERIA, copy.getWorldType());
        // After 100 damage, a magma crystal item must lie within a block of the crystling's box.
        crystling.m_6469_(game.level.m_269111_().m_269264_(), 100);
        assertTrue(game.level.m_6443_(ItemEntity.class, crystling.m_20191_().m_82400_(1), e -> true).stream()
                .anyMatch(e -> e.m_32055_().m_150930_(OtherworldBlocks.MAGMA_CRYSTAL.get().m_5456_())));
        // It is tempted by its own world's food from six blocks off.
        Crystling tempted = spawn(OtherworldEntities.CRYSTLING, 6.5, 64, 0.5);
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OtherworldItems.SPICEROOT_SEEDS.get()));
        // A crystling spawned six blocks off must close to under 9 by the measure read within 30
        // ticks, drawn by the spiceroot seeds in the player's hand.
        assertTrue(tickUntil(30, () -> tempted.m_20280_(game.player) < 9));
    }

    @Test
    void crystlingKeepsItsVariantWhenNoneIsSavedAndRefusesAnUnknownOne() {
        Crystling crystling = OtherworldEntities.CRYSTLING.get().m_20615_(game.level);
        crystling.setWorldType(Worlds.GLACEIA);
        // The crystling is built without being added to the level.
        assertFalse(crystling.m_142079_());
        CompoundTag tag = crystling.m_20240_(new CompoundTag());
        tag.m_128473_("Variant");
        // Loading a tag without Variant leaves the world type as it was, while an unrecognised
        // Variant name throws IllegalArgumentException.
        crystling.m_20258_(tag);
        assertEquals(Worlds.GLACEIA, crystling.getWorldType());
        tag.m_128359_("Variant", "NOWHERE");
        assertThrows(IllegalArgumentException.class, () -> crystling.m_20258_(tag));
    }

    @Test
    void iceCubeHurtsWhatTouchesItWithItsExtraDamage() {
        IceCube cube = spawn(OtherworldEntities.ICE_CUBE, 0.5, 64, 0.5);
        // At size 2 the cube's armour attribute reads 6, and a single tick of touching the player
        // at the same spot costs exactly 4 health.
        cube.m_7839_(2, true);
        assertEquals(6, cube.m_21133_(Attributes.f_22284_));
        float health = game.player.m_21223_();
        tick(1);
        assertEquals(health - 4, game.player.m_21223_(), 0.001);
        assertEquals(2, reload(cube).m_33632_());
    }

    @Test
    void phlympIsSaddledRiddenAndJumpsWhenCharged() {
        Phlymp phlymp = spawn(OtherworldEntities.PHLYMP, 1.5, 70, 0.5);
        // Unridden, it wanders along a path for more than a tick.
        int[] pathing = {0};
        // pathing[0] counts how many ticks in a row m_26572_ is true and resets to 0 otherwise.
        // The check passes on the 10th tick in a row.
        assertTrue(tickUntil(2000, () -> (pathing[0] = phlymp.m_21573_().m_26572_() ? pathing[0] + 1 : 0) >= 10));
        phlymp.m_6034_(1.5, 70, 0.5);
        assertTrue(use(phlymp, new ItemStack(Items.f_42450_)));
        assertTrue(phlymp.m_6254_());
        assertTrue(use(phlymp, ItemStack.f_41583_));
        assertSame(game.player, phlymp.m_6688_());
        // A charge of 90 must put the phlymp into LONG_JUMPING on the next tick and raise its y.
        phlymp.m_7888_(90);
        double y = phlymp.m_20186_();
        tick(1);
        assertEquals(Pose.LONG_JUMPING, phlymp.m_20089_());
        assertTrue(phlymp.m_20186_() > y);
        assertTrue(reload(phlymp).m_6254_());
    }

    @Test
    void pyroboarShootsFireballsButSparesEmberians() {
        for (Race race : new Race[] {Race.EMBERIAN, Race.HUMAN}) {
            race(race);
            Pyroboar boar = spawn(OtherworldEntities.PYROBOAR, 12.5, 64, 0.5);
            boar.m_6710_(game.player);
            // A fresh boar targets the player each round. A fireball must appear within 100 ticks
            // only when the player is Human, and each boar is removed before the next round.
            assertEquals(race == Race.HUMAN, tickUntil(100, () -> count(SmallFireball.class) > 0));
            boar.m_146870_();
        }
        // Two fed pyroboars have young.
        for (int i = 0; i < 2; i++) assertTrue(use(spawn(OtherworldEntities.PYROBOAR, 4.5 + i, 64, 4.5), new ItemStack(Items.f_42405_)));
        assertTrue(tickUntil(200, () -> count(Pyroboar.class) == 3));
    }

    @Test
    void roseQuartzGolemTrustsOnePlayerChangesMoodAndHeals() {
        RoseQuartzGolem golem = null;
        // Spawns up to 40 golems, feeding each jam, until one trusts the player. Every feed must
        // succeed and leave the golem HAPPY.
        for (int i = 0; i < 40 && (golem == null || !golem.isTrustedPlayer(game.player)); i++) {
            golem = spawn(OtherworldEntities.ROSE_QUARTZ_GOLEM, 3.5, 64, 0.5);
            assertTrue(use(golem, new ItemStack(OtherworldItems.QUARTZBERRY_JAM.get())));
            assertEquals(RoseQuartzGolem.Mood.HAPPY, golem.getMood());
        }
        assertTrue(golem.isTrustedPlayer(game.player));
        // Once the golem trusts the player, more jam is refused. Two ticks later the player has
        // MobEffects.f_19605_ and the golem has MobEffects.f_19619_.
        assertFalse(use(golem, new ItemStack(OtherworldItems.QUARTZBERRY_JAM.get())));
        tick(2);
        assertTrue(game.player.m_21023_(MobEffects.f_19605_));
        assertTrue(golem.m_21023_(MobEffects.f_19619_));
        assertTrue(reload(golem).isTrustedPlayer(game.player));
        tick(300);
        // After 300 more ticks the mood falls back to IDLE, and a hit from the player clears the
        // trust.
        assertEquals(RoseQuartzGolem.Mood.IDLE, golem.getMood());
        golem.m_6469_(game.level.m_269111_().m_269333_(game.player), 1);
        assertFalse(golem.hasTrustedPlayer());
    }

    @Test
    void snowpakaEatsAndCarriesAChest() {
        Snowpaka snowpaka = spawn(OtherworldEntities.SNOWPAKA, 2.5, 64, 0.5);
        snowpaka.m_6863_(true);
        assertTrue(use(snowpaka, new ItemStack(OtherworldItems.ICEBRUSSEL.get())));
        // One icebrussel must leave the value read back at -24000 + 200, that is -23800, with
        // m_30624_ reading 3.
        assertEquals(-24000 + 200, snowpaka.m_146764_());
        assertEquals(3, snowpaka.m_30624_());
        snowpaka.m_146762_(0);
        use(snowpaka, new ItemStack(Items.f_42009_));
        // The chest is refused until m_30637_ is called with the player, and is then accepted. The
        // chest, m_30614_ and the saddle flag all survive a reload.
        assertFalse(snowpaka.m_30502_());
        snowpaka.m_30637_(game.player);
        assertTrue(use(snowpaka, new ItemStack(Items.f_42009_)));
        assertTrue(snowpaka.m_30502_());
        Snowpaka copy = reload(snowpaka);
        assertTrue(copy.m_30502_() && copy.m_30614_() && copy.m_6254_());
    }

    @Test
    void whispGivesABuffAndItsItemOnce() {
        Whisp whisp = spawn(OtherworldEntities.WHISP, 1.5, 65, 0.5);
        // An empty-hand click must remove the whisp, give the player exactly one effect, whose
        // type reads true on m_19486_, and drop exactly one whisp item within a block of it.
        assertTrue(use(whisp, ItemStack.f_41583_));
        assertTrue(whisp.m_213877_());
        assertEquals(1, game.player.m_21220_().size());
        assertTrue(game.player.m_21220_().iterator().next().m_19544_().m_19486_());
        assertEquals(1, game.level.m_6443_(ItemEntity.class, whisp.m_20191_().m_82400_(1), e -> e.m_32055_().m_150930_(OtherworldItems.WHISP.get())).size());
        Whisp slain = spawn(OtherworldEntities.WHISP, 1.5, 65, 0.5);
        slain.m_6469_(game.level.m_269111_().m_269264_(), 100);
        assertTrue(slain.m_213877_(), "a killed whisp vanishes");
    }

    @Test
    void fairlingComesOutOfItsNestAsStoredAndOnlyReproducersBreed() {
        // Two fairlings can breed and one cannot. Each is loaded from a tag holding the first
        // spawn item in hand, Age 0 or -24000, and the matching Reproduce flag, and is then added
        // to the level.
        for (boolean reproduce : new boolean[] {true, true, false}) {
            CompoundTag tag = new CompoundTag();
            ListTag hands = new ListTag();
            hands.add(new ItemStack(Fairling.SPAWN_ITEMS.get(0)).m_41739_(new CompoundTag()));
            tag.m_128365_("HandItems", hands);
            tag.m_128405_("Age", reproduce ? 0 : -24000);
            tag.m_128379_("Reproduce", reproduce);
            Fairling fairling = OtherworldEntities.FAIRLING.get().m_20615_(game.level);
            fairling.m_20258_(tag);
            game.level.m_7967_(fairling);
            assertTrue(fairling.m_21205_().m_150930_(Fairling.SPAWN_ITEMS.get(0)));
            // Only the non-reproducing fairling comes out as young. After its age is set to 0 and
            // it is fed, only a reproducer is in love.
            assertEquals(!reproduce, fairling.m_6162_());
            fairling.m_146762_(0);
            use(fairling, new ItemStack(Items.f_42405_));
            assertEquals(reproduce, fairling.m_27593_());
            assertEquals(reproduce, reload(fairling).m_5957_() || fairling.m_27593_());
        }
        // The two in love go to each other and breed.
        assertTrue(tickUntil(200, () -> count(Fairling.class) == 4));
    }
}
