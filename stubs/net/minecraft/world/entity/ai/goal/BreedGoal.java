// Stand-in for Minecraft's BreedGoal: an animal in love walks to a partner in love and, after 60 ticks near it,
// they breed.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class BreedGoal extends Goal {
    /** animal, partnerClass, level, partner, loveTime, speedModifier */
    protected final Animal f_25113_;
    private final Class<? extends Animal> partnerClass;
    protected final Level f_25114_;
    @Nullable
    protected Animal f_25115_;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speed) {
        this(animal, speed, animal.getClass());
    }

    public BreedGoal(Animal animal, double speed, Class<? extends Animal> partnerClass) {
        this.f_25113_ = animal;
        this.f_25114_ = animal.m_9236_();
        this.partnerClass = partnerClass;
        this.speedModifier = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!f_25113_.m_27593_()) return false;
        f_25115_ = getFreePartner();
        return f_25115_ != null;
    }

    @Override
    public boolean m_8045_() {
        return f_25115_.m_6084_() && f_25115_.m_27593_() && loveTime < 60;
    }

    @Override
    public void m_8041_() {
        f_25115_ = null;
        loveTime = 0;
    }

    @Override
    public void m_8037_() {
        f_25113_.m_21563_().m_24960_(f_25115_, 10.0F, f_25113_.m_8132_());
        f_25113_.m_21573_().m_5624_(f_25115_, speedModifier);
        loveTime++;
        if (loveTime >= 60 && f_25113_.m_20280_(f_25115_) < 9.0) m_8026_();
    }

    @Nullable
    private Animal getFreePartner() {
        Animal best = null;
        double bestSq = Double.MAX_VALUE;
        // Every animal of the partner class in the box grown by 8 is accepted here, while
        // Minecraft also filters them with non-combat targeting conditions limited to a range of
        // 8.
        for (Animal other : f_25114_.m_6443_(partnerClass, f_25113_.m_20191_().m_82400_(8.0), a -> true)) {
            if (f_25113_.m_7848_(other) && f_25113_.m_20280_(other) < bestSq) {
                best = other;
                bestSq = f_25113_.m_20280_(other);
            }
        }
        return best;
    }

    /** breed */
    protected void m_8026_() {
        f_25113_.m_27563_((ServerLevel) f_25114_, f_25115_);
    }
}
