// Stand-in for Minecraft's BlockPos: an immutable block position with plain offset math.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** offset */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** above */
    /** containing: the block holding the point */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static BlockPos m_274446_(net.minecraft.world.phys.Vec3 pos) {
        return m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** below(n) */
    public BlockPos m_6625_(int n) {
        return m_7918_(0, -n, 0);
    }

    public BlockPos m_7494_() {
        return m_7918_(0, 1, 0);
    }

    /** above by n */
    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    /** below */
    public BlockPos m_7495_() {
        return m_7918_(0, -1, 0);
    }

    /** relative */
    public BlockPos m_121945_(Direction direction) {
        return m_5484_(direction, 1);
    }

    /** relative by n */
    public BlockPos m_5484_(Direction direction, int n) {
        return m_7918_(direction.m_122429_() * n, direction.m_122430_() * n, direction.m_122431_() * n);
    }

    /** getCenter */
    public net.minecraft.world.phys.Vec3 m_252807_() {
        return net.minecraft.world.phys.Vec3.m_82512_(this);
    }

    /** immutable */
    public BlockPos m_7949_() {
        return this;
    }

    /** mutable */
    public MutableBlockPos m_122032_() {
        return new MutableBlockPos(m_123341_(), m_123342_(), m_123343_());
    }

    /** spiralAround: the positions of the square of the given radius in the plane of the two directions, ring by ring outward */
    public static Iterable<MutableBlockPos> m_121935_(BlockPos center, int radius, Direction first, Direction second) {
        List<MutableBlockPos> list = new ArrayList<>();
        list.add(center.m_122032_());
        for (int r = 1; r <= radius; r++) {
            for (int a = -r; a <= r; a++) {
                for (int b = -r; b <= r; b++) {
                    if (Math.max(Math.abs(a), Math.abs(b)) != r) continue;
                    // Each ring is listed row by row, and each entry is a new object, whereas
                    // Minecraft walks each ring round as a spiral and hands back one reused
                    // mutable position.
                    list.add(center.m_122032_().m_122175_(first, a).m_122175_(second, b));
                }
            }
        }
        return list;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos() {
            this(0, 0, 0);
        }

        /** set: the block containing the point */
        public MutableBlockPos m_122169_(double x, double y, double z) {
            return m_122178_((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        /** set */
        public MutableBlockPos m_122178_(int x, int y, int z) {
            m_142451_(x);
            super.m_142448_(y);
            m_142443_(z);
            return this;
        }

        /** setWithOffset */
        public MutableBlockPos m_122154_(Vec3i pos, int dx, int dy, int dz) {
            return m_122178_(pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz);
        }

        /** setY */
        @Override
        public MutableBlockPos m_142448_(int y) {
            super.m_142448_(y);
            return this;
        }

        /** move */
        public MutableBlockPos m_122173_(Direction direction) {
            return m_122175_(direction, 1);
        }

        /** move by n */
        public MutableBlockPos m_122175_(Direction direction, int n) {
            return m_122178_(m_123341_() + direction.m_122429_() * n, m_123342_() + direction.m_122430_() * n, m_123343_() + direction.m_122431_() * n);
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(m_123341_(), m_123342_(), m_123343_());
        }
    }

    /** betweenClosedStream: every block position the box touches (corners floored) */
    public static java.util.stream.Stream<BlockPos> m_121921_(net.minecraft.world.phys.AABB box) {
        BlockPos a = new BlockPos((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_));
        BlockPos b = new BlockPos((int) Math.floor(box.f_82291_), (int) Math.floor(box.f_82292_), (int) Math.floor(box.f_82293_));
        // Each position in this stream is its own object, whereas Minecraft's stream yields one
        // mutable position that it moves along.
        return ((List<BlockPos>) m_121940_(a, b)).stream();
    }

    /** asLong: x and z in 26 bits each, y in 12 */
    public long m_121878_() {
        return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | ((long) m_123342_() & 0xFFFL);
    }

    /** of(long): the position asLong packed */
    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /** betweenClosed: every position in the box between both corners */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> list = new ArrayList<>();
        // Positions run x fastest, then z, then y, each as a new object. Minecraft runs x, then y,
        // then z, and reuses one mutable cursor, so code relying on the order or on keeping
        // entries sees a difference.
        for (int y = Math.min(a.m_123342_(), b.m_123342_()); y <= Math.max(a.m_123342_(), b.m_123342_()); y++)
            for (int z = Math.min(a.m_123343_(), b.m_123343_()); z <= Math.max(a.m_123343_(), b.m_123343_()); z++)
                for (int x = Math.min(a.m_123341_(), b.m_123341_()); x <= Math.max(a.m_123341_(), b.m_123341_()); x++)
                    list.add(new BlockPos(x, y, z));
        return list;
    }
}
