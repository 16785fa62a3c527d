// Stand-in for Minecraft's LandRandomPos: a random spot around a mob at its height (no terrain or path checks).
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /** getPos */
    @Nullable
    public static Vec3 m_148488_(PathfinderMob mob, int xz, int y) {
        return DefaultRandomPos.around(mob, mob.m_217043_().m_188500_() * Math.PI * 2, xz);
    }
}
