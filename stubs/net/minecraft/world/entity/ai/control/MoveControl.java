// Stand-in for Minecraft's MoveControl: holds the wanted position and speed; each tick the mob turns to it and
// steps straight toward it at its movement speed (no pathfinding).
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    /** mob, wantedX, wantedY, wantedZ, speedModifier, operation */
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_, f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        if (f_24981_ != Operation.JUMPING) f_24981_ = Operation.MOVE_TO;
    }

    /** tick */
    public void m_8126_() {
        if (f_24981_ == Operation.MOVE_TO) {
            f_24981_ = Operation.WAIT;
            step(false);
        } else {
            f_24974_.m_21564_(0.0F);
        }
    }

    /** Turns to the wanted position and sets the motion to step straight toward it; flyers step in y too. */
    protected void step(boolean vertical) {
        double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
        double dist = Math.sqrt(dx * dx + (vertical ? dy * dy : 0) + dz * dz);
        if (dist < 5.0E-4) {
            f_24974_.m_21564_(0.0F);
            return;
        }
        float yaw = (float) (Mth.m_14136_(dz, dx) * 180.0 / Math.PI) - 90.0F;
        f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
        float speed = (float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_));
        f_24974_.m_7910_(speed);
        double step = Math.min(speed, dist) / dist;
        Vec3 old = f_24974_.m_20184_();
        f_24974_.m_20334_(dx * step, vertical ? dy * step : old.f_82480_, dz * step);
    }

    /** rotlerp: turns from one angle toward another by at most max degrees */
    protected float m_24991_(float from, float to, float max) {
        float d = Mth.m_14177_(to - from);
        if (d > max) d = max;
        if (d < -max) d = -max;
        return from + d;
    }

    public enum Operation {
        WAIT, MOVE_TO, JUMPING
    }
}
