// Stand-in for Minecraft's BodyRotationControl: the body turns to where the mob faces.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
    private final Mob mob;

    public BodyRotationControl(Mob mob) {
        this.mob = mob;
    }

    /** clientTick */
    public void m_8121_() {
        mob.f_20883_ = mob.m_146908_();
    }
}
