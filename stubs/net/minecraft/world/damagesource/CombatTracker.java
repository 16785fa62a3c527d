// Stand-in for Minecraft's CombatTracker: whether an entity is in a fight (hurt by a living attacker lately).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity mob;
    /** inCombat */
    public boolean f_19281_;
    private int lastDamageTime;

    public CombatTracker(LivingEntity mob) {
        this.mob = mob;
    }

    /** recordDamage: a living attacker starts a fight */
    public void m_289194_(DamageSource source, float amount) {
        this.lastDamageTime = mob.f_19797_;
        if (source.m_7639_() instanceof LivingEntity) {
            this.f_19281_ = true;
        }
    }

    /** recheckStatus: the fight ends 300 ticks after the last hit, or with the mob's death */
    public void m_19296_() {
        if (f_19281_ && (!mob.m_6084_() || mob.f_19797_ - lastDamageTime > 300)) {
            this.f_19281_ = false;
        }
    }
}
