/*
 * Defines a neutral yeti creature that switches between a sitting pose, in which it can walk and
 * run, and a standing pose, in which horizontal movement is cancelled. The stare goal calls
 * standUp and the goal's stop and the attack goal's start call idle; both only queue a pose and
 * stamp the current game time into ANIM_TICKS. The server tick then applies the queued pose, and
 * isInPoseTransition treats the 20 ticks after that stamp as a transition, which handleAnimations
 * and travel both read. Anger time is kept in synced data and saved along with the animation
 * stamp.
 */
package net.jaltalix.otherworld.common.entity;

import java.util.List;
import java.util.UUID;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.ActionUtils;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Yeti extends OtheranAnimal implements NeutralMob {

    /**
     * Range built by TimeUtil from 60 and 90; m_6825_ draws the anger time from it.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(60, 90);
    /**
     * Synced so the remaining anger time is held in entity data rather than a plain field; m_6784_
     * and m_7870_ read and write it.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(Yeti.class, EntityDataSerializers.f_135028_);

    /**
     * Game time of the last pose request; isInPoseTransition measures the 20-tick transition
     * window from it.
     */
    public static final EntityDataAccessor<Long> ANIM_TICKS = SynchedEntityData.m_135353_(Yeti.class, EntityDataSerializers.f_244073_);

    public final AnimationState IDLE = new AnimationState();
    public final AnimationState WALK = new AnimationState();
    public final AnimationState RUN = new AnimationState();
    public final AnimationState STAND = new AnimationState();
    /**
     * Runs while isInPoseTransition holds and the pose is STANDING.
     */
    public final AnimationState TRANSITION_STAND = new AnimationState(); //idle -> standing
    /**
     * Runs while isInPoseTransition holds and the pose is SITTING.
     */
    public final AnimationState TRANSITION_IDLE = new AnimationState(); //standing -> idle

    @Nullable
    private UUID persistentAngerTarget;

    /**
     * Starts at 0 and is only ever decremented, so a queued pose is applied on the next server
     * tick.
     */
    private int animDelayTicks = 0;
    /**
     * Starts as SITTING, so the first server tick applies SITTING again; null means no pose is
     * waiting.
     */
    private Pose queuedPose = Pose.SITTING;

    public Yeti(EntityType<? extends Yeti> type, Level level) {
        super(type, level);
        this.m_20124_(Pose.SITTING);
    }

    /**
     * Goals are added with their priorities: combat, staring and family behaviour first, random
     * strolling last.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 1.25D, false) {
            @Override
            public boolean m_8036_() {
                // The attack goal is refused whenever m_6162_ holds.
                return Yeti.this.m_6162_() ? false : super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new YetiStareGoal(Player.class, 16.0F));
        this.f_21345_.m_25352_(1, new YetiStareGoal(AbstractPerson.class, 16.0F));
        this.f_21345_.m_25352_(2, new FollowParentGoal(this, 0.9D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        // Retaliates against whatever hurt it, configured with Yeti.class through m_26044_.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(Yeti.class));
        this.f_21346_.m_25352_(2, new YetiAttackGoal<>(Player.class));
        this.f_21346_.m_25352_(2, new YetiAttackGoal<>(AbstractPerson.class));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both values start at zero; with ANIM_TICKS at 0, isInPoseTransition stays true until
        // game time reaches 20.
        this.f_19804_.m_135372_(ANIM_TICKS, 0L);
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    public void m_8119_() {
        super.m_8119_();
        // Poses change only on the server side, behind the m_5776_ check.
        if(!this.m_9236_().m_5776_()) {
            if(this.animDelayTicks > 0) {
                this.animDelayTicks--;
            }
            // Applies the queued pose once the delay has run out, then clears it so it is set only
            // once.
            if(this.queuedPose != null && this.animDelayTicks <= 0) {
                this.m_20124_(this.queuedPose);
                this.queuedPose = null;
            }
        }
    }

    public void m_7023_(Vec3 travelVector) {
        // While standing or mid-transition, horizontal velocity and input are multiplied by (0, 1,
        // 0), which keeps only the vertical part so the yeti cannot move sideways but can still
        // fall.
        if (this.m_6084_() && (this.m_20089_() == Pose.STANDING || this.isInPoseTransition())) {
            this.m_20256_(this.m_20184_().m_82542_(0, 1, 0));
            travelVector = travelVector.m_82542_(0, 1, 0);
        }
        super.m_7023_(travelVector);
    }

    @Override
    protected void handleAnimations() {
        switch (this.m_20089_()) {
            case SITTING -> {
                this.STAND.m_216973_();
                this.TRANSITION_STAND.m_216973_();
                this.TRANSITION_IDLE.m_246184_(this.isInPoseTransition(), this.f_19797_);
                // Squared horizontal speed above 1e-6 counts as moving. Sprinting picks RUN and
                // anything else picks WALK; neither plays during a transition, when
                // TRANSITION_IDLE plays instead.
                if(this.m_20184_().m_165925_() > 0.000001) {
                    this.IDLE.m_216973_();
                    this.RUN.m_246184_(!this.isInPoseTransition() && this.m_20142_(), this.f_19797_);
                    this.WALK.m_246184_(!this.isInPoseTransition() && !this.m_20142_(), this.f_19797_);
                } else {
                    this.RUN.m_216973_();
                    this.WALK.m_216973_();
                    this.IDLE.m_246184_(!this.isInPoseTransition(), this.f_19797_);
                }
            }
            // Movement animations are stopped here because travel keeps the yeti from moving
            // horizontally in this pose.
            case STANDING -> {
                this.TRANSITION_IDLE.m_216973_();
                this.IDLE.m_216973_();
                this.WALK.m_216973_();
                this.RUN.m_216973_();
                this.TRANSITION_STAND.m_246184_(this.isInPoseTransition(), this.f_19797_);
                this.STAND.m_246184_(!this.isInPoseTransition(), this.f_19797_);
            }
        }
    }

    public void standUp() {
        // Does nothing if m_217003_ reports the STANDING pose or STANDING is already queued, so
        // repeated calls do not restart the transition stamp.
        if(!this.m_217003_(Pose.STANDING) && this.queuedPose != Pose.STANDING) {
            this.queuedPose = Pose.STANDING;
            this.f_19804_.m_135381_(ANIM_TICKS, this.m_9236_().m_46467_());
        }
    }

    /**
     * Mirrors standUp for SITTING, with the same guard against restarting the transition.
     */
    public void idle() {
        if(!this.m_217003_(Pose.SITTING) && this.queuedPose != Pose.SITTING) {
            this.queuedPose = Pose.SITTING;
            this.f_19804_.m_135381_(ANIM_TICKS, this.m_9236_().m_46467_());
        }
    }

    /**
     * Forwards the flag to m_6858_ as well after the superclass handles it.
     */
    public void m_21561_(boolean aggro) {
        super.m_21561_(aggro);
        this.m_6858_(aggro);
    }

    public boolean isInPoseTransition() {
        // Takes the absolute value of the stamp. For example, with a stamp of 1000 it is true at
        // game time 1015 (15 < 20) and false from 1020 on.
        return this.m_9236_().m_46467_() - Math.abs(this.f_19804_.m_135370_(ANIM_TICKS)) < 20;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12280_;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12283_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12282_;
    }

    protected void m_7355_(BlockPos blockPos, BlockState state) {
        // Plays a fixed vanilla sound at volume 1.0 with the pitch from m_6100_.
        this.m_5496_(SoundEvents.f_12284_, 1.0F, this.m_6100_());
    }

    public boolean m_6898_(ItemStack stack) {
        // Only stacks of the ice crystal shard item pass this check.
        return stack.m_150930_(OtherworldItems.ICE_CRYSTAL_SHARD.get());
    }

    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Stores the transition stamp under "AnimTick"; the NeutralMob helper then writes the
        // anger data.
        nbt.m_128356_("AnimTick", this.f_19804_.m_135370_(ANIM_TICKS));
        this.m_21678_(nbt);
    }

    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        long tick = nbt.m_128454_("AnimTick");
        // A negative saved value is clamped to 0 before it is put back into synced data.
        this.f_19804_.m_135381_(ANIM_TICKS, tick < 0 ? 0L : tick);
        this.m_147285_(this.m_9236_(), nbt);
    }

    public boolean m_7327_(Entity entity) {
        boolean hasHurt = super.m_7327_(entity);
        if (hasHurt) {
            // Only after a successful hit, the target gets a random value between 360 and 480
            // passed to m_146917_.
            entity.m_146917_(this.f_19796_.m_216339_(360, 480));
        }
        return hasHurt;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // The offspring is a fresh yeti from the registry, whatever the other parent is.
        return OtherworldEntities.YETI.get().m_20615_(level);
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_146890_() {
        return false;
    }

    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int time) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, time);
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    public void m_6825_() {
        // Draws a new anger time from the 60–90 range and stores it in synced data.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    /**
     * Makes the yeti stand up and track a nearby non-Iceian player or person while it has no
     * target.
     */
    class YetiStareGoal extends LookAtPlayerGoal {

        public YetiStareGoal(Class<? extends LivingEntity> tClass, float dist) {
            super(Yeti.this, tClass, dist);
        }

        @Override
        public boolean m_8036_() {
            // Gives up when m_5912_ holds, a target is set, or this yeti is m_6162_.
            if (!Yeti.this.m_5912_() && Yeti.this.m_5448_() == null) {
                if (Yeti.this.m_6162_()) {
                    return false;
                }
                // Searches the bounding box grown by the look distance. The box corners reach
                // beyond that distance, so each candidate is checked again by real distance below.
                List<? extends LivingEntity> list = Yeti.this.m_9236_().m_45976_(this.f_25516_, Yeti.this.m_20191_().m_82400_(this.f_25514_));
                for (LivingEntity living : list) {
                    // Players count as Iceian through their character data and other entities
                    // through IRaces. Entities that are neither never qualify, and the first match
                    // wins.
                    if ((living instanceof Player player && !PowerUtils.accessPlayerCharacter(player).isIceian()
                            || living instanceof IRaces iRaces && !iRaces.isIceian())
                            && !living.m_6162_() && living.m_20270_(Yeti.this) <= this.f_25514_) {
                        this.f_25513_ = living;
                        break;
                    }
                }
                return this.f_25513_ != null;
            }
            return false;
        }

        public boolean m_8045_() {
            // Stops as soon as the yeti becomes aggressive or gains a target, or the watched
            // entity dies or moves out of range.
            return !Yeti.this.m_5912_() && Yeti.this.m_5448_() == null && this.f_25513_ != null && this.f_25513_.m_6084_() && this.f_25513_.m_20270_(Yeti.this) <= this.f_25514_;
        }

        public void m_8056_() {
            super.m_8056_();
            Yeti.this.standUp();
        }

        /**
         * Replaces the superclass look behaviour with ActionUtils turning the yeti toward the
         * entity.
         */
        public void m_8037_() {
            if (this.f_25513_ != null) {
                ActionUtils.lookAndTurnTo(Yeti.this, this.f_25513_);
            }
        }

        public void m_8041_() {
            super.m_8041_();
            // Clearing the entity here is what lets the next m_8036_ call start a fresh search.
            this.f_25513_ = null;
            Yeti.this.idle();
        }
    }

    /**
     * Targets the nearest player or person, rechecking every 20 ticks and requiring sight and
     * reach, but skips Iceian and m_6162_ targets.
     */
    class YetiAttackGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {

        public YetiAttackGoal(Class<T> tClass) {
            super(Yeti.this, tClass, 20, true, true, null);
        }

        public boolean m_8036_() {
            if (Yeti.this.m_6162_()) {
                return false;
            } else if (super.m_8036_()) {
                if(this.f_26050_ instanceof IRaces iRaces && iRaces.isIceian()) {
                    return false;
                } else if(this.f_26050_ instanceof Player player && PowerUtils.accessPlayerCharacter(player).isIceian()) {
                    return false;
                }
                // The superclass result passes only when the candidate is non-null and not
                // m_6162_.
                return this.f_26050_ != null && !this.f_26050_.m_6162_();
            } else {
                return false;
            }
        }

        public void m_8056_() {
            super.m_8056_();
            // Returns the yeti to SITTING, since travel cancels horizontal movement while it
            // stands and it could not chase otherwise.
            Yeti.this.idle();
        }

        protected double m_7623_() {
            // Halves the distance the superclass would use for target search.
            return super.m_7623_() * 0.5D;
        }
    }

    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22279_, 0.5F * 0.6F)
                .m_22268_(Attributes.f_22276_, 30.0F)
                .m_22268_(Attributes.f_22277_, 16.0F)
                .m_22268_(Attributes.f_22278_, 0.35)
                .m_22268_(Attributes.f_22282_, 0.35).m_22265_();
    }

    @Override
    public IWorlds.Worlds getWorldType() {
        // Always reports GLACEIA.
        return IWorlds.Worlds.GLACEIA;
    }
}
