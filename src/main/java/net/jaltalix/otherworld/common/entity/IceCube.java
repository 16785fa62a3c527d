/*
 * A Slime variant with its own speed, spawn rules and contact damage, whose f_22284_ scales with
 * its size; it also multiplies m_7549_ by four and shrinks f_33581_ by ten percent per call.
 */
package net.jaltalix.otherworld.common.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;

public class IceCube extends Slime {
    public IceCube(EntityType<? extends Slime> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    public static AttributeSupplier createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2f).m_22265_();
    }

    public static boolean checkIceCubeSpawnRules(EntityType<IceCube> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Spawning is refused on peaceful and otherwise passes one time in five, since
        // m_188503_(5) returns 0 to 4.
        return pLevel.m_46791_() != Difficulty.PEACEFUL && pRandom.m_188503_(5) == 0;
    }

    public boolean m_6914_(LevelReader pLevel) {
        // Both checks must pass: m_45784_ on this entity, and m_46855_ must report nothing over
        // its bounding box.
        return pLevel.m_45784_(this) && !pLevel.m_46855_(this.m_20191_());
    }

    @Override
    public void m_7839_(int pSize, boolean pUpdateHealth) {
        super.m_7839_(pSize, pUpdateHealth);
        // After super applies the size, the base of f_22284_ becomes three per size unit, so size
        // 4 gives 12.
        this.m_21051_(Attributes.f_22284_).m_22100_(pSize * 3);
    }

    @Override
    protected ParticleOptions m_6300_() {
        return ParticleTypes.f_175821_;
    }

    @Override
    public boolean m_146890_() {
        return false;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    protected int m_7549_() {
        return super.m_7549_() * 4;
    }

    protected void m_7480_() {
        // Each call keeps 90% of f_33581_, so 1.0 becomes 0.9, then 0.81.
        this.f_33581_ *= 0.9F;
    }

    protected float m_7566_() {
        // Two more than super; m_33637_ passes this as the damage amount to the target's m_6469_.
        return super.m_7566_() + 2.0F;
    }

    protected void m_33637_(LivingEntity pEntity) {
        if (this.m_6084_()) {
            int size = this.m_33632_();
            // The reach grows with m_33632_(). With size = 3, the limit is (0.6·3)² = 3.24. The
            // checks short-circuit, so sounds and m_19970_ happen only when m_6469_ returns true.
            if (this.m_20280_(pEntity) < 0.6 * size * 0.6D * size && this.m_142582_(pEntity) && pEntity.m_6469_(this.m_269291_().m_269333_(this), this.m_7566_())) {
                this.m_5496_(SoundEvents.f_12384_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                this.m_5496_(SoundEvents.f_144205_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                m_19970_(this, pEntity);
            }
        }
    }

    protected SoundEvent m_7905_() {
        return SoundEvents.f_144205_;
    }

    protected SoundEvent m_7903_() {
        return SoundEvents.f_12483_;
    }
}
