/*
 * Defines a flying, saddle-able mount that wanders by flying, follows nearby holders of WHISP, and
 * can be ridden with a charged jump once saddled. Rider input becomes a pending jump scale in
 * m_7888_, and m_274498_ spends it through onRiderJump. That jump starts a 50-unit countdown in
 * f_19789_, which m_8119_ ticks down while keeping f_20899_ and the LONG_JUMPING pose set. Pose
 * changes reach m_7350_, which swaps the JUMPING and FLOATING animation states. The saddle state
 * lives in the synced SADDLED flag, saved and restored under the "Saddled" tag.
 */
package net.jaltalix.otherworld.common.entity;

import net.jaltalix.otherworld.common.IWorlds;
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

import org.jetbrains.annotations.Nullable;

public class Phlymp extends OtheranAnimal implements FlyingAnimal, PlayerRideableJumping, Saddleable {
    /**
     * Synced flag returned by m_6254_; it gets its default of false in m_8097_, is set by m_5853_,
     * and is persisted by m_7380_ and m_7378_.
     */
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(Phlymp.class, EntityDataSerializers.f_135035_);
    /**
     * Animation states swapped by m_7350_ on pose changes; FLOATING is started in the constructor
     * so it runs before any pose change happens.
     */
    public final AnimationState JUMPING = new AnimationState();
    public final AnimationState FLOATING = new AnimationState();
    /**
     * Charge between 0.4 and 1.0 written by m_7888_ and reset to 0 by onRiderJump; 0 means no jump
     * is waiting.
     */
    private float playerJumpPendingScale = 0.0F;

    @Override
    public boolean m_6785_(double dist) {
        // The result ignores dist and depends only on m_21532_; m_21530_ is called after feeding
        // in m_142075_ and after saddling in m_6071_.
        return !this.m_21532_();
    }

    public Phlymp(EntityType<? extends Phlymp> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.FLOATING.m_216982_(this.f_19797_);
    }

    @Override
    public float m_5610_(BlockPos pPos, LevelReader pLevel) {
        return pLevel.m_8055_(pPos.m_7495_()).m_60795_() ? 10.0F : super.m_5610_(pPos, pLevel);
    }

    @Override
    protected PathNavigation m_6037_(Level pLevel) {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, pLevel);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_26443_(false);
        return flyingpathnavigation;
    }

    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.15D)
                .m_22268_(Attributes.f_22280_, 0.25D)
                .m_22268_(Attributes.f_22277_, 30.0D).m_22265_();
    }

    public static boolean checkPhlympSpawnRules(EntityType<? extends Phlymp> entityType, LevelAccessor level,
                                                MobSpawnType type, BlockPos pos, RandomSource random) {
        return random.m_188503_(40) == 0;
    }

    @Override
    public MobCategory getClassification(boolean forSpawnCount) {
        return MobCategory.AMBIENT;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Each goal added here is gated on !m_20160_(), so none can start or continue while that
        // holds.
        this.f_21345_.m_25352_(0, new BreedGoal(this, 0.9D) {
            @Override
            public boolean m_8036_() {
                return !Phlymp.this.m_20160_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !Phlymp.this.m_20160_() && super.m_8045_();
            }
        });
        // The tempt goal and the flying wander share priority 1.
        this.f_21345_.m_25352_(1, new PhlympTemptGoal());
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomFlyingGoal(this, 1.0D) {
            public boolean m_8036_() {
                // Starts only when navigation reports m_26571_ and a 1-in-16 roll passes, which
                // spaces out new wander targets.
                return !Phlymp.this.m_20160_() && Phlymp.this.m_21573_().m_26571_() && Phlymp.this.f_19796_.m_188503_(16) == 0;
            }

            public boolean m_8045_() {
                // Stays active only while no jump countdown is running (f_20899_ false) and
                // navigation still reports m_26572_.
                return !Phlymp.this.m_20160_() && !Phlymp.this.f_20899_ && Phlymp.this.f_21344_.m_26572_();
            }

            public void m_8056_() {
                if (!Phlymp.this.f_20899_) {
                    // One start in 32 is a hop instead of a path: onRiderJump(0.45) gives 0.5 ×
                    // 0.45 × 1.0 = 0.225 plus m_285755_, and it sets f_20899_, so later starts
                    // skip this block until the countdown ends.
                    if (Phlymp.this.f_19796_.m_188503_(32) == 0) {
                        Phlymp.this.onRiderJump(0.45F, Phlymp.this.m_20184_());
                        return;
                    }
                    Vec3 vec3 = this.m_7037_();
                    if (vec3 != null) {
                        // m_7037_ may return null, in which case no path is queued; otherwise a
                        // path to that block is started at speed 1.0.
                        Phlymp.this.f_21344_.m_26536_(Phlymp.this.f_21344_.m_7864_(BlockPos.m_274446_(vec3), 1), 1.0D);
                    }
                }
            }
        });
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                return !Phlymp.this.m_20160_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !Phlymp.this.m_20160_() && super.m_8045_();
            }
        });
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Only natural spawns are lifted straight up by m_216339_(60, 80) blocks, and this happens
        // before the parent's setup runs.
        if (pReason == MobSpawnType.NATURAL) {
            this.m_6027_(this.m_20185_(), (this.m_20186_() + this.f_19796_.m_216339_(60, 80)), this.m_20189_());
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    public double m_6048_() {
        return super.m_6048_() + 0.8D;
    }

    protected void updateJump(boolean pNearSurface) {
        if (pNearSurface) {
            // The pose is set only when it differs from the current one; m_7350_ reacts to this
            // pose to swap the animations.
            if (!this.m_217003_(Pose.LONG_JUMPING)) {
                this.m_20124_(Pose.LONG_JUMPING);
            }
        } else if (!this.m_217003_(Pose.STANDING)) {
            this.m_20124_(Pose.STANDING);
        }
    }

    protected void doPlayerRide(Player pPlayer) {
        // Runs only when f_46443_ is false; it writes the current m_146908_ and m_146909_ values
        // back through their setters before m_20329_ links the player.
        if (!this.m_9236_().f_46443_) {
            this.m_146922_(this.m_146908_());
            this.m_146926_(this.m_146909_());
            pPlayer.m_20329_(this);
        }
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_215671_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_215675_;
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_215672_;
    }

    @Override
    public float m_6100_() {
        return super.m_6100_() - 0.5F;
    }

    @Override
    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
        super.m_142075_(player, hand, stack);
        // m_21530_ follows the parent's handling, as it also does after saddling in m_6071_.
        this.m_21530_();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
        // The offspring is always a new PHLYMP, whatever otherParent is.
        return OtherworldEntities.PHLYMP.get().m_20615_(serverLevel);
    }

    @Override
    public boolean m_29443_() {
        return !this.m_20096_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Countdown set to 50 by onRiderJump and lowered by 1 each call, so f_20899_ stays true
        // until the 50th call brings it to 0. The pose is refreshed from f_20899_ on every call.
        if (this.f_19789_ > 0.0F) {
            --this.f_19789_;
            this.f_20899_ = this.f_19789_ > 0.0F;
        }
        this.updateJump(this.f_20899_);
    }

    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        float pitch = player.m_5686_(1.0F);
        // Pitch below -20 gives 0.5 upward and pitch above 30 gives -0.5; between them the
        // vertical part is 0. Forward is always 1 and sideways always 0. Example: pitch -35 gives
        // (0, 0.5, 1).
        double vertical = pitch < -20.0F ? 0.5D : pitch > 30.0F ? -0.5D : 0.0D;
        return new Vec3(0.0D, vertical, 1.0D);
    }

    protected float m_245547_(Player player) {
        // With the base 0.25 from createAttributes this gives 0.25 × 1.8 = 0.45.
        return (float)(this.m_21133_(Attributes.f_22280_) * 1.8D);
    }

    protected float m_20098_() {
        // A fixed multiplier of 1.0 used in the power formula of onRiderJump.
        return 1.0F;
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        // Only changes of f_19806_ matter. When m_5776_ holds, a LONG_JUMPING pose stops FLOATING
        // and starts JUMPING at the current tick, and any other pose does the reverse.
        if (pKey.equals(f_19806_)) {
            if (this.m_20089_() == Pose.LONG_JUMPING) {
                if (this.m_9236_().m_5776_()) {
                    this.FLOATING.m_216973_();
                    this.JUMPING.m_216982_(this.f_19797_);
                }
            } else if (this.m_9236_().m_5776_()) {
                this.JUMPING.m_216973_();
                this.FLOATING.m_216982_(this.f_19797_);
            }
        }
    }

    @Override
    protected void handleAnimations() {}

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_274498_(Player pPlayer, Vec3 pTravelVector) {
        // Takes the player's m_146908_ and half their m_146909_, then sets f_20883_, f_20885_ and
        // f_19859_ to the same yaw.
        this.m_19915_(pPlayer.m_146908_(), pPlayer.m_146909_() * 0.5F);
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.f_20883_;
        this.f_19859_ = this.f_20883_;
        super.m_274498_(pPlayer, pTravelVector);
        // A stored charge fires only when m_6109_ holds and no countdown is running. onRiderJump
        // clears the charge, so each release gives a single jump.
        if (this.m_6109_() && this.playerJumpPendingScale > 0.0F && !this.f_20899_) {
            this.onRiderJump(this.playerJumpPendingScale, this.m_20184_());
        }
    }

    protected void onRiderJump(float pReadyRate, Vec3 pTravelVector) {
        // Example: a full charge of 1.0 gives 0.5 × 1.0 × 1.0 = 0.5 plus m_285755_ upward, while
        // the x and z motion is kept from pTravelVector.
        double jumpPower = 0.5D * pReadyRate * this.m_20098_();
        double verticalSpeed = jumpPower + this.m_285755_();
        this.m_20334_(pTravelVector.f_82479_, verticalSpeed, pTravelVector.f_82481_);
        this.f_19812_ = true;
        this.f_20899_ = true;
        this.updateJump(true);
        // Starts the countdown that m_8119_ lowers; while it is above 0, m_7132_ returns false and
        // both rider and wander jumps are held back.
        this.f_19789_ = 50.0F;
        ForgeHooks.onLivingJump(this);
        // Clearing the charge here stops m_274498_ from repeating the jump on its next call.
        this.playerJumpPendingScale = 0.0F;
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("Saddled", this.m_6254_());
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.f_19804_.m_135381_(SADDLED, pCompound.m_128471_("Saddled"));
    }

    protected void m_8097_() {
        super.m_8097_();
        // The flag must be defined here before m_7378_ or m_5853_ can set it.
        this.f_19804_.m_135372_(SADDLED, false);
    }

    public void m_7888_(int pJumpPower) {
        // The charge is ignored unless saddled. Negative power is raised to 0, and 90 or more
        // gives the full 1.0. Below 90 the scale runs linearly from 0.4 toward 0.8; for example 45
        // gives 0.4 + 0.4 × 45 / 90 = 0.6. The value is only used later, by m_274498_.
        if (this.m_6254_()) {
            if (pJumpPower < 0) {
                pJumpPower = 0;
            }

            if (pJumpPower >= 90) {
                this.playerJumpPendingScale = 1.0F;
            } else {
                this.playerJumpPendingScale = 0.4F + 0.4F * pJumpPower / 90.0F;
            }
        }
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Matches the same WHISP item that PhlympTemptGoal looks for in either hand.
        return stack.m_150930_(OtherworldItems.WHISP.get());
    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Saddling with f_42450_ needs m_20160_ false and no existing saddle. It removes one item
        // from the stack and returns CONSUME.
        if (itemstack.m_150930_(Items.f_42450_) && !this.m_20160_() && !this.m_6254_()) {
            itemstack.m_41774_(1);
            this.m_5853_(SoundSource.NEUTRAL);
            this.m_21530_();
            return InteractionResult.CONSUME;
        }
        // Mounting needs an empty hand, m_20160_ false and an existing saddle; every other case is
        // handled by the parent.
        if (itemstack.m_41619_() && !this.m_20160_() && this.m_6254_()) {
            this.doPlayerRide(pPlayer);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(pPlayer, pHand);
    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        // A saddled Phlymp drops one f_42450_ item in addition to the parent's drops.
        if (this.m_6254_()) {
            this.m_19983_(Items.f_42450_.m_7968_());
        }
    }

    public boolean m_7132_() {
        // False for as long as the jump countdown runs.
        return this.f_19789_ <= 0.0F;
    }

    public void m_7199_(int pJumpPower) {
    }

    public void m_8012_() {
    }

    @Override
    public boolean m_6147_() {
        return false;
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        // The m_146895_ entity is returned only when saddled and only if it is a LivingEntity;
        // otherwise the result is null.
        if (this.m_6254_()) {
            Entity entity = this.m_146895_();

            if (entity instanceof LivingEntity) {
                return (LivingEntity) entity;
            }
        }

        return null;
    }

    @Override
    public boolean m_6741_() {
        // False once saddled, or while m_6162_ holds.
        return !this.m_6162_() && !this.m_6254_();
    }

    @Override
    public void m_5853_(@Nullable SoundSource source) {
        // The flag is set even when source is null; the sound plays only for a non-null source.
        this.f_19804_.m_135381_(SADDLED, true);
        if (source != null) {
            this.m_9236_().m_6269_(null, this, SoundEvents.f_12466_, source, 0.5F, 1.0F);
        }
    }

    @Override
    public boolean m_6254_() {
        return this.f_19804_.m_135370_(SADDLED);
    }

    @Override
    public IWorlds.Worlds getWorldType() {
        return null;
    }

    protected class PhlympTemptGoal extends TemptGoal {
        /**
         * Uses a range of 25 and a predicate requiring WHISP in either hand; m_8036_ uses these in
         * place of the parent's check.
         */
        private final TargetingConditions targetingConditions = TargetingConditions.m_148353_().m_26883_(25.0D).m_26888_(this::shouldFollow);

        public PhlympTemptGoal() {
            super(Phlymp.this, 1.5D, Ingredient.m_43929_(OtherworldItems.WHISP.get()), false);
        }

        @Override
        public boolean m_8036_() {
            if (this.f_25924_.m_20160_()) return false;
            // Stores the nearest entity that passes targetingConditions; the goal starts only if
            // one is found while m_20160_ is false.
            this.f_25925_ = this.f_25924_.m_9236_().m_45946_(this.targetingConditions, this.f_25924_);
            return this.f_25925_ != null;
        }

        private boolean shouldFollow(LivingEntity target) {
            return target.m_21205_().m_150930_(OtherworldItems.WHISP.get()) || target.m_21206_().m_150930_(OtherworldItems.WHISP.get());
        }
    }
}
