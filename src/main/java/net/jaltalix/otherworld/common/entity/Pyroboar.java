/*
 * Defines a ground animal that fights back when hurt and picks melee or fireballs by target.
 * RANGE_ATTACK_TARGET decides the split: Emberian persons and players are met in melee, and every
 * other target gets the ranged goal. Ranged attacks reach shootFireball through m_6504_.
 * handleAnimations switches between the IDLE and WALK states by motion, and getWorldType reports
 * EMBERIA.
 */
package net.jaltalix.otherworld.common.entity;

import java.util.function.Predicate;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.Nullable;

public class Pyroboar extends OtheranAnimal implements RangedAttackMob {
    /**
     * True for any target that is not an Emberian AbstractPerson or Player, including entities of
     * any other type. It is false only for persons and players whose isEmberian check passes.
     */
    protected static final Predicate<LivingEntity> RANGE_ATTACK_TARGET = (entity) -> {
        if (entity instanceof AbstractPerson person) {
            return !person.isEmberian();
        } else if (entity instanceof Player player) {
            return !PowerUtils.accessPlayerCharacter(player).isEmberian();
        }
        return true;
    };

    public AnimationState IDLE = new AnimationState();
    public AnimationState WALK = new AnimationState();

    public Pyroboar(EntityType<? extends Pyroboar> type, Level level) {
        super(type, level);
        // Water gets -1.0F, while both fire path types get 0.0F.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        // Both attack goals share priority 0 and test the same predicate with opposite results, so
        // at most one can start for a given target. super.m_8036_ is checked first in each.
        this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 0.9D, false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !RANGE_ATTACK_TARGET.test(Pyroboar.this.m_5448_());
            }
        });
        this.f_21345_.m_25352_(0, new RangedAttackGoal(this, 1.25D, 40, 20.0F) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && RANGE_ATTACK_TARGET.test(Pyroboar.this.m_5448_());
            }
        });
        this.f_21345_.m_25352_(1, new BreedGoal(this, 0.9D));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 0.9D));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, LivingEntity.class, 8.0F));
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        return OtherworldEntities.PYROBOAR.get().m_20615_(level);
    }

    @Override
    public void m_6504_(LivingEntity target, float scalar) {
        // scalar is not used; every ranged attack fires one fireball.
        this.shootFireball(target);
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11956_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11961_;
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11960_;
    }

    @Override
    public float m_6100_() {
        return super.m_6100_() + 0.35F;
    }

    private void shootFireball(LivingEntity target) {
        // The aim vector runs from this entity's position to the point given by the target's
        // m_20227_(0.3).
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20227_(0.3D) - this.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        SmallFireball smallfireball = new SmallFireball(this.m_9236_(), this, dx, dy, dz);
        // Places the fireball in front of the body along f_20883_, converting degrees to radians.
        // The offset is (m_20205_ + 1) × 0.5, with -sin applied to x and +cos to z, and the height
        // is 0.1 below m_20188_. Example: width 0.9 and f_20883_ of 0 put it 0.95 along +z.
        smallfireball.m_6034_(this.m_20185_() - (this.m_20205_() + 1.0F) * 0.5D * Mth.m_14031_(this.f_20883_ * ((float)Math.PI / 180F)), this.m_20188_() - (double)0.1F, this.m_20189_() + (this.m_20205_() + 1.0F) * 0.5D * Mth.m_14089_(this.f_20883_ * ((float)Math.PI / 180F)));
        // The sound is skipped when m_20067_ holds, but the fireball is still added to the level.
        if (!this.m_20067_()) {
            this.m_5496_(SoundEvents.f_11705_, this.m_6121_(), this.m_6100_());
        }
        this.m_9236_().m_7967_(smallfireball);
    }

    @Override
    protected void handleAnimations() {
        // A threshold of 1.0E-6 on m_165925_ of the motion picks the state. Each branch stops one
        // animation and starts the other at the current tick.
        if (this.m_20184_().m_165925_() > 1.0E-6D) {
            this.IDLE.m_216973_();
            this.WALK.m_216982_(this.f_19797_);
        } else {
            this.WALK.m_216973_();
            this.IDLE.m_216982_(this.f_19797_);
        }
    }

    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22282_, 0.4D)
                .m_22268_(Attributes.f_22279_, (double) 0.3F)
                .m_22268_(Attributes.f_22281_, 4.0D).m_22265_();
    }

    @Override
    public IWorlds.Worlds getWorldType() {
        return IWorlds.Worlds.EMBERIA;
    }
}
