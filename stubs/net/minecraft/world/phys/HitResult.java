// Stand-in for Minecraft's HitResult: what a look or shot hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected HitResult(Vec3 location) {
    }
}
