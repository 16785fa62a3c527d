// Stand-in for Minecraft's LookControl: turns the mob's head toward the wanted point, limited per tick.
package net.minecraft.world.entity.ai.control;

import java.util.Optional;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    /** mob, yMaxRotSpeed, xMaxRotAngle, lookAtCooldown, wantedX, wantedY, wantedZ */
    protected final Mob f_24937_;
    protected float f_24938_, f_24939_;
    protected int f_24940_;
    protected double f_24941_, f_24942_, f_24943_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    /** setLookAt */
    public void m_24946_(double x, double y, double z) {
        m_24950_(x, y, z, f_24937_.m_8088_(), f_24937_.m_8132_());
    }

    public void m_24950_(double x, double y, double z, float yMax, float xMax) {
        f_24941_ = x;
        f_24942_ = y;
        f_24943_ = z;
        f_24938_ = yMax;
        f_24939_ = xMax;
        f_24940_ = 2;
    }

    public void m_24960_(Entity entity, float yMax, float xMax) {
        m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMax, xMax);
    }

    /** tick */
    public void m_8128_() {
        // Unlike Minecraft, this tick does not reset the pitch first for mobs that ask for it. It
        // also does not keep the head yaw within the mob's maximum head turn of the body yaw while
        // the mob is navigating.
        if (f_24940_ > 0) {
            f_24940_--;
            m_180897_().ifPresent(y -> f_24937_.f_20885_ = m_24956_(f_24937_.f_20885_, y, f_24938_));
            m_180896_().ifPresent(x -> f_24937_.m_146926_(m_24956_(f_24937_.m_146909_(), x, f_24939_)));
        } else {
            f_24937_.f_20885_ = m_24956_(f_24937_.f_20885_, f_24937_.f_20883_, 10.0F);
        }
    }

    /** getXRotD, getYRotD: the pitch and yaw to the wanted point */
    protected Optional<Float> m_180896_() {
        double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
        double h = Math.sqrt(dx * dx + dz * dz);
        return Math.abs(dy) <= 1.0E-5 && Math.abs(h) <= 1.0E-5 ? Optional.empty() : Optional.of((float) (-(Mth.m_14136_(dy, h) * 180.0 / Math.PI)));
    }

    protected Optional<Float> m_180897_() {
        double dx = f_24941_ - f_24937_.m_20185_(), dz = f_24943_ - f_24937_.m_20189_();
        return Math.abs(dz) <= 1.0E-5 && Math.abs(dx) <= 1.0E-5 ? Optional.empty() : Optional.of((float) (Mth.m_14136_(dz, dx) * 180.0 / Math.PI) - 90.0F);
    }

    /** rotateTowards */
    protected float m_24956_(float from, float to, float max) {
        float d = Mth.m_14177_(to - from);
        return from + Math.max(-max, Math.min(max, d));
    }
}
