/*
 * Covers the zombified persons: curing one back into a Human, a Human killed by a zombie rising as
 * a ZombifiedHuman, each zombified type healing into its race, and a zombie's death dropping its
 * items and clearing the former person's relations. The helpers zombie() and cure() share one
 * PlayerFixture level and player per test. zombie() adds a ZombifiedHuman at the player's position
 * with 2.0 added to its first coordinate. cure() runs the interaction, ticks until the zombie is
 * removed, and fetches the Human now stored under the zombie's own m_20148_ value.
 */
package net.jaltalix.otherworld.common.entity.npcs.undead;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.PlayerFixture;
import net.jaltalix.otherworld.common.IOccupation.Occupation;
import net.jaltalix.otherworld.common.entity.npcs.Human;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;

/**
 * P5: zombified persons are cured back into their person, drop their inventory, and a former
 * person's final death clears its relations.
 */
class ZombifiedPersonTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a new fixture.
     */
    private final PlayerFixture game = new PlayerFixture();

    private ZombifiedHuman zombie() {
        ZombifiedHuman zombie = OtherworldEntities.ZOMBIFIED_HUMAN.get().m_20615_(game.level);
        zombie.m_6034_(game.player.m_20185_() + 2.0D, game.player.m_20186_(), game.player.m_20189_());
        game.level.m_7967_(zombie);
        return zombie;
    }

    /** Gives the cure to a weakened zombie and ticks the level until the conversion is over. */
    private Human cure(ZombifiedPerson zombie) {
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42436_, 2));
        // Before the effect is added, interacting answers PASS. After m_7292_ adds
        // MobEffects.f_19613_ for 200 ticks, the same interaction succeeds, takes one of the two
        // items and starts converting.
        assertEquals(InteractionResult.PASS, zombie.m_6096_(game.player, InteractionHand.MAIN_HAND));
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200));
        assertEquals(InteractionResult.SUCCESS, zombie.m_6096_(game.player, InteractionHand.MAIN_HAND));
        assertEquals(1, game.player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(zombie.isConverting());
        // Ticks at most 6001 times and stops as soon as m_213877_ reports the zombie removed. If
        // the conversion takes longer, the next assertion fails.
        for (int i = 0; i <= 6000 && !zombie.m_213877_(); i++) game.level.m_8793_(() -> true);
        assertTrue(zombie.m_213877_());
        // The healed person is looked up by the zombie's m_20148_ value, so the conversion hands
        // that value over to the new Human.
        Human person = (Human) game.level.m_8791_(zombie.m_20148_());
        assertTrue(person.m_6084_());
        return person;
    }

    @Test
    void theCureTurnsAWeakenedZombieBackIntoANewPersonWhoThanksTheHealer() {
        ZombifiedHuman zombie = zombie();
        zombie.setMale(false);
        zombie.setOccupation(Occupation.SOLDIER);
        Human person = cure(zombie);
        // Sex and occupation set on the zombie carry over, and the cured person starts with 85
        // relation points towards the curing player.
        assertFalse(person.isMale());
        assertEquals(Occupation.SOLDIER, person.getOccupation());
        assertTrue(person.m_8077_());
        assertEquals(85, person.getPersonData().getRelationPoints(game.player));
    }

    @Test
    void aPersonAZombieKillsRisesAsOneKeepingItsLooksAndIsCuredBackFromItsSavedData() {
        Human former = OtherworldEntities.HUMAN.get().m_20615_(game.level);
        former.setMale(true);
        former.setOccupation(Occupation.TRAVELER);
        former.m_6034_(game.player.m_20185_() + 2.0D, game.player.m_20186_(), game.player.m_20189_());
        former.getInventory().m_19173_(new ItemStack(Items.f_42416_, 3));
        game.level.m_7967_(former);
        // Deals 1000 damage from a source built with a new zombie. The risen ZombifiedHuman is
        // then found under former's own m_20148_ value.
        former.m_6469_(former.m_269291_().m_269333_(zombie()), 1000.0F);
        ZombifiedHuman risen = (ZombifiedHuman) game.level.m_8791_(former.m_20148_());
        // The three items put in former's inventory must turn up in the risen zombie's m_35311_
        // container.
        assertTrue(risen.m_35311_().m_216874_(s -> s.m_150930_(Items.f_42416_) && s.m_41613_() == 3), "carries the inventory");
        ZombifiedHuman loaded = OtherworldEntities.ZOMBIFIED_HUMAN.get().m_20615_(game.level);
        // A fresh zombie loaded from the risen one's tag must save an equal variation. The cure
        // below runs on the risen zombie, which holds former's saved data.
        loaded.m_20258_(risen.m_20240_(new CompoundTag()));
        assertEquals(risen.getVariation().save(), loaded.getVariation().save(), "keeps its looks when loaded");
        Human person = cure(risen);
        assertTrue(person.isMale());
        assertEquals(Occupation.TRAVELER, person.getOccupation());
        // The cured person takes sex and occupation from former, and its m_21223_ equals m_21233_.
        assertEquals(person.m_21233_(), person.m_21223_());
    }

    @Test
    void eachZombifiedRaceHealsIntoAPersonOfItsRace() {
        // Each registered zombified type, healed directly through convertToHealedPerson, must keep
        // its race. The type's id names the failing case.
        for (RegistryObject<? extends EntityType<? extends ZombifiedPerson>> type : OtherworldEntities.ZOMBIFIED) {
            ZombifiedPerson zombie = type.get().m_20615_(game.level);
            game.level.m_7967_(zombie);
            assertEquals(zombie.getRace(), zombie.convertToHealedPerson(game.level).getRace(), type.getId().toString());
        }
    }

    @Test
    void aZombieDropsItsInventoryAndAFormerPersonsDeathClearsItsRelations() {
        Human former = OtherworldEntities.HUMAN.get().m_20615_(game.level);
        Human friend = OtherworldEntities.HUMAN.get().m_20615_(game.level);
        game.level.m_7967_(friend);
        // The friend is added and the level is ticked once before points are given to former.
        game.level.m_8793_(() -> true);
        friend.getPersonData().addRelationPoints(friend, former, 40);
        ZombifiedHuman zombie = zombie();
        // The zombie takes former's m_20148_ value and former's saved tag. The friend's 40 points
        // towards former therefore read back through the zombie itself.
        zombie.m_20084_(former.m_20148_());
        zombie.setSavedNpcData(former.m_20240_(new CompoundTag()));
        zombie.m_35311_().m_19173_(new ItemStack(Items.f_42416_, 3));
        assertEquals(40, friend.getPersonData().getRelationPoints(zombie));

        // Lethal damage from the level's damage sources must clear the friend's points. It must
        // also leave the three items as one ItemEntity in the box around the zombie's block grown
        // by 4.0.
        zombie.m_6469_(game.level.m_269111_().m_269264_(), 1000.0F);
        assertEquals(0, friend.getPersonData().getRelationPoints(zombie));
        ItemEntity drop = game.level.m_6443_(ItemEntity.class, new AABB(zombie.m_20183_()).m_82400_(4.0D), e -> e.m_32055_().m_150930_(Items.f_42416_)).get(0);
        assertEquals(3, drop.m_32055_().m_41613_());
    }
}
