/*
 * Checks CharacterVariation in three ways: RaceVariations.randomize draws each look from its
 * race's palettes, fromBreeding picks the child's race and takes each look from a parent, and
 * save/load round-trips the looks. All tests draw from one RandomSource seeded with 42. JUnit
 * makes a new instance for each test method by default, so every test starts from that same seed.
 * The loops of 20 check many rolls per race, not just one.
 */
package net.jaltalix.otherworld.common.entity.npcs.data;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.common.IRaces.Race;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation.RaceVariations;
import net.minecraft.util.RandomSource;

/**
 * P6: random looks per race, children's looks from their parents, save and load.
 */
class CharacterVariationTest {
    final RandomSource random = RandomSource.m_216335_(42L);

    /**
     * True when value equals any entry of the palette. This is a linear scan over the int array.
     */
    static boolean in(int[] palette, int value) {
        return Arrays.stream(palette).anyMatch(v -> v == value);
    }

    @Test
    void looksAreRolledFromTheRacePalette() {
        for (RaceVariations table : RaceVariations.values()) {
            for (int i = 0; i < 20; i++) {
                CharacterVariation v = RaceVariations.randomize(table.race, random);
                assertEquals(table.race, v.getRace());
                assertTrue(in(table.hairColors, v.getHairColor()) && in(table.skinColors, v.getSkin()) && in(table.eyeColors, v.getEyes()));
                // The attribute flag is required only for races that are not mixed. Mixed races
                // are not checked for it here.
                if (!table.race.isMixedRace()) assertTrue(v.getHasAttribute());
            }
        }
        // a race without a table is rolled, and stored, as human
        assertEquals(Race.HUMAN, RaceVariations.randomize(Race.GHOUL, random).getRace());
    }

    @Test
    void childrenTakeTheirParentsLooksUnlessTheirMixedRaceIsRolledFresh() {
        CharacterVariation human = new CharacterVariation(Race.HUMAN, 0x111111, 0, 0x000000, 0x222222, 0, 0, true);
        CharacterVariation oni = new CharacterVariation(Race.ONI, 0x333333, 0, 0xFEFEFE, 0x444444, 0, 0, true);
        for (int i = 0; i < 20; i++) {
            CharacterVariation child = CharacterVariation.fromBreeding(human, oni, random);
            assertEquals(Race.ONIMAN, child.getRace());
            assertTrue(child.getHairColor() == 0x111111 || child.getHairColor() == 0x333333);
            assertTrue(child.getEyes() == 0x222222 || child.getEyes() == 0x444444);
            // Masking with 0xFFFFFF drops the top byte, so only the low three bytes are compared.
            // Those bytes must then have equal lowest and second-lowest bytes, with the lowest at
            // most 0xFE. For example, 0x7F7F7F passes and 0x80FF7F fails.
            int skin = child.getSkin() & 0xFFFFFF;
            assertTrue((skin & 0xFF) == (skin >> 8 & 0xFF) && (skin & 0xFF) <= 0xFE, Integer.toHexString(skin));
        }
        CharacterVariation fairie = RaceVariations.randomize(Race.FAIRIE, random);
        CharacterVariation fairian = CharacterVariation.fromBreeding(human, fairie, random);
        assertEquals(Race.FAIRIAN, fairian.getRace());
        // A human and a fairie give a FAIRIAN. Its hair is the first FAIRIAN palette entry, not
        // either parent's hair, so this mixed race's looks come from its own table.
        assertEquals(RaceVariations.FAIRIAN.hairColors[0], fairian.getHairColor());
        // Two human parents make no mixed pair, so the child stays HUMAN.
        assertEquals(Race.HUMAN, CharacterVariation.fromBreeding(human, human, random).getRace());
    }

    @Test
    void looksSurviveSaveAndLoadButNotTheZombieFlag() {
        // With the trailing extra true, getSkin reports the stored skin mixed with ZOMBIE_GREEN
        // rather than the raw 0x78E1F3.
        CharacterVariation v = new CharacterVariation(Race.ICEIAN, 0xE1FFFF, 0, 0x78E1F3, 0x439AD9, 0, 0, true, true);
        assertEquals(CharacterVariation.mixColors(0x78E1F3, CharacterVariation.ZOMBIE_GREEN), v.getSkin());
        CharacterVariation loaded = CharacterVariation.load(v.save());
        // save does not carry the zombie flag. So the loaded copy is not a zombie and reports the
        // raw skin, and both copies still save to equal tags.
        assertFalse(loaded.isZombie());
        assertEquals(0x78E1F3, loaded.getSkin());
        assertEquals(v.save(), loaded.save());
        assertEquals(Race.ICEIAN, loaded.getRace());
    }
}
