/*
 * A flying, breedable mob that circles overhead, shoots small fireballs and swoops in to bite
 * whatever it targets. The shared attackPhase field links the parts: the strategy goal advances it
 * on a timer, the swoop goal resets it to CIRCLE on contact, and each movement goal runs only in
 * its own phase. Those goals write moveTargetPoint, and the custom move control reads it together
 * with attackPhase to set velocity and rotation directly. On the side where the level's f_46443_
 * flag is set, each tick only plays the wing-flap sound and spawns two particle trails.
 */
package net.jaltalix.otherworld.common.entity;

import java.util.EnumSet;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EmberDragon extends Animal implements FlyingAnimal, RangedAttackMob {

    /**
     * Goals write this point and the move control steers toward it. Goals pass it through
     * clampAirTarget first, so its Y stays between the level's lowest Y and its ceiling.
     */
    Vec3 moveTargetPoint = Vec3.f_82478_;
    /**
     * Starting equal to BlockPos.f_121853_ marks it as unset; the circle goal's selectNext checks
     * for that value and replaces it with a point 12 blocks above the dragon.
     */
    BlockPos anchorPoint = BlockPos.f_121853_;
    /**
     * Read by the canUse checks of the circle, fireball and swoop goals and by the move control.
     * Written by the strategy goal and by the swoop goal.
     */
    EmberDragon.AttackPhase attackPhase = EmberDragon.AttackPhase.CIRCLE;

    public EmberDragon(EntityType<? extends Animal> type, Level level) {
        super(type, level);
        this.f_21364_ = 8;
        // The move and look controls are replaced here, so all flight comes from
        // EmberDragonMoveControl and not from the inherited walking controls.
        this.f_21342_ = new EmberDragon.EmberDragonMoveControl(this);
        this.f_21365_ = new EmberDragon.EmberDragonLookControl(this);
    }

    @Override
    protected void m_8099_() {
        // The strategy goal declares no flags, so it can run beside the MOVE-flagged circle,
        // fireball and swoop goals. Those three exclude each other through the shared flag, and
        // attackPhase decides which one may start.
        this.f_21345_.m_25352_(1, new EmberDragon.EmberDragonAttackStrategyGoal());
        this.f_21345_.m_25352_(2, new EmberDragon.EmberDragonFireballGoal());
        this.f_21345_.m_25352_(3, new EmberDragon.EmberDragonSwoopGoal());
        this.f_21345_.m_25352_(4, new EmberDragon.EmberDragonCircleGoal());
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 0.95D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Only the magma crystal shard counts as this mob's food item.
        return stack.m_150930_(OtherworldItems.MAGMA_CRYSTAL_SHARD.get());
    }

    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
        // The child is a fresh entity of the registered ember dragon type, created in the given
        // server level.
        return OtherworldEntities.EMBER_DRAGON.get().m_20615_(serverLevel);
    }

    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        return flyingpathnavigation;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Super runs first, so the attacker becomes the target only when the returned flag says
        // the damage landed, and only when f_46443_ is clear.
        boolean hurt = super.m_6469_(source, amount);
        if (!this.m_9236_().f_46443_ && hurt) {
            Entity entity = source.m_7639_();
            // The source's causing entity is targeted only if it is living and m_6084_ is true;
            // any other cause leaves the current target alone.
            if (entity instanceof LivingEntity livingEntity && entity.m_6084_()) {
                this.m_6710_(livingEntity);
            }
        }
        return hurt;
    }

    @Override
    public boolean m_29443_() {
        return true;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6147_() {
        return false;
    }

    // Flying creature: fall tracking is ignored.
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // The angle grows 7.448451 degrees per tick, converted to radians, so the wave repeats
            // about every 48.3 ticks. The per-entity offset shifts the phase, so dragons with
            // different ids flap at different times.
            float flap = Mth.m_14089_((this.getUniqueFlapTickOffset() + this.f_19797_) * 7.448451F * ((float) Math.PI / 180.0F) + (float) Math.PI);
            float nextFlap = Mth.m_14089_((this.getUniqueFlapTickOffset() + this.f_19797_ + 1) * 7.448451F * ((float) Math.PI / 180.0F) + (float) Math.PI);
            // The sound plays only on the tick where this tick's value is positive and the next
            // tick's value is not, so it plays once per wave cycle.
            if (flap > 0.0F && nextFlap <= 0.0F) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11893_, this.m_5720_(), 0.95F + this.f_19796_.m_188501_() * 0.05F, 0.95F + this.f_19796_.m_188501_() * 0.05F, false);
            }
            // The box measure is truncated to an int. It widens and raises the particle points: at
            // size 2 the side offset radius is 1.3 + 0.42 = 1.72 and the height factor is 1.4.
            int size = (int)this.m_20191_().m_82309_();
            float offsetX = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F)) * (1.3F + 0.21F * size);
            float offsetZ = Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)) * (1.3F + 0.21F * size);
            // The height follows flap, so the particles rise and fall with the wing wave.
            float offsetY = (0.3F + flap * 0.45F) * (size * 0.2F + 1.0F);
            this.m_9236_().m_7106_(ParticleTypes.f_123783_, this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ, 0.0D, 0.0D, 0.0D);
            // Both horizontal offsets are negated, so the second particle mirrors the first
            // through the dragon's centre.
            this.m_9236_().m_7106_(ParticleTypes.f_123783_, this.m_20185_() - offsetX, this.m_20186_() + offsetY, this.m_20189_() - offsetZ, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    private double getMinAllowedY() {
        return this.m_9236_().m_141937_();
    }

    private double getMaxAllowedY() {
        // The ceiling is the level's upper height value. The floor is the level's lowest Y.
        return this.m_9236_().m_151558_();
    }

    /**
     * Only Y is limited; X and Z are returned as given. For example, with a ceiling of 320, a
     * target at y 400 becomes y 320 with the same x and z, and a target already inside the range
     * is returned as is.
     */
    private Vec3 clampAirTarget(Vec3 target) {
        double minY = this.getMinAllowedY();
        double maxY = this.getMaxAllowedY();

        if (target.f_82480_ < minY) {
            return new Vec3(target.f_82479_, minY, target.f_82481_);
        }
        if (target.f_82480_ > maxY) {
            return new Vec3(target.f_82479_, maxY, target.f_82481_);
        }

        return target;
    }

    @Override
    public void m_6504_(LivingEntity target, float speed) {
        // The ranged-attack callback goes to shootFireballAt, the same method the fireball goal
        // calls on its cooldown.
        shootFireballAt(target);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11799_;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11804_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11802_;
    }

    private void shootFireballAt(LivingEntity target) {
        // The fireball entity is created and added only where f_46443_ is clear, so only one side
        // spawns it.
        if (m_9236_().f_46443_) return;

        // Both points are taken at half the entity height, so the shot aims centre to centre.
        Vec3 from = this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.5D, 0.0D);
        Vec3 to = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.5D, 0.0D);
        Vec3 dir = to.m_82546_(from).m_82541_();

        SmallFireball fireball = new SmallFireball(this.m_9236_(), this, dir.f_82479_, dir.f_82480_, dir.f_82481_);
        // The fireball starts 1.5 blocks from the dragon's centre along the aim direction and
        // travels with dir as its power vector.
        fireball.m_6034_(from.f_82479_ + dir.f_82479_ * 1.5D, from.f_82480_ + dir.f_82480_ * 1.5D, from.f_82481_ + dir.f_82481_ * 1.5D);

        this.m_9236_().m_7967_(fireball);
        this.m_5496_(SoundEvents.f_11705_, 2.0F, 0.9F + this.f_19796_.m_188501_() * 0.2F);
    }

    @Override
    public float m_6100_() {
        // The voice pitch is the inherited pitch lowered by 0.65.
        return super.m_6100_() - 0.65F;
    }

    public int getUniqueFlapTickOffset() {
        // Spreads flap phases by entity id: id 10 puts this dragon 30 ticks ahead in the wave.
        return this.m_19879_() * 3;
    }

    protected BodyRotationControl m_7560_() {
        // Supplies the inner control class that makes the body follow the current yaw.
        return new EmberDragon.EmberDragonBodyRotationControl(this);
    }

    // Always rendered, whatever the distance.
    @Override
    public boolean m_6783_(double distanceSqr) {
        return true;
    }

    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22282_, 0.4D)
                .m_22268_(Attributes.f_22279_, (double)0.3F).m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22277_, 100.0D).m_22265_();
    }

    public static boolean checkEmberDragonSpawnRules(EntityType<? extends EmberDragon> type, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos pos, RandomSource randomSource) {
        // Position and spawn type do not matter here: each check passes with a 1 in 40 chance.
        return randomSource.m_188503_(40) == 0;
    }

    /**
     * Cycles attackPhase on a countdown of goal ticks: CIRCLE for 80, then FIREBALL or SWOOP for
     * 40. FIREBALL leads to SWOOP for 60, and SWOOP leads back to CIRCLE for 80. If the swoop goal
     * sets CIRCLE early, this counter keeps running, so a bite 20 ticks into a 60-tick swoop
     * leaves 40 ticks of circling before the next choice.
     */
    private class EmberDragonAttackStrategyGoal extends Goal {
        private int phaseTicks;

        public boolean m_8036_() {
            LivingEntity target = EmberDragon.this.m_5448_();
            // The goal has no continue override, so the same check decides whether it keeps
            // running: once the target is null or m_6084_ is false, it stops.
            return target != null && target.m_6084_();
        }

        @Override
        public void m_8056_() {
            // Each engagement starts with 80 ticks of circling around a fresh anchor above the
            // target.
            attackPhase = AttackPhase.CIRCLE;
            phaseTicks = 80;
            setAnchorAboveTarget();
        }

        @Override
        public void m_8041_() {
            // Stopping leaves CIRCLE behind, so the circle goal can take over once no target
            // remains.
            attackPhase = AttackPhase.CIRCLE;
            phaseTicks = 0;
        }

        @Override
        public void m_8037_() {
            // The phase changes only on the tick the counter reaches zero or below.
            phaseTicks--;

            if (phaseTicks > 0) {
                return;
            }

            switch (attackPhase) {
                case CIRCLE -> {
                    LivingEntity target = EmberDragon.this.m_5448_();
                    // && binds tighter than ||, so this reads as fire immunity, or an IRaces
                    // target that is Emberian, or a player whose character is Emberian.
                    if (target.m_5825_() || (target instanceof IRaces) && ((IRaces) target).isEmberian()
                            || (target instanceof Player player) && PowerUtils.accessPlayerCharacter(player).isEmberian()) {
                        attackPhase = AttackPhase.SWOOP; // Fire immune or Emberian, do short swoops.
                    } else {
                        attackPhase = AttackPhase.FIREBALL; // Everyone else, do fireballs.
                    }
                    this.phaseTicks = 40;
                    setAnchorAboveTarget();
                }
                case FIREBALL -> {
                    attackPhase = AttackPhase.SWOOP; // Switch to swoop for a bite.
                    this.phaseTicks = 60;
                    setAnchorAboveTarget();
                }
                case SWOOP -> {
                    attackPhase = AttackPhase.CIRCLE; // Swoop always leads back to a circle.
                    this.phaseTicks = 80;
                    setAnchorAboveTarget();
                }
            }
        }

        private void setAnchorAboveTarget() {
            LivingEntity target = EmberDragon.this.m_5448_();
            if (target == null) return;

            // The anchor is the target's block position moved up by 8 plus nextInt(10), so it sits
            // 8 to 17 blocks higher. Each phase change picks a new height.
            EmberDragon.this.anchorPoint = target.m_20183_().m_6630_(8 + EmberDragon.this.f_19796_.m_188503_(10));
        }
    }

    private enum AttackPhase {
        CIRCLE,
        FIREBALL,
        SWOOP;
    }

    class EmberDragonBodyRotationControl extends BodyRotationControl {
        public EmberDragonBodyRotationControl(Mob mob) {
            super(mob);
        }

        public void m_8121_() {
            // f_20885_ takes the previous f_20883_ value, then f_20883_ takes the current yaw, so
            // the first lags the yaw by one tick and neither is smoothed.
            EmberDragon.this.f_20885_ = EmberDragon.this.f_20883_;
            EmberDragon.this.f_20883_ = EmberDragon.this.m_146908_();
        }
    }

    abstract class EmberDragonMoveTargetGoal extends Goal {
        protected EmberDragonMoveTargetGoal() {
            // All three movement goals declare MOVE, so only one of them runs at a time.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        protected boolean touchingTarget() {
            // The squared distance is compared with 6.0, so the point counts as reached within
            // about 2.45 blocks.
            return EmberDragon.this.moveTargetPoint.m_82531_(
                    EmberDragon.this.m_20185_(),
                    EmberDragon.this.m_20186_(),
                    EmberDragon.this.m_20189_()
            ) < 6.0D;
        }
    }

    class EmberDragonCircleGoal extends EmberDragon.EmberDragonMoveTargetGoal {
        private float angle;
        private float distance;
        private float height;
        private float clockwise;

        public boolean m_8036_() {
            // True with no target at all, so a dragon without a target still circles its anchor.
            return EmberDragon.this.m_5448_() == null || EmberDragon.this.attackPhase == EmberDragon.AttackPhase.CIRCLE;
        }

        @Override
        public void m_8056_() {
            // The orbit radius is 10 to 24 blocks, the height above the anchor 4 to 14, the
            // direction a random ±1, and the starting angle anywhere on the circle.
            this.distance = 10.0F + EmberDragon.this.f_19796_.m_188501_() * 14.0F;
            this.height = 4.0F + EmberDragon.this.f_19796_.m_188501_() * 10.0F;
            this.clockwise = EmberDragon.this.f_19796_.m_188499_() ? 1.0F : -1.0F;
            this.angle = EmberDragon.this.f_19796_.m_188501_() * ((float) Math.PI * 2F);
            this.selectNext();
        }

        @Override
        public void m_8037_() {
            // Three independent random checks run each tick, with tick-adjusted odds near 1 in
            // 220, 1 in 180 and 1 in 120. Each changes one orbit parameter and picks a new point
            // at once.
            if (EmberDragon.this.f_19796_.m_188503_(this.m_183277_(220)) == 0) {
                this.height = 4.0F + EmberDragon.this.f_19796_.m_188501_() * 10.0F;
                this.selectNext();
            }

            if (EmberDragon.this.f_19796_.m_188503_(this.m_183277_(180)) == 0) {
                // The radius grows one block at a time. Past 24 it wraps to 10 and the direction
                // reverses: 24 becomes 25, then 10 with clockwise negated.
                this.distance += 1.0F;
                if (this.distance > 24.0F) {
                    this.distance = 10.0F;
                    this.clockwise = -this.clockwise;
                }
                this.selectNext();
            }

            if (EmberDragon.this.f_19796_.m_188503_(this.m_183277_(120)) == 0) {
                this.angle = EmberDragon.this.f_19796_.m_188501_() * ((float) Math.PI * 2F);
                this.selectNext();
            }

            // Reaching the current point steps the orbit forward instead of hovering.
            if (this.touchingTarget()) {
                this.selectNext();
            }

            // The point is clamped again each tick because the level bounds are read fresh and
            // another goal may have left an unclamped point.
            EmberDragon.this.moveTargetPoint = EmberDragon.this.clampAirTarget(EmberDragon.this.moveTargetPoint);
        }

        private void selectNext() {
            if (BlockPos.f_121853_.equals(EmberDragon.this.anchorPoint)) {
                EmberDragon.this.anchorPoint = EmberDragon.this.m_20183_().m_6630_(12);
            }

            double minY = EmberDragon.this.getMinAllowedY();
            // An anchor below the floor is raised to ceil(minY), so the orbit is not built around
            // an unreachable centre.
            if (EmberDragon.this.anchorPoint.m_123342_() < minY) {
                EmberDragon.this.anchorPoint = new BlockPos(
                        EmberDragon.this.anchorPoint.m_123341_(),
                        (int)Math.ceil(minY),
                        EmberDragon.this.anchorPoint.m_123343_()
                );
            }

            // Each call moves 12 degrees in the current direction, so 30 reached points make a
            // full orbit.
            this.angle += this.clockwise * 12.0F * ((float) Math.PI / 180F);

            // A point on a horizontal circle around the anchor: anchor (0, 80, 0), distance 10,
            // angle 0 and height 5 give (10, 85, 0).
            Vec3 raw = Vec3.m_82528_(EmberDragon.this.anchorPoint)
                    .m_82520_(
                            this.distance * Mth.m_14089_(this.angle),
                            this.height,
                            this.distance * Mth.m_14031_(this.angle)
                    );

            EmberDragon.this.moveTargetPoint = EmberDragon.this.clampAirTarget(raw);
        }
    }

    class EmberDragonLookControl extends LookControl {
        public EmberDragonLookControl(Mob mob) {
            super(mob);
        }

        /**
         * The look tick does nothing, so rotation comes only from the move control and the body
         * rotation control.
         */
        public void m_8128_() {}
    }

    class EmberDragonMoveControl extends MoveControl {
        // "speed" is forward thrust target speed. This is NOT a per-axis velocity.
        private float speed = 0.35f;

        // Normal flight tuning.
        private final float baseMaxSpeed = 1.15f;
        private final float baseMinSpeed = 0.18f;
        private final float baseAccel = 0.03f;      // lower accel = less "snap", less bobbing
        private final float baseYawRate = 2.2f;     // lower yaw rate = smoother turning
        private final float basePitchRate = 1.6f;   // lower pitch rate = smoother climbs/dives
        private final double baseSteer = 0.08;      // lower = heavier, smoother motion
        private final double baseYSteer = 0.10;     // lower = less vertical jitter
        private final double baseMaxYSpeed = 0.60;  // hard cap to prevent "sprint upward" weirdness

        // Swoop tuning (faster + more responsive).
        private final float swoopMaxSpeed = 2.35f;
        private final float swoopMinSpeed = 0.75f;
        private final float swoopAccelMul = 3.00f;  // accel is multiplied by this in swoop
        private final double swoopSteer = 0.22;
        private final double swoopYSteer = 0.28;
        private final double swoopMaxYSpeed = 1.60;

        EmberDragonMoveControl(Mob mob) {
            super(mob);
        }

        public void m_8126_() {
            EmberDragon dragon = EmberDragon.this;

            // One flag picks every tuning value below, so the whole control changes character when
            // the phase is SWOOP.
            boolean swoop = dragon.attackPhase == EmberDragon.AttackPhase.SWOOP;

            float maxSpeed = swoop ? swoopMaxSpeed : baseMaxSpeed;
            float minSpeed = swoop ? swoopMinSpeed : baseMinSpeed;
            float accel = (swoop ? baseAccel * swoopAccelMul : baseAccel);

            // Turn rates grow by 35% in a swoop: yaw 2.2 becomes 2.97 degrees per tick.
            float yawRate = baseYawRate * (swoop ? 1.35f : 1.0f);
            float pitchRate = basePitchRate * (swoop ? 1.35f : 1.0f);

            double steer = swoop ? swoopSteer : baseSteer;
            double ySteer = swoop ? swoopYSteer : baseYSteer;
            double maxYSpeed = swoop ? swoopMaxYSpeed : baseMaxYSpeed;

            // Avoid seizing/jittering against solid walls.
            if (dragon.f_19862_) {
                // The dragon reverses heading and loses 40% of its thrust, but not below the phase
                // minimum: 1.0 drops to 0.6, and 0.2 drops to 0.18 outside a swoop.
                dragon.m_146922_(dragon.m_146908_() + 180.0f);
                this.speed = Math.max(this.speed * 0.6f, minSpeed);
            }

            Vec3 to = dragon.moveTargetPoint.m_82546_(dragon.m_20182_());

            double dx = to.f_82479_;
            double dy = to.f_82480_;
            double dz = to.f_82481_;

            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // If we are basically at the target, bleed speed instead of “seeking forever”.
            if (dist < 0.5D) {
                // Thrust eases toward the minimum and velocity loses 10% a tick. The early return
                // skips rotation, so the dragon drifts to a stop facing its last heading.
                this.speed = Mth.m_14121_(this.speed, minSpeed, accel);
                dragon.m_20256_(dragon.m_20184_().m_82490_(0.90D));
                return;
            }

            // --- Rotation ---
            // Rotate toward the direction of the target (normalized).
            Vec3 dir = to.m_82541_();

            // atan2(z, x) in degrees minus 90 gives the yaw in the entity's convention: a
            // direction of (0, 0, 1) gives 90 − 90 = 0.
            float desiredYaw = (float)(Mth.m_14136_(dir.f_82481_, dir.f_82479_) * (180.0F / (float)Math.PI)) - 90.0f;

            // Pitch from the direction to the target; clamped below to avoid vertical weirdness.
            float desiredPitch = (float)-(Mth.m_14136_(dir.f_82480_, Math.max(Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_), 1.0e-4D)) * (180.0F / (float)Math.PI));

            // The yaw turns toward the goal by at most yawRate degrees per tick, taking the
            // shorter way around.
            dragon.m_146922_(Mth.m_14148_(dragon.m_146908_(), desiredYaw, yawRate));
            dragon.f_20883_ = dragon.m_146908_();

            // Outside a swoop the nose stays within 60 degrees of level, so the horizontal part of
            // forward later is at least cos 60 = 0.5.
            float pitchClamp = swoop ? 85.0f : 60.0f;
            dragon.m_146926_(Mth.m_14148_(dragon.m_146909_(), desiredPitch, pitchRate));
            dragon.m_146926_(Mth.m_14036_(dragon.m_146909_(), -pitchClamp, pitchClamp));

            // The swoop branch turns a second time on top of the common turn above, so one tick
            // can change yaw by up to 2.97 + 6.16 = 9.13 degrees. Thrust eases toward the swoop
            // maximum.
            if (swoop) {
                // At 0.09 per tick, thrust climbs from 0.35 to the swoop maximum of 2.35 in about
                // 23 ticks.
                this.speed = Mth.m_14121_(this.speed, maxSpeed, accel);
                Vec3 to2 = dragon.moveTargetPoint.m_82546_(dragon.m_20182_());
                double dx2 = to2.f_82479_;
                double dy2 = to2.f_82480_;
                double dz2 = to2.f_82481_;

                double horiz2 = Math.sqrt(dx2 * dx2 + dz2 * dz2);

                float desiredYaw2 = (float)(Mth.m_14136_(dz2, dx2) * (180.0F / (float)Math.PI)) - 90.0f;
                float desiredPitch2 = (float)-(Mth.m_14136_(dy2, Math.max(horiz2, 1.0e-4D)) * (180.0F / (float)Math.PI));

                float swoopYawRate = 6.16f;
                float swoopPitchRate = 4.16f;

                dragon.m_146922_(Mth.m_14148_(dragon.m_146908_(), desiredYaw2, swoopYawRate));
                dragon.f_20883_ = dragon.m_146908_();
                dragon.f_20885_ = dragon.m_146908_();

                dragon.m_146926_(Mth.m_14148_(dragon.m_146909_(), desiredPitch2, swoopPitchRate));
                dragon.m_146926_(Mth.m_14036_(dragon.m_146909_(), -85.0f, 85.0f));

                // In a swoop thrust follows the nose, vertical part included, so the dragon dives
                // along its pitch.
                Vec3 forward = Vec3.m_82498_(dragon.m_146909_(), dragon.m_146908_());
                Vec3 desiredVel = forward.m_82490_(speed);

                // Only the vertical part is capped, at ±1.6 blocks per tick; horizontal thrust is
                // left whole.
                double cappedY = Mth.m_14008_(desiredVel.f_82480_, -swoopMaxYSpeed, swoopMaxYSpeed);
                desiredVel = new Vec3(desiredVel.f_82479_, cappedY, desiredVel.f_82481_);

                Vec3 cur2 = dragon.m_20184_();

                // Velocity moves 22% of the way to the goal horizontally and 28% vertically each
                // tick: current x 0 and desired x 2.0 give 0.44.
                double newX2 = cur2.f_82479_ + (desiredVel.f_82479_ - cur2.f_82479_) * swoopSteer;
                double newY2 = cur2.f_82480_ + (desiredVel.f_82480_ - cur2.f_82480_) * swoopYSteer;
                double newZ2 = cur2.f_82481_ + (desiredVel.f_82481_ - cur2.f_82481_) * swoopSteer;

                dragon.m_20334_(newX2, newY2, newZ2);
                return;
            }

            // --- Thrust / Speed selection (non-swoop) ---
            // Slow down when close so it settles toward the target instead of overshooting.
            float distFactor = (float)Mth.m_14008_(dist / 18.0D, 0.0D, 1.0D);
            float targetSpeed = Mth.m_14179_(distFactor, minSpeed, maxSpeed);

            // Smooth accel (no snapping).
            this.speed = Mth.m_14121_(this.speed, targetSpeed, accel);

            // --- Apply movement ---
            Vec3 cur = dragon.m_20184_();

            // Forward thrust: keep it horizontal for flight stability.
            // Height is handled separately by the vertical correction below.
            Vec3 forward = Vec3.m_82498_(dragon.m_146909_(), dragon.m_146908_());
            // Only the flat part of forward is kept. It is normalized and then scaled, so
            // horizontal speed equals speed whatever the pitch.
            Vec3 desiredHorizVel = new Vec3(forward.f_82479_, 0.0D, forward.f_82481_);

            if (desiredHorizVel.m_82556_() > 1.0e-6D) {
                desiredHorizVel = desiredHorizVel.m_82541_().m_82490_(speed);
            } else {
                desiredHorizVel = Vec3.f_82478_;
            }

            // Each tick closes 8% of the gap between current and desired horizontal velocity,
            // which gives the heavy feel.
            double newX = cur.f_82479_ + (desiredHorizVel.f_82479_ - cur.f_82479_) * steer;
            double newZ = cur.f_82481_ + (desiredHorizVel.f_82481_ - cur.f_82481_) * steer;

            // Vertical correction (gentle + capped).
            double desiredY = Mth.m_14008_(dy * 0.08D, -maxYSpeed, maxYSpeed);
            double newY = cur.f_82480_ + (desiredY - cur.f_82480_) * ySteer;

            // If on the ground, keep a minimum upward push so it lifts off.
            if (dragon.m_20096_()) {
                // This floor holds only while the dragon stands on the ground, so take-off never
                // waits for the eased climb rate.
                newY = Math.max(newY, 0.22D);
            }

            dragon.m_20334_(newX, newY, newZ);
        }
    }

    class EmberDragonFireballGoal extends EmberDragon.EmberDragonMoveTargetGoal {
        private int shootCooldown;

        public boolean m_8036_() {
            // Runs only while the strategy goal has chosen FIREBALL. The continue check also drops
            // the goal once the target is not alive.
            return EmberDragon.this.m_5448_() != null && EmberDragon.this.attackPhase == EmberDragon.AttackPhase.FIREBALL;
        }

        public boolean m_8045_() {
            LivingEntity target = EmberDragon.this.m_5448_();
            return target != null && target.m_6084_() && EmberDragon.this.attackPhase == AttackPhase.FIREBALL;
        }

        @Override
        public void m_8056_() {
            // The first shot comes 10 goal ticks after the phase starts.
            this.shootCooldown = 10;
            this.pickShootPosition();
        }

        @Override
        public void m_8037_() {
            LivingEntity target = EmberDragon.this.m_5448_();
            if (target == null) return;

            EmberDragon.this.moveTargetPoint = EmberDragon.this.clampAirTarget(EmberDragon.this.moveTargetPoint);

            // A new firing spot is chosen when the current one is reached, or at random with
            // tick-adjusted odds near 1 in 80, so the dragon keeps moving while it shoots.
            if (this.touchingTarget() || EmberDragon.this.f_19796_.m_188503_(this.m_183277_(80)) == 0) {
                this.pickShootPosition();
            }

            EmberDragon.this.m_21563_().m_24960_(target, 30.0F, 30.0F);

            if (--this.shootCooldown <= 0) {
                // The cooldown is reset before the shot to a tick-adjusted 30 to 44 (nextInt(15)
                // adds 0 to 14).
                this.shootCooldown = this.m_183277_(30 + EmberDragon.this.f_19796_.m_188503_(15));
                EmberDragon.this.shootFireballAt(target);
            }
        }

        /**
         * Stopping leaves attackPhase alone; the strategy goal's timer alone moves the phase on
         * from FIREBALL.
         */
        @Override
        public void m_8041_() {}

        private void pickShootPosition() {
            LivingEntity target = EmberDragon.this.m_5448_();
            if (target == null) return;

            // The spot lies on a ring 10 to 20 blocks from the target at a random angle and 10 to
            // 16 blocks above its Y. For example, ring 10, angle 0 and an extra 3 put it at target
            // x + 10, y + 13, same z.
            float ring = 10.0F + EmberDragon.this.f_19796_.m_188501_() * 10.0F;
            float ang = EmberDragon.this.f_19796_.m_188501_() * ((float) Math.PI * 2F);

            double y = target.m_20186_() + 10.0D + EmberDragon.this.f_19796_.m_188500_() * 6.0D;

            Vec3 raw = new Vec3(
                    target.m_20185_() + ring * Mth.m_14089_(ang),
                    y,
                    target.m_20189_() + ring * Mth.m_14031_(ang)
            );

            EmberDragon.this.moveTargetPoint = EmberDragon.this.clampAirTarget(raw);
        }
    }

    class EmberDragonSwoopGoal extends EmberDragon.EmberDragonMoveTargetGoal {
        public boolean m_8036_() {
            return EmberDragon.this.m_5448_() != null && EmberDragon.this.attackPhase == EmberDragon.AttackPhase.SWOOP;
        }

        public boolean m_8045_() {
            LivingEntity target = EmberDragon.this.m_5448_();
            if (target != null && target.m_6084_()) {
                if (target instanceof Player player) {
                    // A player target for whom m_7500_ or m_5833_ is true ends the swoop at once.
                    if (player.m_7500_() || player.m_5833_()) {
                        return false;
                    }
                }

                return EmberDragon.this.attackPhase == EmberDragon.AttackPhase.SWOOP;
            } else {
                return false;
            }
        }

        @Override
        public void m_8056_() {}

        @Override
        public void m_8041_() {
            // However the goal ends, including a failed continue check, the phase falls back to
            // CIRCLE so the circle goal can take over.
            EmberDragon.this.attackPhase = AttackPhase.CIRCLE;
        }

        public void m_8037_() {
            LivingEntity target = EmberDragon.this.m_5448_();
            if (target == null) return;

            // The dragon aims at the target's x and z and at m_20227_(0.5) of its height, so it
            // dives straight at the body.
            Vec3 raw = new Vec3(target.m_20185_(), target.m_20227_(0.5D), target.m_20189_());
            EmberDragon.this.moveTargetPoint = EmberDragon.this.clampAirTarget(raw);

            // Contact means the dragon's box, grown by 0.25, overlaps the target's box. The bite
            // then ends the swoop at once and broadcasts level event 1039 unless m_20067_ is true.
            if (EmberDragon.this.m_20191_().m_82400_(0.25D).m_82381_(target.m_20191_())) {
                EmberDragon.this.m_7327_(target);
                EmberDragon.this.attackPhase = EmberDragon.AttackPhase.CIRCLE;

                if (!EmberDragon.this.m_20067_()) {
                    EmberDragon.this.m_9236_().m_46796_(1039, EmberDragon.this.m_20183_(), 0);
                }
            } else if (EmberDragon.this.f_19862_ || EmberDragon.this.f_20916_ > 0) {
                EmberDragon.this.attackPhase = EmberDragon.AttackPhase.CIRCLE;
            }
        }
    }
}
