// Stand-in for Minecraft's Path: a straight way to one target block (no pathfinding), done once reached.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    private final BlockPos target;
    private boolean done;

    public Path(BlockPos target) {
        this.target = target;
    }

    /** getTarget */
    public BlockPos m_77406_() {
        return target;
    }

    /** isDone */
    public boolean m_77392_() {
        return done;
    }

    /** Marks the path walked. */
    public void finish() {
        done = true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path p && p.target.equals(target) && p.done == done;
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }
}
