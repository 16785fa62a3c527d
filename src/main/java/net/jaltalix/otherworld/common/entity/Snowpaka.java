/*
 * Defines a chested-horse-derived mob tied to the GLACEIA world, covering its goals, spawn setup,
 * food handling, sounds, breeding checks and client-side animation state. Feeding runs through
 * m_5994_, where only a FOOD stack sets nonzero ageUp, temper and heal, and each later branch can
 * set used. On the client, m_8119_ calls handleAnimations before the parent tick. Across the five
 * AnimationState fields, that call starts one and stops the other four. The wasJumping field
 * carries a jump from one tick into the next.
 */
package net.jaltalix.otherworld.common.entity;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Snowpaka extends AbstractChestedHorse implements IWorlds {

    /**
     * A single-item ingredient from the registry; m_5994_ and m_6898_ both test against it, so
     * they accept the same items.
     */
    public static final Ingredient FOOD = Ingredient.m_43929_(OtherworldItems.ICEBRUSSEL.get());

    /**
     * Each handleAnimations call passes f_19797_ to one of these states' m_216982_ and calls
     * m_216973_ on the other four.
     */
    public final AnimationState IDLE = new AnimationState();
    public final AnimationState WALK = new AnimationState();
    public final AnimationState SPRINT = new AnimationState();
    public final AnimationState JUMP = new AnimationState();
    public final AnimationState FINISH_JUMP = new AnimationState();

    /**
     * Set while the jump branch runs, so the first non-jumping tick afterwards takes the
     * FINISH_JUMP branch once and clears it.
     */
    private boolean wasJumping;

    public Snowpaka(EntityType<? extends Snowpaka> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        // Goals are paired with priorities 0 to 6; BreedGoal and FollowParentGoal share priority
        // 3, and RunAroundLikeCrazyGoal and PanicGoal both use speed 1.2.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new RunAroundLikeCrazyGoal(this, 1.2D));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.2D));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new FollowParentGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    protected int m_7506_() {
        // When m_30502_() is true the result is 2 + 3 * m_7488_(), so m_7488_() of 3 gives 11;
        // otherwise the parent value is used.
        return this.m_30502_() ? 2 + 3 * this.m_7488_() : super.m_7506_();
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Only natural spawns pass m_6863_ a value, true when m_188503_(10) returns 0; other spawn
        // reasons leave it untouched before the parent call.
        if(reason == MobSpawnType.NATURAL)
            m_6863_(f_19796_.m_188503_(10) == 0);
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean m_142079_()
    {
        return false;
    }

    @Override
    public boolean m_146890_() {
        return false;
    }

    @Override
    public boolean m_6741_() { return false; }

    /**
     * Mirrors m_30614_(), the same check m_5994_ uses before m_27595_.
     */
    @Override
    public boolean m_6254_() { return m_30614_(); }

    /**
     * Adds 0.45 to whatever the parent returns.
     */
    @Override
    public double m_6048_() { return super.m_6048_() + 0.45D; }

    /**
     * Non-FOOD stacks leave ageUp, temper and heal at zero, so no branch below fires and false is
     * returned.
     */
    @Override
    protected boolean m_5994_(Player player, ItemStack itemStack) {
        int ageUp = 0;
        int temper = 0;
        float heal = 0.0F;
        boolean used = false;
        if (FOOD.test(itemStack)) {
            ageUp = 10;
            temper = 3;
            heal = 2.0F;
            // m_27595_ runs only when m_30614_() is true, m_146764_() is 0 and m_5957_() is true.
            if (m_30614_() && m_146764_() == 0 && this.m_5957_()) {
                used = true;
                this.m_27595_(player);
            }
        }

        // With FOOD, heal is 2.0, applied only while m_21223_() is below m_21233_().
        if (this.m_21223_() < this.m_21233_() && heal > 0.0F) {
            this.m_5634_(heal);
            used = true;
        }

        // Particles are sent on both sides, but m_146758_(10) runs only where f_46443_ is false;
        // used is still set on both sides.
        if (this.m_6162_() && ageUp > 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), 0.0D, 0.0D, 0.0D);
            if (!this.m_9236_().f_46443_) {
                this.m_146758_(ageUp);
            }

            used = true;
        }

        // Example: with m_30614_() true, m_21223_() already at m_21233_(), m_6162_() false and the
        // m_27595_ branch not taken, used stays false, so temper 3 is not applied and the method
        // returns false.
        if (temper > 0 && (used || !this.m_30614_()) && this.m_30624_() < this.m_7555_()) {
            used = true;
            if (!this.m_9236_().f_46443_) {
                this.m_30653_(temper);
            }
        }

        if (used && !this.m_20067_()) {
            SoundEvent soundevent = this.m_7872_();
            if (soundevent != null) {
                // Pitch is 1.0 plus 0.2 times the difference of two m_188501_ draws.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_7872_(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
            }
        }
        return used;
    }

    @Override
    public boolean m_6898_(ItemStack stack){
        return FOOD.test(stack);
    }

    @Override
    protected SoundEvent m_7871_() {
        return SoundEvents.f_12093_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12092_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12097_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12095_;
    }

    @Override
    protected SoundEvent m_7872_() {
        return SoundEvents.f_12096_;
    }

    /**
     * Lowers the parent's value by 0.25.
     */
    public float m_6100_() { return super.m_6100_() - 0.25F; }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Every step plays the same sound at volume 0.15 and pitch 0.8.
        this.m_5496_(SoundEvents.f_12099_, 0.15F, 0.8F);
    }

    @Override
    protected void m_7609_() {
        // Pitch centers on 0.8, spread by 0.2 times the difference of two m_188501_ draws.
        this.m_5496_(SoundEvents.f_12094_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 0.8F);
    }

    @Nullable
    public Snowpaka getBreedOffspring(ServerLevel world, AgeableMob mate) {
        // Creates a fresh entity of the registered SNOWPAKA type; the mate argument is not read,
        // and m_142606_ delegates here.
        return OtherworldEntities.SNOWPAKA.get().m_20615_(world);
    }

    @Override
    public boolean m_7848_(Animal otherAnimal) {
        // Rejects itself and any non-Snowpaka; otherwise both animals must pass m_27593_() and
        // have m_146764_() equal to 0.
        if (otherAnimal == this) {
            return false;
        } else if (!(otherAnimal instanceof Snowpaka)) {
            return false;
        } else {
            Snowpaka snowpakaEntity = (Snowpaka)otherAnimal;
            return this.m_27593_() && snowpakaEntity.m_27593_() && this.m_146764_() == 0 && snowpakaEntity.m_146764_() == 0;
        }
    }

    @Override
    public void m_8119_() {
        // Animation state is updated only when m_5776_() is true, and before the parent tick runs.
        if (this.m_9236_().m_5776_()) {
            handleAnimations();
        }
        super.m_8119_();
    }

    private void handleAnimations() {
        // A non-null m_6688_() selects the jump branches and SPRINT for motion; a null one goes
        // straight to IDLE or WALK.
        if (m_6688_() != null) {
            if (m_30616_()) {
                IDLE.m_216973_();
                WALK.m_216973_();
                SPRINT.m_216973_();
                FINISH_JUMP.m_216973_();
                JUMP.m_216982_(this.f_19797_);
                wasJumping = true;

            } else if (wasJumping) {
                IDLE.m_216973_();
                WALK.m_216973_();
                SPRINT.m_216973_();
                JUMP.m_216973_();
                FINISH_JUMP.m_216982_(this.f_19797_);
                wasJumping = false;

            } else handleIdleAndWalkingAnim(true);
        } else handleIdleAndWalkingAnim(false);
    }

    /**
     * When ridden is true, motion plays SPRINT, otherwise WALK. The caller passes true only
     * when m_6688_() is non-null.
     */
    private void handleIdleAndWalkingAnim(boolean ridden)
    {
        // Both jump states are stopped first, so neither stays started once this path runs.
        JUMP.m_216973_();
        FINISH_JUMP.m_216973_();

        // Horizontal speed at or below 1.0E-6 counts as standing still and starts IDLE.
        if (this.m_20184_().m_165925_() > 1.0E-6D) {
            IDLE.m_216973_();

            if(ridden)
            {
                WALK.m_216973_();
                SPRINT.m_216982_(this.f_19797_);
            }
            else
            {
                SPRINT.m_216973_();
                WALK.m_216982_(this.f_19797_);
            }

        } else {
            WALK.m_216973_();
            SPRINT.m_216973_();
            IDLE.m_216982_(this.f_19797_);
        }
    }

    @Override
    public Worlds getWorldType() { return Worlds.GLACEIA; }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return this.getBreedOffspring(pLevel, pOtherParent);
    }
}
