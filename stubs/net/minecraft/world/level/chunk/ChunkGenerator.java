// Stand-in for Minecraft's ChunkGenerator: the level's terrain generator (no terrain is generated here).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
