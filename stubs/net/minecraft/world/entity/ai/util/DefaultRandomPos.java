// Stand-in for Minecraft's DefaultRandomPos: a random spot around a mob at its height (no terrain or path checks).
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    /** getPos: up to xz blocks away in any direction */
    @Nullable
    public static Vec3 m_148403_(PathfinderMob mob, int xz, int y) {
        return around(mob, mob.m_217043_().m_188500_() * Math.PI * 2, xz);
    }

    /** getPosTowards: up to xz blocks away, at most maxAngle off the direction of the target */
    @Nullable
    public static Vec3 m_148412_(PathfinderMob mob, int xz, int y, Vec3 target, double maxAngle) {
        Vec3 dir = target.m_82546_(mob.m_20182_());
        double angle = Math.atan2(dir.f_82481_, dir.f_82479_) + (mob.m_217043_().m_188500_() * 2 - 1) * maxAngle;
        return around(mob, angle, xz);
    }

    static Vec3 around(PathfinderMob mob, double angle, int xz) {
        RandomSource random = mob.m_217043_();
        double dist = 1 + random.m_188500_() * (xz - 1);
        return new Vec3(mob.m_20185_() + Math.cos(angle) * dist, mob.m_20186_(), mob.m_20189_() + Math.sin(angle) * dist);
    }
}
