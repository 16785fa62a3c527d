// Stand-in for Minecraft's GroundPathNavigation: a walking mob's navigation with its door and sun settings.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    private boolean canOpenDoors, canPassDoors, avoidSun;

    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /** setCanOpenDoors, setCanPassDoors, setAvoidSun */
    public void m_26477_(boolean v) {
        canOpenDoors = v;
    }

    public void m_148214_(boolean v) {
        canPassDoors = v;
    }

    public void m_26490_(boolean v) {
        avoidSun = v;
    }
}
