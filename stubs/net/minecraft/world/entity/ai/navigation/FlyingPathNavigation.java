// Stand-in for Minecraft's FlyingPathNavigation: a flyer's navigation, straight to the target in the air.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    private boolean canOpenDoors, canPassDoors;

    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /** setCanOpenDoors, setCanPassDoors */
    public void m_26440_(boolean v) {
        canOpenDoors = v;
    }

    public void m_26443_(boolean v) {
        canPassDoors = v;
    }

    @Override
    public void m_7638_() {
        // Steers straight at the block centre through anything in the way, unlike Minecraft's
        // flying navigation, which follows a path of nodes.
        if (m_26571_()) return;
        var target = f_26496_.m_77406_();
        double x = target.m_123341_() + 0.5, y = target.m_123342_() + 0.5, z = target.m_123343_() + 0.5;
        if (f_26494_.m_20275_(x, y, z) < 1.0) {
            f_26496_.finish();
            return;
        }
        f_26494_.m_21566_().m_6849_(x, y, z, f_26497_);
    }
}
