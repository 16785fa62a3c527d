// Stand-in for Minecraft's DismountHelper: where a rider may get off.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DismountHelper {
    /** isBlockFloorValid: a floor height within the block */
    public static boolean m_38439_(double floor) {
        return !Double.isInfinite(floor) && floor < 1.0;
    }

    /** canDismountTo: no block in the box is solid */
    public static boolean m_38456_(Level level, LivingEntity passenger, AABB box) {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_)),
                new BlockPos((int) Math.floor(box.f_82291_ - 1.0E-7), (int) Math.floor(box.f_82292_ - 1.0E-7), (int) Math.floor(box.f_82293_ - 1.0E-7)))) {
            if (!level.m_8055_(pos).m_60795_()) return false;
        }
        return true;
    }
}
