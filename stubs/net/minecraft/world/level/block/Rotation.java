// Stand-in for Minecraft's Rotation: quarter turns of a block around the vertical axis.
package net.minecraft.world.level.block;

public enum Rotation {
    CLOCKWISE_90, COUNTERCLOCKWISE_90
}
