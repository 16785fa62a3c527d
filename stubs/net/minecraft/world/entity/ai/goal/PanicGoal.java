// Stand-in for Minecraft's PanicGoal: a hurt, freezing or burning mob runs to a random spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    /** mob, speedModifier, posX, posY, posZ */
    protected final PathfinderMob f_25684_;
    protected final double f_25685_;
    protected double f_25686_, f_25687_, f_25688_;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.f_25684_ = mob;
        this.f_25685_ = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return m_202729_() && m_25702_();
    }

    /** shouldPanic */
    protected boolean m_202729_() {
        return f_25684_.m_21188_() != null || f_25684_.m_146890_() || f_25684_.m_6060_();
    }

    /** findRandomPosition */
    protected boolean m_25702_() {
        // Never fails here; Minecraft's goal asks DefaultRandomPos for the spot, can find none,
        // and sends a burning mob toward water first.
        var r = f_25684_.m_217043_();
        f_25686_ = f_25684_.m_20185_() + r.m_188503_(11) - 5;
        f_25687_ = f_25684_.m_20186_();
        f_25688_ = f_25684_.m_20189_() + r.m_188503_(11) - 5;
        return true;
    }

    @Override
    public void m_8056_() {
        f_25684_.m_21573_().m_26519_(f_25686_, f_25687_, f_25688_, f_25685_);
    }

    @Override
    public boolean m_8045_() {
        return !f_25684_.m_21573_().m_26571_();
    }
}
