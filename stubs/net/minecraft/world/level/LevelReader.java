// Stand-in for Minecraft's LevelReader: a readable level with sky, biomes and loaded chunks. There is no lighting
// engine: a position open to the sky (no block above it) is fully lit, any other is dark.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
    /** The top of the world the sky check looks up to. */
    int SKY_HEIGHT = 320;

    /** isClientSide */
    boolean m_5776_();

    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);

    /** canSeeSky: no block above */
    default boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < SKY_HEIGHT; y++) {
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return false;
        }
        return true;
    }

    /** getRawBrightness: sky light less the darkening */
    default int m_45524_(BlockPos pos, int darkening) {
        return m_45527_(pos) ? Math.max(0, 15 - darkening) : 0;
    }

    /** getMaxLocalRawBrightness */
    default int m_46803_(BlockPos pos) {
        return m_45524_(pos, 0);
    }

    /** hasChunkAt */
    default boolean m_46749_(BlockPos pos) {
        return true;
    }

    /** isAreaLoaded (Forge) */
    default boolean isAreaLoaded(BlockPos center, int range) {
        return true;
    }

    /** registryAccess */
    /** getMinBuildHeight, getMaxBuildHeight */
    default int m_141937_() {
        return -64;
    }

    default int m_151558_() {
        return SKY_HEIGHT;
    }

    /** containsAnyLiquid */
    default boolean m_46855_(net.minecraft.world.phys.AABB box) {
        return BlockPos.m_121921_(box).anyMatch(pos -> !m_6425_(pos).m_76178_());
    }

    /** isUnobstructed: no entity stands in the way (the level knows its entities) */
    default boolean m_45784_(net.minecraft.world.entity.Entity entity) {
        return true;
    }

    /** getBlockFloorHeight: a solid block's top, or 0 over a solid block, or none */
    default double m_45573_(BlockPos pos) {
        if (!m_8055_(pos).m_60795_()) return 1.0;
        return m_8055_(pos.m_7495_()).m_60795_() ? Double.NEGATIVE_INFINITY : 0.0;
    }

    default RegistryAccess m_9598_() {
        return RegistryAccess.BUILTIN;
    }
}
