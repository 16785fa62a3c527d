// Stand-in for Minecraft's DimensionType: here only how far one block of this dimension reaches in coordinates.
package net.minecraft.world.level.dimension;

public record DimensionType(double coordinateScale) {
    /** getTeleportationScale */
    public static double m_63908_(DimensionType from, DimensionType to) {
        return from.coordinateScale / to.coordinateScale;
    }
}
