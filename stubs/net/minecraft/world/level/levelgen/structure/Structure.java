// Stand-in for Minecraft's Structure: a kind of structure (nothing is generated in the stand-in).
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
