/*
 * Holds one NPC's looks: a race, hair, skin and eye colours packed as 0xRRGGBB ints, hair-style,
 * face and clothing indices, a special-attribute flag and a zombie flag. RaceVariations keeps a
 * palette per race, and randomize draws every trait from it. fromBreeding either redraws a
 * mixed-race child the same way or takes each trait from one parent and blends the skin. save and
 * load move every trait but the zombie flag through a CompoundTag, while getSkin and getEyes
 * change what a zombie shows without touching the stored colours.
 */
package net.jaltalix.otherworld.common.entity.npcs.data;

import java.util.Arrays;
import java.util.Locale;

import net.jaltalix.otherworld.common.IRaces.Race;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.FastColor;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.DyeColor;

public class CharacterVariation {

    public static final String TAG = "CharacterVariation";
    public static final int MAX_VARIANTS = 4;
    /**
     * Blended half-and-half into the skin colour by getSkin when isZombie is set.
     */
    public static final int ZOMBIE_GREEN = 0x5A7B48;
    protected Race race;
    protected int hairColor;
    protected int hairStyle;
    protected int skinColor;
    protected int eyeColor;
    protected int faceType;
    protected int clothingType;
    protected boolean hasSpecialAttribute;
    /**
     * Left out of save and copyFrom: load always yields false, and copyFrom keeps the target's own
     * value.
     */
    protected boolean isZombie;

    /**
     * Per-race palettes. Each colour array holds candidate 0xRRGGBB values, and the max counts are
     * exclusive bounds for random indices, so a bound of 1, as every entry here has, always yields
     * index 0.
     */
    public enum RaceVariations {
        HUMAN(Race.HUMAN, new int[] { 0, 0x3F2A15, 0x7D4C1A, 0x987949, 0x462314, 0x6E4628, 0xAA7846, 0xC8A05A, 0x8C3C28 },
                1, new int[] { 0xE6BEA0, 0xD2A587, 0xC39678, 0xB48769, 0xAF8C6E, 0xA0735A, 0x8C6450, 0x5A3C28},
                new int[] { 0, 0xAA7259, 0x52692A, 0x288DA7, 0x462D19, 0x5A3C1E, 0x825A28, 0x41698C, 0x2D559B, 0x96A5AF, 0x506E3C}, 1, 1),
        ONI(Race.ONI, new int[] { 0x875520, 0xFAC18F, 0x6F4B3D, 0xEBE6D2, 0xDCD2B9, 0xC3B9AA, 0xD2D2DC }, 1,
                new int[] { 0xC78D79, 0xD7A08C, 0xB47864, 0x9B5F50 }, new int[] { 0x6B201D, 0x780A0A, 0xAA1414, 0xD22828, 0xFF3C3C }, 1, 1),
        /**
         * ONIMAN's palettes mix entries from both the HUMAN and ONI lists.
         */
        ONIMAN(Race.ONIMAN, new int[] { 0, 0x3F2A15, 0x7D4C1A, 0x987949, 0x875520, 0xFAC18F, 0x6F4B3D, 0x462314, 0x6E4628, 0xAA7846, 0xC8A05A, 0x8C3C28,
                0xEBE6D2, 0xDCD2B9, 0xC3B9AA, 0xD2D2DC }, 1,
                new int[] { 0xE6BEA0, 0xD2A587, 0xC39678, 0xB48769, 0xAF8C6E, 0xA0735A, 0x8C6450, 0xC78D79,
                        0xD7A08C, 0xB47864, 0x9B5F50 },
                new int[] { 0, 0xAA7259, 0x52692A, 0x288DA7, 0x6B201D, 0x780A0A, 0xAA1414, 0xD22828, 0xFF3C3C, 0x462D19,
                        0x5A3C1E, 0x825A28, 0x41698C, 0x2D559B, 0x96A5AF, 0x506E3C }, 1, 1),
        ROSEIAN(Race.ROSEIAN, new int[] { 0xD03766 }, 1, new int[] { 0xFCA4A1 }, new int[] { 0xFF87AF }, 1, 1),
        FAIRIE(Race.FAIRIE, new int[] { 0x7A36C8 }, 1, new int[] { 0xF1B5AE }, new int[] { 0x813CD1 }, 1, 1),
        FAIRIAN(Race.FAIRIAN, new int[] { 0x923B90 }, 1, new int[] { 0xF8ABA6 }, new int[] { 0xE6719D }, 1, 1),
        EMBERIAN(Race.EMBERIAN, new int[] { 0xFFA61F }, 1, new int[] { 0x963121 }, new int[] { 0xFF790F }, 1, 1),
        ICEIAN(Race.ICEIAN, new int[] { 0xE1FFFF }, 1, new int[] { 0x78E1F3 }, new int[] { 0x439AD9 }, 1, 1),
        OASIAN(Race.OASIAN, new int[] { 0x5F8539 }, 1, new int[] { 0xC8DFAF }, new int[] { 0x63D1A2 }, 1, 1);

        public final Race race;
        public final int[] hairColors;
        public final int maxHairStyles;
        public final int[] skinColors;
        public final int[] eyeColors;
        public final int maxFaces;
        public final int maxClothes;

        RaceVariations(Race race, int[] hairColors, int maxHairStyles, int[] skinColors,
                       int[] eyeColors, int maxFaces, int maxClothes) {
            this.race = race;
            this.hairColors = hairColors;
            this.maxHairStyles = maxHairStyles;
            this.skinColors = skinColors;
            this.eyeColors = eyeColors;
            this.maxFaces = maxFaces;
            this.maxClothes = maxClothes;
        }

        /**
         * Searches the constants in order. A race with no entry, including null since equals(null)
         * is false, falls back to HUMAN's palettes.
         */
        public static RaceVariations get(Race race) {
            return Arrays.stream(RaceVariations.values()).filter(r -> r.race.equals(race)).findFirst().orElse(HUMAN);
        }

        /**
         * Picks each colour by a random index below its array's length and each style, face and
         * clothing index below its bound. The stored race is the palette's, so an unlisted race is
         * recorded as HUMAN. The special attribute is always on for a race that is not mixed and a
         * coin flip for a mixed one; the zombie flag is false.
         */
        public static CharacterVariation randomize(Race race, RandomSource randomSource) {
            RaceVariations raceVariations = RaceVariations.get(race);
            return new CharacterVariation(raceVariations.race,
                    raceVariations.hairColors[randomSource.m_188503_(raceVariations.hairColors.length)],
                    randomSource.m_188503_(raceVariations.maxHairStyles),
                    raceVariations.skinColors[randomSource.m_188503_(raceVariations.skinColors.length)],
                    raceVariations.eyeColors[randomSource.m_188503_(raceVariations.eyeColors.length)],
                    randomSource.m_188503_(raceVariations.maxFaces), randomSource.m_188503_(raceVariations.maxClothes),
                    !race.isMixedRace() || randomSource.m_188499_());
        }
    }

    public CharacterVariation(Race race, int hairColor, int hairStyle, int skinColor, int eyeColor, int faceType, int clothingType,
                              boolean hasSpecialAttribute, boolean isZombie) {
        this.race = race;
        this.hairColor = hairColor;
        this.hairStyle = hairStyle;
        this.skinColor = skinColor;
        this.eyeColor = eyeColor;
        this.faceType = faceType;
        this.clothingType = clothingType;
        this.hasSpecialAttribute = hasSpecialAttribute;
        this.isZombie = isZombie;
    }

    public CharacterVariation(Race race, int hairColor, int hairStyle, int skinColor, int eyeColor, int faceType, int clothingType,
                              boolean hasSpecialAttribute) {
        // Delegating with isZombie false is how load, randomize and fromBreeding all get a
        // non-zombie variation.
        this(race, hairColor, hairStyle, skinColor, eyeColor, faceType, clothingType, hasSpecialAttribute, false);
    }

    /**
     * A mixed-race child other than ONIMAN is drawn fresh from its race's palettes, ignoring both
     * parents. Otherwise hair colour, hair style, eye colour and face each come whole from one
     * parent chosen by its own coin flip. Skin is interpolated between both parents' skin colours
     * at a random fraction, clothing is a random index for the child's race, and the special
     * attribute is a coin flip; the child is never a zombie.
     */
    public static CharacterVariation fromBreeding(CharacterVariation parent1, CharacterVariation parent2, RandomSource random) {
        Race race = Race.getRaceFromBreeding(parent1.race, parent2.race);
        if (race.isMixedRace() && !race.equals(Race.ONIMAN)) {
            return RaceVariations.randomize(race, random);
        }else {
            return new CharacterVariation(race, random.m_188499_() ? parent1.hairColor : parent2.hairColor,
                    random.m_188499_() ? parent1.hairStyle : parent2.hairStyle,
                    FastColor.ARGB32.m_269105_(random.m_188501_(), parent1.skinColor, parent2.skinColor),
                    random.m_188499_() ? parent1.eyeColor : parent2.eyeColor,
                    random.m_188499_() ? parent1.faceType : parent2.faceType,
                    random.m_188503_(RaceVariations.get(race).maxClothes), random.m_188499_());
        }
    }

    /**
     * hairColor is written under the key hairType, which load reads back; the race goes in as its
     * lowercase constant name.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("race", this.race.name().toLowerCase(Locale.ROOT));
        tag.m_128405_("hairType", this.hairColor);
        tag.m_128405_("hairStyle", this.hairStyle);
        tag.m_128405_("skinColor", this.skinColor);
        tag.m_128405_("eyeColor", this.eyeColor);
        tag.m_128405_("faceType", this.faceType);
        tag.m_128405_("clothingType", this.clothingType);
        tag.m_128379_("hasSpecialAttribute", this.hasSpecialAttribute);
        return tag;
    }

    /**
     * Reverses save: the race name is uppercased and passed to Race.valueOf, which throws
     * IllegalArgumentException for a name matching no constant, and any missing int key reads as
     * 0.
     */
    public static CharacterVariation load(CompoundTag tag) {
        Race race = Race.valueOf(tag.m_128461_("race").toUpperCase(Locale.ROOT));
        int hairColor = tag.m_128451_("hairType");
        int hairStyle = tag.m_128451_("hairStyle");
        int skinColor = tag.m_128451_("skinColor");
        int eyeColor = tag.m_128451_("eyeColor");
        int faceType = tag.m_128451_("faceType");
        int clothingType = tag.m_128451_("clothingType");
        boolean hasSpecialAttribute = tag.m_128471_("hasSpecialAttribute");
        return new CharacterVariation(race, hairColor, hairStyle, skinColor, eyeColor, faceType, clothingType, hasSpecialAttribute);
    }

    /**
     * Overwrites this instance with every trait of variation except isZombie and returns this, so
     * calls can be chained.
     */
    public CharacterVariation copyFrom(CharacterVariation variation) {
        this.race = variation.race;
        this.hairColor = variation.hairColor;
        this.hairStyle = variation.hairStyle;
        this.skinColor = variation.skinColor;
        this.eyeColor = variation.eyeColor;
        this.faceType = variation.faceType;
        this.clothingType = variation.clothingType;
        this.hasSpecialAttribute = variation.hasSpecialAttribute;
        return this;
    }

    public Race getRace() {
        return this.race;
    }

    public boolean isZombie() {
        return this.isZombie;
    }

    public void setZombie(boolean zombie) {
        this.isZombie = zombie;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public int getHairColor() {
        return this.hairColor;
    }

    public void setHairColor(int hairColor) {
        this.hairColor = hairColor;
    }

    public int getHairStyle() {
        return this.hairStyle;
    }

    public void setHairStyle(int hairStyle) {
        this.hairStyle = hairStyle;
    }

    /**
     * For a zombie, averages the stored skin with ZOMBIE_GREEN channel by channel: 0xE6BEA0 gives
     * red (230+90)/2=160, green (190+123)/2=156 and blue (160+72)/2=116, i.e. 0xA09C74.
     */
    public int getSkin() {
        return this.isZombie ? mixColors(this.skinColor, ZOMBIE_GREEN) : this.skinColor;
    }

    public void setSkin(int skinColor) {
        this.skinColor = skinColor;
    }

    /**
     * A zombie always shows the white dye colour's value, whatever eyeColor holds.
     */
    public int getEyes() {
        return this.isZombie ? DyeColor.WHITE.m_41071_() : this.eyeColor;
    }

    public void setEyes(int eyeColor) {
        this.eyeColor = eyeColor;
    }

    public int getFace() {
        return this.faceType;
    }

    public void setFace(int faceType) {
        this.faceType = faceType;
    }

    public int getClothing() {
        return this.clothingType;
    }

    public void setClothing(int clothingType) {
        this.clothingType = clothingType;
    }

    public boolean getHasAttribute() {
        return this.hasSpecialAttribute;
    }

    public void setHasAttribute(boolean hasSpecialAttribute) {
        this.hasSpecialAttribute = hasSpecialAttribute;
    }

    /**
     * Splits a packed colour into red, green and blue fractions from 0 to 1, ignoring any alpha
     * byte; 0x3F2A15 gives 63/255, 42/255 and 21/255, about 0.247, 0.165 and 0.082.
     */
    public static float[] getTextureColors(int color) {
        // Masking before the shift keeps only bits 16 to 23, so a set alpha or sign bit cannot
        // leak into red.
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0xFF00) >> 8;
        int blue = color & 255;
        return new float[]{red / 255.0F, green / 255.0F, blue / 255.0F};
    }

    /**
     * Averages two colours per channel with integer division, which rounds down; any alpha bits
     * are dropped, so the result always fits in 0xRRGGBB.
     */
    public static int mixColors(int color1, int color2) {
        // Extract the individual color components (red, green, blue) from the integer color codes
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        // Blend the color components by averaging
        int r = (r1 + r2) / 2;
        int g = (g1 + g2) / 2;
        int b = (b1 + b2) / 2;

        // Combine the blended color components into a single integer color code
        return (r << 16) | (g << 8) | b;
    }
}
