// Stand-in for Minecraft's BlockUtil: the rectangle of matching blocks around a position.
package net.minecraft;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockUtil {
    /**
     * getLargestRectangleAround: walks from center to the low corner of the matching blocks, then
     * measures the run along each axis from there (at most max1 and max2 long).
     */
    public static FoundRectangle m_124334_(BlockPos center, Direction.Axis axis1, int max1, Direction.Axis axis2, int max2, Predicate<BlockPos> matches) {
        BlockPos min = center;
        for (int i = 0; i < max1 && matches.test(step(min, axis1, -1)); i++) min = step(min, axis1, -1);
        for (int i = 0; i < max2 && matches.test(step(min, axis2, -1)); i++) min = step(min, axis2, -1);
        int size1 = 1;
        while (size1 < max1 && matches.test(step(min, axis1, size1))) size1++;
        int size2 = 1;
        while (size2 < max2 && matches.test(step(min, axis2, size2))) size2++;
        return new FoundRectangle(min, size1, size2);
    }

    private static BlockPos step(BlockPos pos, Direction.Axis axis, int n) {
        return pos.m_7918_(axis == Direction.Axis.X ? n : 0, axis == Direction.Axis.Y ? n : 0, axis == Direction.Axis.Z ? n : 0);
    }

    public static class FoundRectangle {
        public final BlockPos minCorner;
        public final int axis1Size;
        public final int axis2Size;

        public FoundRectangle(BlockPos minCorner, int axis1Size, int axis2Size) {
            this.minCorner = minCorner;
            this.axis1Size = axis1Size;
            this.axis2Size = axis2Size;
        }
    }
}
