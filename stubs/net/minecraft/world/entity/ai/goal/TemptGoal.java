// Stand-in for Minecraft's TemptGoal: follows the nearest player within 10 blocks holding a tempting item,
// then rests 100 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    /** mob, player */
    protected final PathfinderMob f_25924_;
    @Nullable
    protected Player f_25925_;
    private final TargetingConditions targetingConditions;
    private final double speedModifier;
    private final Ingredient items;
    private final boolean canScare;
    private int calmDown;

    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {
        this.f_25924_ = mob;
        this.speedModifier = speed;
        this.items = items;
        this.canScare = canScare;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        this.targetingConditions = TargetingConditions.m_148353_().m_26883_(10.0).m_148355_().m_26888_(this::m_148138_);
    }

    @Override
    public boolean m_8036_() {
        if (calmDown > 0) {
            calmDown--;
            return false;
        }
        f_25925_ = f_25924_.m_9236_().m_45946_(targetingConditions, f_25924_);
        return f_25925_ != null;
    }

    /** shouldFollow */
    private boolean m_148138_(LivingEntity entity) {
        return items.test(entity.m_21205_()) || items.test(entity.m_21206_());
    }

    @Override
    public boolean m_8045_() {
        // Just repeats canUse; when canScare is set, Minecraft's goal also gives up if a player
        // within 6 blocks moves or turns sharply.
        return m_8036_();
    }

    /** canScare */
    protected boolean m_7497_() {
        return canScare;
    }

    @Override
    public void m_8041_() {
        f_25925_ = null;
        f_25924_.m_21573_().m_26573_();
        calmDown = 100;
    }

    @Override
    public void m_8037_() {
        f_25924_.m_21563_().m_24960_(f_25925_, f_25924_.m_8085_() + 20, f_25924_.m_8132_());
        if (f_25924_.m_20280_(f_25925_) < 6.25) f_25924_.m_21573_().m_26573_();
        else f_25924_.m_21573_().m_5624_(f_25925_, speedModifier);
    }
}
