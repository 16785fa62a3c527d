// Stand-in for Minecraft's BlockPathTypes: kinds of path blocks.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER, DANGER_FIRE, DAMAGE_FIRE, DANGER_OTHER
}
