/*
 * Derives every occupation check from getOccupation() alone. Each is* test compares against one
 * Occupation constant, shouldArrest joins CRIMINAL and DELINQUENT, and both prison checks default
 * to false.
 */
package net.jaltalix.otherworld.common;

/**
 * Occupation of a person or a player's character.
 */
public interface IOccupation {

    Occupation getOccupation();

    default boolean isVillager() {
        return getOccupation() == Occupation.VILLAGER;
    }

    default boolean isSoldier() {
        return getOccupation() == Occupation.SOLDIER;
    }

    default boolean isCriminal() {
        return getOccupation() == Occupation.CRIMINAL;
    }

    default boolean isDelinquent() {
        return getOccupation() == Occupation.DELINQUENT;
    }

    /**
     * Criminals and delinquents are wanted by soldiers.
     */
    default boolean shouldArrest() {
        return isCriminal() || isDelinquent();
    }

    default boolean isInPrison() {
        return false;
    }

    /**
     * Returns whatever isInPrison returns, so overriding isInPrison alone changes both checks.
     */
    default boolean isImprisoned() {
        return isInPrison();
    }

    enum Occupation {
        VILLAGER, SOLDIER, TRAVELER, DELINQUENT, CRIMINAL
    }

    enum VillagerType {
        UNEMPLOYED, FARMER, MINER
    }
}
