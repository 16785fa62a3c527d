// Stand-in for Minecraft's OwnerHurtByTargetGoal: a tame animal not sitting targets whoever last hurt its owner.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy, lastSeen;

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (!tameAnimal.m_21824_() || tameAnimal.m_21827_()) return false;
        LivingEntity owner = tameAnimal.m_269323_();
        if (owner == null) return false;
        ownerLastHurtBy = owner.m_21188_();
        // Minecraft's goal compares the owner's hurt timestamp rather than the attacker, and also
        // asks wantsToAttack.
        return ownerLastHurtBy != null && ownerLastHurtBy != lastSeen && m_26150_(ownerLastHurtBy, TargetingConditions.m_148352_());
    }

    @Override
    public void m_8056_() {
        lastSeen = ownerLastHurtBy;
        f_26135_.m_6710_(ownerLastHurtBy);
        f_26137_ = ownerLastHurtBy;
    }
}
