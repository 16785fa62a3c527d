package net.jaltalix.otherworld.common.entity.npcs.ai.brain;

/**
 * The action lists of a brain. CORE runs in peace and WAR while the person's race is at war; the
 * actions under FORCED run in both.
 */
public enum AIStates {
    CORE,
    FORCED,
    WAR
}
