// Stand-in for Minecraft's WorldBorder: a square around a centre.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    /**
     * Centre and size are fixed here; Minecraft's border can be moved and resized.
     */
    private final double centerX = 0.0D, centerZ = 0.0D;
    private final double size = 5.9999968E7D;

    /** isWithinBounds */
    public boolean m_61937_(BlockPos pos) {
        return pos.m_123341_() + 1 > m_61955_() && pos.m_123341_() < m_61957_() && pos.m_123343_() + 1 > m_61956_() && pos.m_123343_() < m_61958_();
    }

    /** getMinX */
    public double m_61955_() {
        return centerX - size / 2;
    }

    /** getMinZ */
    public double m_61956_() {
        return centerZ - size / 2;
    }

    /** getMaxX */
    public double m_61957_() {
        return centerX + size / 2;
    }

    /** getMaxZ */
    public double m_61958_() {
        return centerZ + size / 2;
    }
}
