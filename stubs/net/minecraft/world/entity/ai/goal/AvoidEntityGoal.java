// Stand-in for Minecraft's AvoidEntityGoal: runs 8 blocks further away from the nearest entity of a class
// within range, faster when it is close.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    /** mob, toAvoid */
    protected final PathfinderMob f_25015_;
    @Nullable
    protected T f_25016_;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeed, sprintSpeed;
    private final Predicate<LivingEntity> avoidPredicate;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this(mob, avoidClass, e -> true, maxDist, walkSpeed, sprintSpeed, e -> true);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoid, float maxDist, double walkSpeed, double sprintSpeed, Predicate<LivingEntity> predicate) {
        this.f_25015_ = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
        this.avoidPredicate = avoid.and(predicate);
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        f_25016_ = f_25015_.m_9236_().m_6443_(avoidClass, f_25015_.m_20191_().m_82377_(maxDist, 3.0, maxDist), e -> e != f_25015_ && e.m_6084_() && avoidPredicate.test(e))
                .stream().min(Comparator.comparingDouble(f_25015_::m_20280_)).orElse(null);
        return f_25016_ != null;
    }

    @Override
    public boolean m_8045_() {
        return !f_25015_.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        // Minecraft instead picks a random spot up to 16 blocks away, needs the mob to see the
        // entity, and fails canUse when no spot or path is found. Here the goal always heads for
        // the point 8 blocks straight away.
        Vec3 away = f_25015_.m_20182_().m_82546_(f_25016_.m_20182_());
        Vec3 to = f_25015_.m_20182_().m_82549_(away.m_82541_().m_82490_(8.0));
        f_25015_.m_21573_().m_26519_(to.f_82479_, f_25015_.m_20186_(), to.f_82481_, walkSpeed);
    }

    @Override
    public void m_8041_() {
        f_25016_ = null;
    }

    @Override
    public void m_8037_() {
        f_25015_.m_21573_().m_26517_(f_25016_ != null && f_25015_.m_20280_(f_25016_) < 49.0 ? sprintSpeed : walkSpeed);
    }
}
