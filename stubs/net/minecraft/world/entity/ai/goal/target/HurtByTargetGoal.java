// Stand-in for Minecraft's HurtByTargetGoal: targets the last attacker (not of the ignored classes), and may call
// nearby mobs of its class to the same target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];
    private LivingEntity lastSeen;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = f_26135_.m_21188_();
        // Compares the attacker itself, where Minecraft's goal compares the hurt timestamp, so a
        // new hit from the same attacker does not start this goal again.
        if (attacker == null || attacker == lastSeen) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(attacker)) return false;
        return m_26150_(attacker, TargetingConditions.m_148352_().m_148355_());
    }

    /** setAlertOthers */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void m_8056_() {
        lastSeen = f_26135_.m_21188_();
        f_26135_.m_6710_(lastSeen);
        f_26137_ = lastSeen;
        if (alertSameType) {
            double range = m_7623_();
            for (Mob other : f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(range, 10.0, range), m -> true)) {
                boolean ignored = false;
                for (Class<?> c : toIgnoreAlert) ignored |= other.getClass() == c;
                if (other != f_26135_ && other.m_5448_() == null && !ignored) other.m_6710_(lastSeen);
            }
        }
    }
}
