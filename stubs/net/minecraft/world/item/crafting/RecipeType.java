// Stand-in for Minecraft's RecipeType (no recipes are run here).
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
}
