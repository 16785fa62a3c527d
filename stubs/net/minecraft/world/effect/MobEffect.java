// Stand-in for Minecraft's MobEffect: a kind of effect with its category; regeneration heals and
// poison hurts at their pace, the others just last.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;

    public MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    /** isBeneficial */
    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    /** applyEffectTick */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) entity.m_5634_(1.0F);
        else if (this == MobEffects.f_19614_ && entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
    }

    /** isDurationEffectTick */
    public boolean m_6584_(int duration, int amplifier) {
        int pace = this == MobEffects.f_19605_ ? 50 >> amplifier : this == MobEffects.f_19614_ ? 25 >> amplifier : 0;
        return pace > 0 && duration % pace == 0;
    }
}
