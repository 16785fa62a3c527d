// Stand-in for Minecraft's SpawnUtil: spawns a mob at a standing place near a position.
package net.minecraft.util;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;

public class SpawnUtil {
    /**
     * trySpawnMob: tries up to `attempts` random columns within xzRange of pos, each searched from yRange above
     * to yRange below for a place the strategy accepts; the mob is created there, its spawn finalized, and it
     * joins the level.
     */
    public static <T extends Mob> Optional<T> m_216403_(EntityType<T> type, MobSpawnType reason, ServerLevel level, BlockPos pos, int attempts, int xzRange, int yRange, Strategy strategy) {
        RandomSource random = level.m_213780_();
        for (int i = 0; i < attempts; i++) {
            int x = pos.m_123341_() + random.m_188503_(2 * xzRange + 1) - xzRange;
            int z = pos.m_123343_() + random.m_188503_(2 * xzRange + 1) - xzRange;
            for (int y = pos.m_123342_() + yRange; y >= pos.m_123342_() - yRange; y--) {
                BlockPos spot = new BlockPos(x, y, z);
                if (!strategy.canSpawnOn(level, spot)) continue;
                T mob = type.m_20615_(level);
                if (mob == null) return Optional.empty();
                mob.m_20035_(spot, 0, 0);
                mob.m_6518_(level, level.m_6436_(spot), reason, null, null);
                level.m_47205_(mob);
                return Optional.of(mob);
            }
        }
        return Optional.empty();
    }

    public enum Strategy {
        /** ON_TOP_OF_COLLIDER: an empty place above a solid block */
        f_216413_;

        boolean canSpawnOn(ServerLevel level, BlockPos pos) {
            return level.m_8055_(pos).m_60795_() && !level.m_8055_(pos.m_7495_()).m_60795_();
        }
    }
}
