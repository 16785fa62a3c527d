/*
 * Defines a Goateer animal whose behaviour comes from goals registered in m_8099_. These are a
 * custom ram goal plus stock float, panic, follow-parent, breed, look and stroll goals, and most
 * of the stock ones add a check that m_5912_() is false. The HurtByTargetGoal and the ram goal
 * call m_21561_, with true on start and with false when they finish. GoateerRamGoal picks a
 * target, either a random nearby Goateer for which m_6162_() is true or m_5448_(). It then
 * alternates between chasing until contact and a 200-tick cooldown, dealing damage and
 * effect-scaled knockback on each hit.
 */
package net.jaltalix.otherworld.common.entity;

import java.util.List;
import java.util.Objects;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.ActionUtils;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Goateer extends OtheranAnimal {
    /**
     * Both states are driven by handleAnimations, which starts one and stops the other on every
     * call.
     */
    public AnimationState IDLE = new AnimationState();
    public AnimationState WALK = new AnimationState();

    public Goateer(EntityType<? extends Goateer> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // The superclass goals are added first; the panic and ram goals share the integer 1, and
        // follow-parent and breed share 2.
        super.m_8099_();
        this.f_21345_.m_25352_(0,new FloatGoal(this));
        // Panic can start only while m_6162_() is true, on top of the stock PanicGoal check.
        this.f_21345_.m_25352_(1,new PanicGoal(this,1.2) {
            @Override
            public boolean m_8036_() {
                return Goateer.this.m_6162_() && super.m_8036_();
            }
        });
        // Chase speed 1.8 and base knockback 4.0, which GoateerRamGoal quarters when m_6162_() is
        // true.
        this.f_21345_.m_25352_(1,new GoateerRamGoal(this,1.8,4.0));
        // Each wrapper below gates both m_8036_ and m_8045_ on !m_5912_(), so a running goal ends
        // at its next continue check once m_5912_() turns true.
        this.f_21345_.m_25352_(2,new FollowParentGoal(this,0.9) {
            @Override
            public boolean m_8036_() {
                return !Goateer.this.m_5912_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !Goateer.this.m_5912_() && super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(2,new BreedGoal(this,0.9) {
            @Override
            public boolean m_8036_() {
                return !Goateer.this.m_5912_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !Goateer.this.m_5912_() && super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(3,new LookAtPlayerGoal(this,LivingEntity.class,8.0F) {
            @Override
            public boolean m_8036_() {
                return !Goateer.this.m_5912_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !Goateer.this.m_5912_() && super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(4,new WaterAvoidingRandomStrollGoal(this,0.8) {
            @Override
            public boolean m_8036_() {
                return !Goateer.this.m_5912_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !Goateer.this.m_5912_() && super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(5,new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                return !Goateer.this.m_5912_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !Goateer.this.m_5912_() && super.m_8045_();
            }
        });

        // Registered on f_21346_, a different selector from the goals above; starting it also
        // calls m_21561_(true).
        this.f_21346_.m_25352_(0,new HurtByTargetGoal(this) {
            @Override
            public void m_8056_() {
                super.m_8056_();
                Goateer.this.m_21561_(true);
            }
        });
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // These two damage types are refused outright: returning false skips super.m_6469_, so
        // none of its handling runs for them.
        if (source.m_276093_(DamageTypes.f_268469_) || source.m_276093_(DamageTypes.f_268440_)) {
            return false;
        } else {
            return super.m_6469_(source, amount);
        }
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        // No ambient sound is played while m_5912_() is true.
        return this.m_5912_() ? null : SoundEvents.f_144163_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_144166_;
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_144164_;
    }

    @Override
    public float m_6100_() {
        // Half a unit below super; the ram goal passes this value as the third argument to m_5496_
        // for its charge and impact sounds.
        return super.m_6100_() - 0.5F;
    }

    @Override
    public boolean m_213824_() {
        // True only when m_6162_() is false; the ram goal checks it before putting a player's item
        // on cooldown after a blocked hit.
        return !this.m_6162_();
    }

    @Override
    protected void handleAnimations() {
        // WALK is started with tick count f_19797_ when m_20184_().m_165925_() exceeds 1.0E-6,
        // otherwise IDLE; the other state is stopped first.
        if (this.m_20184_().m_165925_() > 1.0E-6) {
            IDLE.m_216973_();
            WALK.m_216982_(this.f_19797_);
        } else {
            WALK.m_216973_();
            IDLE.m_216982_(this.f_19797_);
        }
    }

    public static AttributeSupplier createAttributes() {
        // Five attributes are set on top of Mob.m_21552_(); f_22281_ at 5.0 is the damage the ram
        // goal deals per hit when m_6162_() is false.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22278_,0.5)
                .m_22268_(Attributes.f_22276_,30.0)
                .m_22268_(Attributes.f_22279_,0.3f)
                .m_22268_(Attributes.f_22282_,0.6f)
                .m_22268_(Attributes.f_22281_,5.0).m_22265_();
    }

    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // otherParent is ignored; the child is a new entity of the registered GOATEER type,
        // created in the given level.
        return OtherworldEntities.GOATEER.get().m_20615_(level);
    }

    @Override
    public IWorlds.Worlds getWorldType() {
        return IWorlds.Worlds.DEEPWOODS;
    }

    /**
     * State in these fields lasts one activation: m_8056_ builds the targeting conditions and
     * zeroes the counters, m_8037_ updates them each tick, and m_8041_ resets everything so the
     * next start begins fresh.
     */
    static class GoateerRamGoal extends Goal {
        protected final Goateer goateer;
        protected final double speed;
        protected final double knockbackForce;
        protected TargetingConditions targetingConditions;
        protected LivingEntity target;
        /**
         * ramCooldown holds the ticks left before contact is checked again and is set to 200 after
         * each hit; stuckTime counts chase ticks without contact, is reset by a hit, and m_8045_
         * stops the goal at 400.
         */
        protected int ramCooldown;
        protected int stuckTime;
        private Vec3 ramDirection;
        /**
         * ramming is set on the first chase tick after a start or hit and cleared by the next hit,
         * so each approach plays one charge sound and one impact sound.
         */
        private boolean ramming;
        /**
         * ramTimes counts hits in this activation; the fourth hit calls m_21561_(false).
         */
        private int ramTimes;
        private Path lastPath;

        public GoateerRamGoal(Goateer goateer, double speed, double knockbackForce) {
            this.goateer = goateer;
            this.speed = speed;
            this.knockbackForce = knockbackForce;
        }
        @Override
        public boolean m_8036_() {
            // m_188503_(400) yields 0 to 399, so while m_6162_() is true this branch fires on
            // about 1 check in 400.
            if (goateer.m_6162_() && goateer.f_19796_.m_188503_(400) == 0) {
                // The box grows by 10 in each direction and keeps only other Goateers whose
                // m_6162_() is true. The first entry in the list becomes the target.
                List<Goateer> list = goateer.m_9236_().m_6443_(Goateer.class, goateer.m_20191_().m_82400_(10.0), g -> g != goateer && g.m_6162_());
                if (list.isEmpty()) {
                    return false;
                }
                this.target = list.get(0);
                return true;
            } else if (this.goateer.m_5912_() && goateer.m_5448_() != null) {
                this.target = goateer.m_5448_();
                return this.target.m_6084_()
                        && this.goateer.m_6779_(this.target);
            } else {
                return false;
            }
        }
        @Override
        public boolean m_8045_() {
            // targetingConditions is built only in m_8056_, so this check relies on start having
            // run first.
            return this.goateer.m_5912_()
                    && this.stuckTime < 400
                    && this.target != null
                    && this.target.m_6084_()
                    && this.targetingConditions.m_26885_(this.goateer, this.target);
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            // Range 35.0 and a predicate tied to the chosen target; the base conditions differ by
            // m_6162_().
            this.targetingConditions = (goateer.m_6162_()
                    ?TargetingConditions.m_148353_()
                    :TargetingConditions.m_148352_())
                    .m_26883_(35.0).m_26888_(t -> t.m_7306_(this.target)).m_148355_();
            this.goateer.m_21573_().m_26573_();
            this.goateer.m_21561_(true);
            this.ramCooldown = 0;
            this.stuckTime = 0;
            this.updateDirection();
        }

        protected void updateDirection() {
            BlockPos blockpos = this.goateer.m_20183_();
            Vec3 targetPos = this.target.m_20182_();
            // Points from the target toward the goateer's block position, flattened to y 0 and
            // normalised: a goateer at x 10, z 0 and a target at x 13.0, z 4.0 give (-3, 0, -4),
            // then (-0.6, 0, -0.8), later passed as the knockback x and z.
            this.ramDirection = new Vec3(blockpos.m_123341_() - targetPos.m_7096_(), 0, blockpos.m_123343_() - targetPos.m_7094_()).m_82541_();
        }

        @Override
        public void m_8037_() {
            if (this.ramCooldown <= 0) {
                // Contact means an entity inside the goateer's own box passes targetingConditions;
                // any non-empty list counts as a hit on this.target.
                List<LivingEntity> list = this.goateer.m_9236_().m_45971_(LivingEntity.class, this.targetingConditions, this.goateer, this.goateer.m_20191_());
                if (!list.isEmpty()) {
                    // When blocked is true, knockback is halved and the player branch below is
                    // enabled.
                    boolean blocked = this.target.m_21275_(this.goateer.m_269291_().m_269333_(this.goateer));
                    if (!this.ramming) {
                        // During a charge the direction from the last path refresh is kept; it is
                        // recomputed here only for a hit with no charge before it.
                        this.updateDirection();
                    }
                    // Damage is 0 when m_6162_() is true, otherwise the f_22281_ attribute value.
                    this.target.m_6469_(this.goateer.m_269291_().m_269364_(this.goateer), (float)(this.goateer.m_6162_()?0:this.goateer.m_21133_(Attributes.f_22281_)));
                    if (blocked && this.goateer.m_213824_() && this.target instanceof Player) {
                        Player player = (Player) this.target;
                        player.m_36335_().m_41524_(Items.f_42740_, 100);
                        this.goateer.m_9236_().m_7605_(player, (byte)30);
                    }
                    // Each effect counts as its m_19564_() + 1, or 0 when absent, so each level of
                    // the first adds 0.25 and each level of the second subtracts 0.25.
                    int speedLevel = this.goateer.m_21023_(MobEffects.f_19596_) ? this.goateer.m_21124_(MobEffects.f_19596_).m_19564_() + 1 : 0;
                    int slownessLevel = this.goateer.m_21023_(MobEffects.f_19597_) ? this.goateer.m_21124_(MobEffects.f_19597_).m_19564_() + 1 : 0;
                    float effectBonus = 0.25F * (speedLevel - slownessLevel);
                    // Example: m_6113_() = 0.3 gives 0.495. With speedLevel = 2 and
                    // slownessLevel = 0, effectBonus = 0.5 and speedFactor = 0.995. Unblocked and
                    // with full force 4.0, the strength is 3.98.
                    float speedFactor = Mth.m_14036_(this.goateer.m_6113_() * 1.65F, 0.2F, 3.0F) + effectBonus;
                    float blockFactor = blocked ? 0.5F : 1.0F;
                    // With m_6162_() true, force 4.0 becomes 1.0, so a blocked hit at speedFactor
                    // 0.495 gives 0.5 × 0.495 × 1.0 = 0.2475.
                    this.target.m_147240_(blockFactor * speedFactor * (this.goateer.m_6162_() ? knockbackForce/4 :this.knockbackForce), this.ramDirection.m_7096_(), this.ramDirection.m_7094_());
                    this.ramCooldown = 200;
                    this.stuckTime = 0;
                    this.ramTimes += 1;
                    if (this.ramming) {
                        this.goateer.m_5496_(SoundEvents.f_144170_, 1.0F, this.goateer.m_6100_());
                        this.ramming = false;
                    }

                    // When m_6162_() is true a single hit is enough; otherwise it takes four.
                    if (this.goateer.m_6162_() || this.ramTimes >= 4) {
                        this.goateer.m_21561_(false);
                    }

                } else {
                    if (!this.ramming) {
                        // On the first tick without contact since a start or hit, m_26573_ is
                        // called on the navigation and the charge sound plays once.
                        this.goateer.m_21573_().m_26573_();
                        this.ramming = true;
                        this.goateer.m_5496_(SoundEvents.f_144169_, 1.0F, this.goateer.m_6100_());
                    }

                    ++this.stuckTime;
                    // Clearing lastPath on stuck ticks 1, 21, 41 and so on forces a new path at
                    // least every 20 ticks, even when navigation still follows the old one.
                    if (this.stuckTime % 20 == 1) {
                        this.lastPath = null;
                    }

                    PathNavigation navigation = this.goateer.m_21573_();
                    // A new path is issued when m_26572_() is false, lastPath was cleared,
                    // navigation holds a path other than the one issued, or m_26577_() is true;
                    // each new path also refreshes ramDirection.
                    if (!navigation.m_26572_() || this.lastPath == null || !Objects.equals(navigation.m_26570_(), this.lastPath) || navigation.m_26577_()) {
                        this.updateDirection();
                        this.lastPath = this.goateer.m_21573_().m_6570_(this.target, 0);
                        this.goateer.m_21573_().m_26536_(this.lastPath, this.speed);
                    }
                }
                ActionUtils.lookAt(goateer,target.m_20183_().m_6625_(60));
            } else {
                // During cooldown, when m_6162_() is false, the goateer keeps turning to the
                // target and has a 1-in-60 chance per tick of a sound; the counter drops for all,
                // so contact checks resume after 200 ticks.
                if (!this.goateer.m_6162_()) {
                    ActionUtils.lookAndTurnTo(goateer,target);
                    if (this.goateer.f_19796_.m_188503_(60) == 0) {
                        this.goateer.m_5496_(SoundEvents.f_11974_, 1.0F, 1.0F);
                    }
                }
                --this.ramCooldown;
            }
        }
        @Override
        public void m_8041_() {
            super.m_8041_();
            this.goateer.m_21561_(false);
            // Besides the goal's own target, null is passed to m_6710_, and every counter and flag
            // is zeroed.
            this.goateer.m_6710_(null);
            this.target = null;
            this.ramCooldown = 0;
            this.stuckTime = 0;
            this.ramDirection = null;
            this.ramTimes = 0;
            this.ramming = false;
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public boolean m_183429_() {
            // True exactly while a target is held, which m_8041_ clears.
            return this.target != null;
        }
    }
}
