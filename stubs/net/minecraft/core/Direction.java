// Stand-in for Minecraft's Direction: the six block faces with their unit steps and axes.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getStepX */
    public int m_122429_() {
        return x;
    }

    /** getStepY */
    public int m_122430_() {
        return y;
    }

    /** getStepZ */
    public int m_122431_() {
        return z;
    }

    /** fromYRot: the horizontal face a rotation looks toward (0 south, 90 west, 180 north, 270 east) */
    public static Direction m_122364_(double yRot) {
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yRot / 90.0D + 0.5D) & 3];
    }

    /** getOpposite */
    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    /** getAxisDirection */
    public AxisDirection m_122421_() {
        return x + y + z > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    /** fromAxisAndDirection */
    public static Direction m_122390_(AxisDirection axisDirection, Axis axis) {
        for (Direction d : values()) if (d.m_122434_() == axis && d.m_122421_() == axisDirection) return d;
        throw new IllegalArgumentException(axisDirection + " " + axis);
    }

    /** getClockWise: the next horizontal face turning right seen from above */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }

    public enum Plane {
        HORIZONTAL;

        /** getRandomDirection */
        public Direction m_235690_(net.minecraft.util.RandomSource random) {
            Direction[] faces = {NORTH, EAST, SOUTH, WEST};
            return faces[random.m_188503_(faces.length)];
        }
    }

    /** getAxis */
    public Axis m_122434_() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    public enum Axis {
        X, Y, Z;

        /** isHorizontal */
        public boolean m_122479_() {
            return this != Y;
        }
    }
}
