// Stand-in for Minecraft's VoxelShape: here a single box (or nothing), in block units.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    final boolean empty;
    final double minX, minY, minZ, maxX, maxY, maxZ;

    VoxelShape(boolean empty, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.empty = empty;
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** isEmpty */
    public boolean m_83281_() {
        return empty;
    }

    /** move */
    public VoxelShape m_83216_(double dx, double dy, double dz) {
        return empty ? this : new VoxelShape(false, minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    /** bounds */
    public AABB m_83215_() {
        if (empty) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public boolean equals(Object o) {
        // Shapes with the same box compare equal here, while Minecraft's VoxelShape keeps Object
        // identity equality.
        return o instanceof VoxelShape v && v.empty == empty && v.minX == minX && v.minY == minY && v.minZ == minZ
                && v.maxX == maxX && v.maxY == maxY && v.maxZ == maxZ;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(empty, minX, minY, minZ, maxX, maxY, maxZ);
    }
}
