// Stand-in for Minecraft's PathNavigation: a path is straight to its target block; each tick the mob's move
// control is set toward it, and the path is done when the mob stands within a block of it.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    /** mob, path, speedModifier */
    protected final Mob f_26494_;
    @Nullable
    protected Path f_26496_;
    protected double f_26497_;
    private boolean canFloat;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    /** createPath */
    @Nullable
    public Path m_7864_(BlockPos pos, int accuracy) {
        // Always a direct path to the block, where Minecraft's createPath searches the level and
        // gives null when no route is found.
        return new Path(pos);
    }

    @Nullable
    public Path m_6570_(Entity entity, int accuracy) {
        return m_7864_(entity.m_20183_(), accuracy);
    }

    @Nullable
    public Path m_26524_(double x, double y, double z, int accuracy) {
        return m_7864_(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), accuracy);
    }

    /** moveTo */
    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(m_26524_(x, y, z, 1), speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26536_(m_6570_(entity, 1), speed);
    }

    public boolean m_26536_(@Nullable Path path, double speed) {
        if (path == null) {
            this.f_26496_ = null;
            return false;
        }
        this.f_26496_ = path;
        this.f_26497_ = speed;
        return true;
    }

    /** getPath, isDone, isInProgress, isStuck, stop */
    @Nullable
    public Path m_26570_() {
        return f_26496_;
    }

    public boolean m_26571_() {
        return f_26496_ == null || f_26496_.m_77392_();
    }

    public boolean m_26572_() {
        return !m_26571_();
    }

    public boolean m_26577_() {
        // Always false; Minecraft's navigation sets this when the mob stalls on its path.
        return false;
    }

    public void m_26573_() {
        this.f_26496_ = null;
    }

    /** setSpeedModifier */
    public void m_26517_(double speed) {
        this.f_26497_ = speed;
    }

    /** setCanFloat */
    public void m_7008_(boolean canFloat) {
        this.canFloat = canFloat;
    }

    /** tick */
    public void m_7638_() {
        if (m_26571_()) return;
        BlockPos target = f_26496_.m_77406_();
        double x = target.m_123341_() + 0.5, y = target.m_123342_(), z = target.m_123343_() + 0.5;
        double dx = x - f_26494_.m_20185_(), dz = z - f_26494_.m_20189_();
        if (dx * dx + dz * dz < 0.25 && Math.abs(y - f_26494_.m_20186_()) < 2.0) {
            f_26496_.finish();
            return;
        }
        f_26494_.m_21566_().m_6849_(x, y, z, f_26497_);
    }
}
