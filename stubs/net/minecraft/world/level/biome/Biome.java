// Stand-in for Minecraft's Biome: a biome registered by name (its climate data is not used here).
package net.minecraft.world.level.biome;

public class Biome {
}
