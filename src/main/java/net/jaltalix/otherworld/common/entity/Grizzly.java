/*
 * Runs a tamable animal that can be fed, saddled, ridden and armored, and that drives its client
 * animation through the pose it holds each tick. Calling attack() sets the ROARING pose, stores
 * the world time in the synced ANIM_TICKS value and starts an 80-tick countdown. m_8107_ counts
 * that down and puts the pose back to STANDING at the end. While ROARING, horizontal movement is
 * cancelled and the rider's seat follows a keyframed curve driven by getPoseTime. Armor sits in
 * the chest equipment slot, and the saddle sits in the synced SADDLED flag, which is saved as
 * "Saddled".
 */
package net.jaltalix.otherworld.common.entity;

import java.util.UUID;
import java.util.function.Predicate;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.items.MobArmorItem;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.jaltalix.otherworld.util.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Grizzly extends TamableAnimal implements AggressiveAnimal, Saddleable, PlayerRideableJumping, IWorlds {
    /**
     * Fixed key of the one armor modifier: updateArmorAttributes removes whatever carries this
     * UUID before adding a new one, so only one armor bonus is ever applied.
     */
    protected static final UUID ARMOR_ATTRIBUTE_UUID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F295");
    /**
     * Only THORNBERRY matches; m_6898_ tests against this, so it is the single item that heals a
     * tamed grizzly or can tame an untamed young one in m_6071_.
     */
    protected static final Ingredient FOODS = Ingredient.m_43929_(OtherworldItems.THORNBERRY.get());
    /**
     * Filter for the priority-2 NearestAttackableTargetGoal, which only runs while both m_21824_
     * and m_6162_ are false.
     */
    protected static final Predicate<LivingEntity> ATTACKABLES = (entity) -> {
        return entity instanceof AbstractPerson || entity instanceof Player || entity instanceof AbstractVillager || entity instanceof AbstractIllager;
    };

    /**
     * World time (m_46467_) recorded when the latest attack began; getPoseTime subtracts it. It is
     * saved as "AnimTick" and a negative stored value loads as 0.
     */
    public static final EntityDataAccessor<Long> ANIM_TICKS;
    /**
     * Backs m_6254_; set to true by m_5853_ and restored from the "Saddled" tag on load.
     */
    public static final EntityDataAccessor<Boolean> SADDLED;
    /**
     * Written by m_267689_ from f_267362_.m_267780_() and read by m_8119_ to choose between a
     * walking pose and STANDING.
     */
    public static final EntityDataAccessor<Boolean> WALKING;

    /**
     * handleAnimations starts exactly one of these four states per listed pose and stops the other
     * three; it runs only where m_5776_() is true.
     */
    public final AnimationState IDLE = new AnimationState();
    public final AnimationState WALK = new AnimationState();
    public final AnimationState AGGRO_WALK = new AnimationState();
    public final AnimationState ATTACK = new AnimationState();

    /**
     * Set to 80 by attack() and lowered by one on each m_8107_ call; when it falls from positive
     * to zero the pose returns to STANDING, which ends isAttacking().
     */
    private int attackDelayTicks;

    public Grizzly(EntityType<? extends Grizzly> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        SpawnGroupData data = super.m_6518_(levelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
        // Only NATURAL spawns are filtered. When AggressiveAnimal.canSpawn rejects the block
        // position, m_146870_ is called on this entity; the data from super is still returned at
        // the end.
        if (mobSpawnType == MobSpawnType.NATURAL && !AggressiveAnimal.canSpawn(levelAccessor.m_6018_(), this.m_20183_())) {
            this.m_146870_();
        } else if (mobSpawnType == MobSpawnType.NATURAL) {
            // Surviving natural spawns pass to m_6863_ whether f_19796_.m_188503_(10) returned 0,
            // so at most one of the ten possible results gives true.
            this.m_6863_(this.f_19796_.m_188503_(10) == 0);
        }
        return data;
    }

    public void m_8119_() {
        super.m_8119_();
        // Animation states are only updated on the side where m_5776_() is true; the pose they
        // read is set below on every side.
        if (this.m_9236_().m_5776_()) {
            this.handleAnimations();
        }

        // The pose is left alone while ROARING so the attack animation is not replaced mid-swing.
        // When walking, SPIN_ATTACK (if m_5912_() is true) selects AGGRO_WALK and SNIFFING selects
        // WALK in handleAnimations.
        if (!this.isAttacking()) {
            if (this.f_19804_.m_135370_(WALKING)) {
                this.m_20124_(this.m_5912_() ? Pose.SPIN_ATTACK : Pose.SNIFFING);
            } else {
                this.m_20124_(Pose.STANDING);
            }
        }

    }

    protected void m_8099_() {
        super.m_8099_();
        // Melee goes at priority 0, ahead of floating and following; its last argument false is
        // passed straight to MeleeAttackGoal.
        this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Following a parent is skipped once m_21824_ is true.
        this.f_21345_.m_25352_(2, new FollowParentGoal(this, 0.9D) {
            public boolean m_8036_() {
                return !Grizzly.this.m_21824_() && super.m_8036_();
            }
        });
        // The owner-following goal only runs while m_6162_ is true, so a grizzly for which m_6162_
        // is false never follows its owner through this goal.
        this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 0.9D, 5.0F, 1.0F, false) {
            public boolean m_8036_() {
                return Grizzly.this.m_6162_() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(2, new BreedGoal(this, 0.8D));
        // All four look goals and the stroll goal below are turned off while m_20160_ is true, so
        // they do not fight the rider's control of rotation and movement.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 16.0F) {
            public boolean m_8036_() {
                return !Grizzly.this.m_20160_() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, AbstractPerson.class, 16.0F) {
            public boolean m_8036_() {
                return !Grizzly.this.m_20160_() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, AbstractVillager.class, 16.0F) {
            public boolean m_8036_() {
                return !Grizzly.this.m_20160_() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, AbstractIllager.class, 16.0F) {
            public boolean m_8036_() {
                return !Grizzly.this.m_20160_() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D) {
            public boolean m_8036_() {
                return !Grizzly.this.m_20160_() && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(0, new OwnerHurtByTargetGoal(this));
        // Retaliation is disabled while m_6162_ is true.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]) {
            public boolean m_8036_() {
                return !Grizzly.this.m_6162_() && super.m_8036_();
            }
        });
        // Scans with interval 10 for entities that pass ATTACKABLES, but only when m_21824_ and
        // m_6162_ are both false.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 10, true, true, ATTACKABLES) {
            public boolean m_8036_() {
                return !Grizzly.this.m_21824_() && !Grizzly.this.m_6162_() && super.m_8036_();
            }
        });
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The two listed damage types are rejected outright with false; every other source goes to
        // super unchanged.
        return source.m_276093_(DamageTypes.f_268469_) || source.m_276093_(DamageTypes.f_268440_)?false:super.m_6469_(source,amount);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("Saddled", this.m_6254_());
        compoundTag.m_128356_("AnimTick", this.f_19804_.m_135370_(ANIM_TICKS));
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.f_19804_.m_135381_(SADDLED, compoundTag.m_128471_("Saddled"));
        long tick = compoundTag.m_128454_("AnimTick");
        // Negative stored times are clamped to 0 before being written to the synced value.
        this.f_19804_.m_135381_(ANIM_TICKS, tick < 0?0:tick);
        // Runs after super has restored equipment, so the armor modifier matches the chest item
        // just loaded.
        this.updateArmorAttributes();
    }

    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        // When m_21824_ is true, any entity is allowed except one for which m_21830_ returns true;
        // otherwise the decision goes to super.
        if (this.m_21824_()) {
            return !this.m_21830_(livingEntity);
        } else {
            return super.m_6779_(livingEntity);
        }
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOODS.test(stack);
    }

    public void m_8107_() {
        super.m_8107_();
        this.updateAttackTime();
    }

    public boolean m_7327_(Entity entityToAttack) {
        // attack() runs before super and regardless of its result. Because attack() does nothing
        // while already ROARING, repeated hits during the 80 ticks neither restart the timer nor
        // reset ANIM_TICKS.
        this.attack();
        return super.m_7327_(entityToAttack);
    }

    protected void updateAttackTime() {
        // At zero nothing happens, so STANDING is only forced once, on the step where the counter
        // goes from 1 to 0.
        if (this.attackDelayTicks > 0) {
            --this.attackDelayTicks;
            if (this.attackDelayTicks <= 0) {
                this.m_20124_(Pose.STANDING);
            }
        }

    }

    @Override
    protected void m_267689_(float partialTick) {
        super.m_267689_(partialTick);
        // WALKING is rewritten on every call, so it always mirrors the latest
        // f_267362_.m_267780_() result.
        if (this.f_267362_.m_267780_()) {
            this.f_19804_.m_135381_(WALKING, true);
        } else {
            this.f_19804_.m_135381_(WALKING, false);
        }
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // While attacking (and m_6084_ is true), both the current velocity and the travel input
        // keep only their Y part. The grizzly cannot move sideways during an attack but still
        // falls or rises.
        if (this.m_6084_() && this.isAttacking()) {
            this.m_20256_(this.m_20184_().m_82542_(0, 1, 0));
            travelVector = travelVector.m_82542_(0, 1, 0);
        }
        super.m_7023_(travelVector);
    }

    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // With no passenger, m_20160_ is false and no position is set.
        if (!this.m_20160_()) return;
        // The seat height adds m_6048_, which this class lowers by 0.4, and the passenger's own
        // m_6049_.
        double px = this.m_20185_(), pz = this.m_20189_(), py = this.m_20186_() + this.m_6048_() + passenger.m_6049_();

        // The seat is 0.5 along local Z, rotated by the negated yaw in radians; at yaw 0 the
        // offset is (0, 0, 0.5), which moves only Z.
        Vec3 seatOffset = new Vec3(0, 0, 0.5).m_82524_((float)-Math.toRadians(this.m_146908_()));
        // The attack branch uses the computed point directly instead of adding it to px/pz,
        // because computeAnimatedRiderPosition already adds the entity position.
        if (isAttacking()) {
            // Ticks since the attack began; for example, an attack started at world time 1000
            // gives t = 20 at time 1020.
            double t = getPoseTime();
            Vec3 pos = computeAnimatedRiderPosition(t);
            moveFunction.m_20372_(passenger, pos.f_82479_, pos.f_82480_, pos.f_82481_);
        } else {
            moveFunction.m_20372_(passenger, px + seatOffset.f_82479_, py, pz + seatOffset.f_82481_);
        }
    }

    private Vec3 computeAnimatedRiderPosition(double animTimeTicks) {
        // ----- compute Y keyframe -----
        double yPx; // value in px
        // Vertical keyframes span 0–12.5 ticks (0 to -3 px) and 12.5–35 ticks (-3 to 0 px); past
        // 35 the offset stays 0. At t = 6.25 the fraction is 0.5, and at t = 23.75 it is
        // (23.75-12.5)/22.5 = 0.5.
        if (animTimeTicks <= 12.5) {
            // first keyframe interval
            yPx = Mth.m_14179_((float)(animTimeTicks / 12.5), 0.0F, -3.0F);
        } else if (animTimeTicks <= 35.0) {
            // second keyframe interval
            yPx = Mth.m_14179_((float)((animTimeTicks - 12.5) / 22.5), -3.0F, 0.0F);
        } else {
             // stay at final value
            yPx = 0.0;
        }

        // ----- compute extra X rotation (in degrees) using keyframes -----
        double computedRotX;
        // Rotation keyframes use three intervals. Each divisor equals its interval length (9.167 =
        // 21.667-12.5 and 13.333 = 35-21.667), so every fraction runs from 0 to 1 across its
        // interval.
        if (animTimeTicks <= 12.5) {
            // lift: 2.5 -> -52.5
            float progress = (float)(animTimeTicks / 12.5);
            // Example: at t = 6.25 the fraction is 0.5, halfway between 2.5 and -52.5.
            computedRotX = Mth.m_14179_(progress, 2.5F, -52.5F);
        } else if (animTimeTicks <= 21.667) {
            // return: -52.5 -> 0.0
            float progress = (float)((animTimeTicks - 12.5) / 9.167);
            // Example: at t = 17.08 the fraction is about (17.08-12.5)/9.167 ≈ 0.5.
            computedRotX = Mth.m_14179_(progress, -52.5F, 0.0F);
        } else if (animTimeTicks <= 35.0) {
            // settle: 0.0 -> 2.5
            float progress = (float)((animTimeTicks - 21.667) / 13.333);
            computedRotX = Mth.m_14179_(progress, 0.0F, 2.5F);
        } else {
            // After 35 ticks no extra rotation is applied; only the fixed 90 degrees below
            // remains.
            computedRotX = 0.0;
        }

        // ----- base local pos (px -> blocks) -----
        Vec3 base = new Vec3(0.125 / 1.0, -(-16.0 + yPx) / 16.0, (0.0 - 1.0) / 16.0);

        // pitch fix
        double pitchRad = Math.toRadians(90.0 + computedRotX); // rotate upright around X
        // At rest (yPx 0), base is (0.125, 1.0, -0.0625) before this rotation by 90 + computedRotX
        // degrees; the offsets that follow are added after rotation, so they are not tilted.
        base = Utils.rotateAroundX(base, pitchRad);

        // move geometry into model space
        base = base.m_82520_(-0.125 / 1.0, 0.9375, -0.75 / 1.0);

        // forward nudge
        base = base.m_82520_(0, 0, 0.5);

        // apply entity yaw
        base = Utils.rotateAroundY(base, Math.toRadians(this.m_146908_()));

        // The local offset is added to the entity's m_20182_ position, which gives a world
        // position.
        return this.m_20182_().m_82549_(base);
    }

    protected void m_7472_(DamageSource source, int pLooting, boolean pRecentlyHit) {
        // Drops the same item type that m_6071_ accepts for saddling, and drops the chest armor
        // stack, before the standard drops run.
        if (this.m_6254_()) this.m_19998_(Items.f_42450_);
        if (this.isArmored()) this.m_19983_(this.getArmor());
        super.m_7472_(source, pLooting, pRecentlyHit);
    }

    public long getPoseTime() {
        // Subtracts the absolute value of ANIM_TICKS from the current world time, so a negative
        // stored value cannot push the result above the current time.
        return this.m_9236_().m_46467_() - Math.abs(this.f_19804_.m_135370_(ANIM_TICKS));
    }

    @Override
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        // Sideways input is halved and backward input is cut to a quarter, so forward = -1 gives
        // -0.25; vertical input is always 0.
        float strafe = player.f_20900_ * 0.5F;
        float forward = player.f_20902_;
        if (forward <= 0.0F) {
            forward *= 0.25F;
        }

        return new Vec3(strafe, 0.0D, forward);
    }

    @Override
    protected float m_245547_(Player player) {
        // Ridden speed is half the f_22279_ attribute; with the base 0.3 from createAttributes
        // that gives 0.15.
        return (float)this.m_21133_(Attributes.f_22279_) * 0.5F;
    }

    protected Vec2 getRiddenRotation(LivingEntity rider) {
        // The rider's pitch is halved and its yaw is used as is.
        return new Vec2(rider.m_146909_() * 0.5F, rider.m_146908_());
    }

    public double m_6048_() {
        // Lowers the passenger seat by 0.4 (the double form of the float 0.4) from the inherited
        // height.
        return super.m_6048_() - 0.4000000059604645D;
    }

    @Nullable
    private Vec3 getDismountLocationInDirection(Vec3 vector, LivingEntity passenger) {
        double x = this.m_20185_() + vector.f_82479_;
        double y = this.m_20191_().f_82289_;
        double z = this.m_20189_() + vector.f_82481_;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // Each pose in the passenger's m_7431_ list is tried in order, and for each the scan
        // restarts at the grizzly's bounding-box bottom.
        for(Pose pose : passenger.m_7431_()) {
            mutablePos.m_122169_(x, y, z);
            double maxY = this.m_20191_().f_82292_ + 0.75D;

            do {
                double floorHeight = this.m_9236_().m_45573_(mutablePos);
                // The scan stops for this pose once the floor height at the current block exceeds
                // the box top plus 0.75.
                if (mutablePos.m_123342_() + floorHeight > maxY) {
                    break;
                }

                // Both DismountHelper checks must pass, and then the passenger's pose is set to
                // the one that fitted before the spot is returned. Null means no pose fitted on
                // this side.
                if (DismountHelper.m_38439_(floorHeight)) {
                    AABB aabb = passenger.m_21270_(pose);
                    Vec3 vec3 = new Vec3(x, mutablePos.m_123342_() + floorHeight, z);
                    if (DismountHelper.m_38456_(this.m_9236_(), passenger, aabb.m_82383_(vec3))) {
                        passenger.m_20124_(pose);
                        return vec3;
                    }
                }

                // Steps up one block per iteration until the block Y reaches maxY.
                mutablePos.m_122173_(Direction.UP);
            } while (mutablePos.m_123342_() < maxY);
        }

        return null;
    }

    @Override
    public Vec3 m_7688_(LivingEntity passenger) {
        // The first side tried is yaw +90 when the passenger's m_5737_ is RIGHT and -90 otherwise;
        // the second attempt uses the opposite side, and if both fail the grizzly's own position
        // is returned.
        Vec3 vec3 = m_19903_(this.m_20205_(), passenger.m_20205_(), this.m_146908_() + (passenger.m_5737_() == HumanoidArm.RIGHT ? 90.0F : -90.0F));
        Vec3 vec31 = this.getDismountLocationInDirection(vec3, passenger);
        if (vec31 != null) {
            return vec31;
        }

        Vec3 vec32 = m_19903_(this.m_20205_(), passenger.m_20205_(), this.m_146908_() + (passenger.m_5737_() == HumanoidArm.LEFT ? 90.0F : -90.0F));
        Vec3 vec33 = this.getDismountLocationInDirection(vec32, passenger);
        return vec33 != null ? vec33 : this.m_20182_();
    }

    /**
     * Turns the grizzly to follow the rider's look direction while ridden
     */
    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
        Vec2 vec2 = this.getRiddenRotation(player);
        this.m_19915_(vec2.f_82471_, vec2.f_82470_);
        // Three rotation fields are set to the yaw just applied, so all of them agree with the
        // rider-driven direction.
        this.f_20885_ = this.f_20883_ = this.f_19859_ = this.m_146908_();
    }

    /**
     * Mounts the player onto the grizzly on the server side
     */
    protected void doPlayerRide(Player player) {
        if (!this.m_9236_().m_5776_()) {
            // The rider's yaw and pitch are copied from the grizzly before m_20329_, so the player
            // starts out facing the same way.
            player.m_146922_(this.m_146908_());
            player.m_146926_(this.m_146909_());
            player.m_20329_(this);
        }
    }

    protected void handleAnimations() {
        // Poses not listed here (for example any other pose value) leave every animation state as
        // it was.
        switch (this.m_20089_()) {
            case ROARING -> {
                IDLE.m_216973_();
                WALK.m_216973_();
                AGGRO_WALK.m_216973_();
                ATTACK.m_216982_(this.f_19797_);
            }
            case SPIN_ATTACK -> {
                IDLE.m_216973_();
                ATTACK.m_216973_();
                WALK.m_216973_();
                AGGRO_WALK.m_216982_(this.f_19797_);
            }
            case SNIFFING -> {
                IDLE.m_216973_();
                ATTACK.m_216973_();
                AGGRO_WALK.m_216973_();
                WALK.m_216982_(this.f_19797_);
            }
            case STANDING -> {
                ATTACK.m_216973_();
                WALK.m_216973_();
                AGGRO_WALK.m_216973_();
                IDLE.m_216982_(this.f_19797_);
            }
        }
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // For an untamed grizzly with m_6162_ true that is offered food, super runs first. If
        // f_19796_.m_188503_(4) returns 0, the server calls m_21828_ and SUCCESS is returned
        // whatever super gave; otherwise super's result stands. Non-food falls through to the
        // final super call.
        if (!this.m_21824_() && this.m_6162_()) {
            if (this.m_6898_(itemStack)) {
                InteractionResult result = super.m_6071_(player, hand);
                if (this.f_19796_.m_188503_(4) == 0) {
                    if (!this.m_9236_().m_5776_()) this.m_21828_(player);
                    return InteractionResult.SUCCESS;
                }
                return result;
            }
        } else if (this.m_21824_()) {
            // Healing needs food and health below maximum; it restores 4, and the item is consumed
            // only when f_35937_ is false. SUCCESS is returned on both sides, while the changes
            // happen only on the server.
            if (this.m_6898_(itemStack) && this.m_21223_() < this.m_21233_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.m_5634_(4.0F);
                    if (!player.m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }
                    this.m_146852_(GameEvent.f_157806_, this);
                }
                return InteractionResult.SUCCESS;
            } else if (!this.m_6162_()) {
                // The branches are checked in order: saddle, armor, armor removal, ride. A saddled
                // grizzly given another saddle therefore falls through to the ride check. Saddling
                // also requires m_6741_.
                if (itemStack.m_150930_(Items.f_42450_) && !this.m_6254_() && this.m_6741_()) {
                    if (!this.m_9236_().m_5776_()) {
                        this.m_5853_(SoundSource.NEUTRAL);
                        itemStack.m_41774_(1);
                    }
                    return InteractionResult.SUCCESS;
                } else if (itemStack.m_41720_() instanceof MobArmorItem mobArmor && mobArmor.getMobType().equals(this.m_6095_()) && !this.isArmored()) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setArmor(itemStack.m_41777_());
                        itemStack.m_41774_(1);
                    }
                    return InteractionResult.SUCCESS;
                } else if (itemStack.m_150930_(Items.f_42574_) && this.isArmored()) {
                    if (!this.m_9236_().m_5776_()) {
                        // A copy of the armor is dropped and the slot is emptied through setArmor,
                        // which also removes the armor modifier.
                        this.m_19983_(this.getArmor().m_41777_());
                        this.setArmor(ItemStack.f_41583_);
                    }
                    return InteractionResult.SUCCESS;
                } else if (this.m_6254_() && this.m_21830_(player)) {
                    this.doPlayerRide(player);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return super.m_6071_(player, hand);
    }

    public boolean isArmored() {
        return !this.getArmor().m_41619_();
    }

    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    public void setArmor(ItemStack stack) {
        // An empty stack clears the slot. A MobArmorItem for this entity type is equipped. Any
        // other stack is ignored with no change to equipment or attributes.
        if (stack.m_41619_() || stack.m_41720_() instanceof MobArmorItem armorItem && armorItem.getMobType().equals(this.m_6095_())) {
            this.m_8061_(EquipmentSlot.CHEST, stack);
            // The equip sound plays only when armor is put on, not when it is cleared.
            if (!stack.m_41619_())
                this.m_216990_(SoundEvents.f_11677_);
            this.updateArmorAttributes();
        }
    }

    public void updateArmorAttributes() {
        // Removing by UUID first means repeated calls replace the bonus instead of stacking it.
        this.m_21051_(Attributes.f_22284_).m_22120_(ARMOR_ATTRIBUTE_UUID);
        ItemStack itemStack = this.getArmor();
        if (!itemStack.m_41619_() && itemStack.m_41720_() instanceof MobArmorItem mobArmor && mobArmor.getMobType().equals(this.m_6095_())) {
            int protection = mobArmor.getProtection();
            // Protection is added flat to f_22284_ only when positive; for example, protection 5
            // adds 5, and 0 or less adds nothing.
            if (protection > 0) this.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(ARMOR_ATTRIBUTE_UUID, "grizzly armor", protection, AttributeModifier.Operation.ADDITION));
        }
    }

    @Nullable
    public LivingEntity m_6688_() {
        // A controlling passenger exists only when saddled and when the first passenger,
        // m_146895_, is a LivingEntity for which m_21830_ is true; otherwise the result is null.
        if (this.m_6254_()) {
            Entity entity = this.m_146895_();
            if (entity instanceof LivingEntity living && this.m_21830_(living)) return living;
        }
        return null;
    }

    public boolean isAttacking() {
        // The attacking state lives only in the pose, so anything that sets another pose also ends
        // it.
        return this.m_20089_() == Pose.ROARING;
    }

    public void attack() {
        if (!this.isAttacking()) {
            this.m_20124_(Pose.ROARING);
            this.m_5496_(SoundEvents.f_12285_, this.m_6121_(), this.m_6100_());
            // The world time stored here is the zero point for getPoseTime and the rider curve.
            this.f_19804_.m_135381_(ANIM_TICKS, this.m_9236_().m_46467_());
            this.attackDelayTicks = 80;
        }
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_TICKS, 0L);
        this.f_19804_.m_135372_(SADDLED, false);
        // Defaults: time 0, not saddled, not walking; m_7378_ later overwrites the first two from
        // saved data.
        this.f_19804_.m_135372_(WALKING,false);
    }

    public static AttributeSupplier createAttributes() {
        // The f_22279_ value of 0.3 here is what m_245547_ halves for ridden speed.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22279_, (double)0.3F)
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22265_();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // The other parent is ignored; the offspring is always a new grizzly created from the
        // registered type.
        return OtherworldEntities.GRIZZLY.get().m_20615_(level);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        // The ambient sound depends on m_6162_.
        if (this.m_6162_()) {
            return SoundEvents.f_12281_;
        } else {
            return SoundEvents.f_12280_;
        }
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12283_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12282_;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        // Step sound volume is fixed at 0.8; the position and block state are not used.
        this.m_5496_(SoundEvents.f_12284_, 0.8F, this.m_6100_());
    }

    @Override
    public void m_7888_(int pFallDistance) {
        // The argument is ignored; m_6135_ is called only when m_20096_ is true.
        if (this.m_20096_()) {
            this.m_6135_();
        }
    }

    @Override
    public boolean m_6147_() {
        return false;
    }

    /**
     * Returns the saddled flag, the same value m_6254_ gives.
     */
    public boolean m_7132_() {
        return this.m_6254_();
    }

    public void m_7199_(int pComb) {}

    public void m_8012_() {}

    @Override
    public boolean m_6741_() {
        // Saddling in m_6071_ depends on this: it requires m_6084_ and m_21824_ to be true and
        // m_6162_ to be false.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    @Override
    public void m_5853_(@Nullable SoundSource soundSource) {
        // The sound source argument is ignored; the flag is set and a fixed sound is played.
        this.f_19804_.m_135381_(SADDLED, true);
        this.m_216990_(SoundEvents.f_244204_);
    }

    @Override
    public boolean m_6254_() {
        return this.f_19804_.m_135370_(SADDLED);
    }

    @Override
    public Worlds getWorldType() {
        return Worlds.DEEPWOODS;
    }

    static {
        // Each key is registered once for this class in the static block: ANIM_TICKS with
        // f_244073_ and the two booleans with f_135035_, matching the declared Long and Boolean
        // types.
        ANIM_TICKS = SynchedEntityData.m_135353_(Grizzly.class, EntityDataSerializers.f_244073_);
        SADDLED = SynchedEntityData.m_135353_(Grizzly.class, EntityDataSerializers.f_135035_);
        WALKING = SynchedEntityData.m_135353_(Grizzly.class, EntityDataSerializers.f_135035_);
    }
}
