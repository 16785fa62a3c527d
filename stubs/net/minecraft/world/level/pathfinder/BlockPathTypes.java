// Stand-in for Minecraft's BlockPathTypes: kinds of path blocks with their default malus.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), WATER_BORDER(8.0F), LAVA(-1.0F), DANGER_FIRE(8.0F),
    DAMAGE_FIRE(16.0F), DANGER_OTHER(8.0F), DAMAGE_OTHER(-1.0F), DOOR_OPEN(0.0F), DOOR_WOOD_CLOSED(-1.0F), POWDER_SNOW(-1.0F);

    private final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }
}
