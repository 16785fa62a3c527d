// Stand-in for Minecraft's TargetingConditions: who a looker may target (alive, in range, attackable for combat,
// passing the selector).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    private final boolean combat;
    private double range = -1.0;
    @Nullable
    private Predicate<LivingEntity> selector;
    private boolean checkLineOfSight = true;

    private TargetingConditions(boolean combat) {
        this.combat = combat;
    }

    /** forCombat, forNonCombat */
    public static TargetingConditions m_148352_() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions m_148353_() {
        return new TargetingConditions(false);
    }

    /** range, selector, ignoreLineOfSight, ignoreInvisibilityTesting */
    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    /** test */
    public boolean m_26885_(@Nullable LivingEntity looker, LivingEntity target) {
        if (looker == target || !target.m_6084_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (looker == null) return !combat || target.m_6084_();
        // Minecraft also rejects targets allied to the looker here.
        if (combat && !looker.m_6779_(target)) return false;
        // Compares against the range itself; Minecraft scales it by the target's visibility, such
        // as invisibility, and never lets it drop under 2 blocks.
        if (range > 0.0 && looker.m_20280_(target) > range * range) return false;
        return !checkLineOfSight || !(looker instanceof Mob mob) || mob.m_142582_(target);
    }
}
