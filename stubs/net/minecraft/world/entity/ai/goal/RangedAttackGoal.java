// Stand-in for Minecraft's RangedAttackGoal: closes in on the target until within the attack radius, and shoots
// every attack interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private final int attackIntervalMin, attackIntervalMax;
    private final float attackRadius;

    public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius) {
        this(mob, speed, interval, interval, radius);
    }

    public RangedAttackGoal(RangedAttackMob mob, double speed, int min, int max, float radius) {
        this.rangedAttackMob = mob;
        this.mob = (Mob) mob;
        this.speedModifier = speed;
        this.attackIntervalMin = min;
        this.attackIntervalMax = max;
        this.attackRadius = radius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        target = t;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return m_8036_() || target.m_6084_() && !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8041_() {
        target = null;
        attackTime = -1;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        double d = mob.m_20280_(target);
        // Stops or chases on distance alone; Minecraft's goal also needs the target seen for 5
        // ticks before stopping, and skips the shot while the target is out of sight.
        if (d > attackRadius * attackRadius) mob.m_21573_().m_5624_(target, speedModifier);
        else mob.m_21573_().m_26573_();
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--attackTime == 0) {
            float f = (float) Math.sqrt(d) / attackRadius;
            rangedAttackMob.m_6504_(target, Mth.m_14036_(f, 0.1F, 1.0F));
            attackTime = Mth.m_14107_(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = Mth.m_14107_(Mth.m_14179_((float) Math.sqrt(d) / attackRadius, attackIntervalMin, attackIntervalMax));
        }
    }
}
