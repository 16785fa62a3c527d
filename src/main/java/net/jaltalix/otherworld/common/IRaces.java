package net.jaltalix.otherworld.common;

/**
 * Race of a person or a player's character, with the rules that follow from it.
 */
public interface IRaces extends IVariant {

    Race getRace();

    default boolean isHuman() {
        return getRace() == Race.HUMAN;
    }

    default boolean isRoseian() {
        return getRace() == Race.ROSEIAN;
    }

    default boolean isEmberian() {
        return getRace() == Race.EMBERIAN;
    }

    default boolean isIceian() {
        return getRace() == Race.ICEIAN;
    }

    default boolean isGhoul() {
        return getRace() == Race.GHOUL;
    }

    default boolean isMixedRace() {
        return getRace().isMixedRace();
    }

    /**
     * Only races with variant textures (hair, clothing) are drawn through the variant layers.
     */
    default boolean canHaveVariant() {
        return getRace().canHaveVariant();
    }

    default boolean isAggressiveRace() {
        return getRace().isAggressive();
    }

    default boolean hasFireResistance() {
        return getRace() == Race.EMBERIAN;
    }

    default boolean hasFreezeResistance() {
        return getRace() == Race.ICEIAN;
    }

    /**
     * Whether soldiers of this race may be female. Without this, soldiers are always male.
     */
    default boolean hasFemaleSoldiers() {
        return false;
    }

    enum Race {
        HUMAN(null, null, true, false),
        ONI(null, null, true, true),
        ROSEIAN(null, null, false, false),
        FAIRIE(null, null, false, false),
        EMBERIAN(null, null, false, false),
        ICEIAN(null, null, false, false),
        GHOUL(null, null, false, true),
        ONIMAN(HUMAN, ONI, true, false),
        FAIRIAN(HUMAN, FAIRIE, false, false),
        OASIAN(EMBERIAN, ICEIAN, false, false);

        private final Race parent1;
        private final Race parent2;
        private final boolean canHaveVariant;
        private final boolean aggressive;

        Race(Race parent1, Race parent2, boolean canHaveVariant, boolean aggressive) {
            this.parent1 = parent1;
            this.parent2 = parent2;
            this.canHaveVariant = canHaveVariant;
            this.aggressive = aggressive;
        }

        public boolean canHaveVariant() {
            return this.canHaveVariant;
        }

        public boolean isAggressive() {
            return this.aggressive;
        }

        /**
         * A mixed race is the child race of two different parent races.
         */
        public boolean isMixedRace() {
            return this.parent1 != null;
        }

        /**
         * Same races give their own race, a pair of parent races gives their mixed race (in either
         * order), and any other pair gives the first parent's race.
         */
        public static Race getRaceFromBreeding(Race race1, Race race2) {
            if (race1 == race2) return race1;
            for (Race race : values()) {
                if ((race.parent1 == race1 && race.parent2 == race2) || (race.parent1 == race2 && race.parent2 == race1))
                    return race;
            }
            return race1;
        }
    }
}
