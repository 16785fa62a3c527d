/*
 * A hostile wolf that cannot be tamed or bred, always reports the DEEPWOODS world type, and hunts
 * the classes listed in PREY. Naturally spawned wolves are discarded right after spawn setup
 * wherever AggressiveAnimal.canSpawn refuses the position. On the server, m_8024_ turns the synced
 * howling flag on at night when there is no target and m_46940_ is above 0.9. Each m_8032_ call
 * made while howling starts a howl timer. For as long as that timer runs, goal control of looking
 * and moving is switched off and the head is aimed upward.
 */
package net.jaltalix.otherworld.common.entity;

import java.util.List;
import java.util.function.Predicate;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class FeralWolf extends Wolf implements AggressiveAnimal, IWorlds {

    private static final EntityDataAccessor<Boolean> HOWLING = SynchedEntityData.m_135353_(FeralWolf.class, EntityDataSerializers.f_135035_);
    public static final List<Class<? extends LivingEntity>> PREY = List.of(AbstractPerson.class, Player.class, Sheep.class, Rabbit.class, Fox.class);
    /**
     * Matches only the exact class or its direct superclass; for example, ServerPlayer matches
     * through Player, but a class two levels below a listed class does not.
     */
    private static final Predicate<LivingEntity> PREY_SELECTOR = entity -> PREY.contains(entity.getClass()) || PREY.contains(entity.getClass().getSuperclass());
    /**
     * Ticks left in the current howl freeze; zero means no freeze is running.
     */
    private int howlTime;

    public FeralWolf(EntityType<? extends FeralWolf> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder m_30425_() {
        return Wolf.m_30425_().m_22268_(Attributes.f_22276_, 14).m_22268_(Attributes.f_22284_, 4).m_22268_(Attributes.f_22281_, 4);
    }

    public boolean isHowling() {
        return this.f_19804_.m_135370_(HOWLING);
    }

    public void setHowling(boolean howling) {
        this.f_19804_.m_135381_(HOWLING, howling);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        SpawnGroupData data = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        // Only NATURAL spawns are checked, so other spawn reasons bypass the restriction; the
        // spawn data is returned even when the wolf has been discarded.
        if (pReason == MobSpawnType.NATURAL && !AggressiveAnimal.canSpawn(pLevel.m_6018_(), m_20183_())) {
            this.m_146870_();
        }
        return data;
    }

    @Override
    public void m_8024_() {
        if (!this.m_9236_().m_5776_()) {
            if (this.howlTime > 0) {
                if (isHowling()) {
                    // The freeze steps run only while the flag is set; if howling stops mid-howl,
                    // the counter still runs down and the flags are restored when it ends.
                    this.f_21345_.m_25374_(Goal.Flag.LOOK);
                    this.f_21345_.m_25374_(Goal.Flag.MOVE);
                    this.m_21573_().m_26573_();
                    this.m_21563_().m_24946_(this.m_20182_().f_82479_, this.m_20188_() + 2, this.m_20182_().f_82481_);
                }
                this.howlTime--;
                // LOOK and MOVE are switched back on only once the counter reaches zero, so goals
                // resume after the howl finishes.
                if (this.howlTime <= 0) {
                    this.f_21345_.m_25355_(Goal.Flag.LOOK);
                    this.f_21345_.m_25355_(Goal.Flag.MOVE);
                }
            }
            // The flag is rewritten only when it actually changes, which avoids resending synced
            // data every tick; gaining a target ends howling at once.
            if (this.m_9236_().m_46462_() && this.m_5448_() == null && this.m_9236_().m_46940_() > 0.9f) {
                if (!this.isHowling()) {
                    this.setHowling(true);
                }
            } else {
                if (this.isHowling()) {
                    this.setHowling(false);
                }
            }
        }
        // The inherited step runs after the flag update, so it sees this tick's howling state.
        super.m_8024_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HOWLING, false);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage of either listed type is refused outright by returning false; everything else
        // goes through normal handling.
        if (!source.m_276093_(DamageTypes.f_268469_) && !source.m_276093_(DamageTypes.f_268440_)) {
            return super.m_6469_(source, amount);
        }
        return false;
    }

    @Override
    public boolean m_21660_() {
        return true;
    }

    @Override
    public boolean m_21824_() {
        return false;
    }

    /**
     * These fixed answers and empty bodies pin inherited wolf behaviour: no item passes the food
     * test, no other animal is accepted as a partner, and the setters taking a player or a flag do
     * nothing.
     */
    @Override
    public void m_7105_(boolean pSitting) {

    }

    @Override
    public boolean m_30429_() {
        return false;
    }

    @Override
    public boolean m_21830_(LivingEntity target) {
        return false;
    }

    @Override
    public boolean m_7848_(Animal pOtherAnimal) {
        return false;
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        return false;
    }

    @Override
    public void m_21828_(Player pPlayer) {

    }

    @Override
    public boolean m_21827_() {
        return false;
    }

    @Override
    public void m_21839_(boolean pCollarFlag) {

    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4,  new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        // Any living entity passing PREY_SELECTOR is a candidate, and the hurt-by goal at priority
        // 0 outranks it.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false, PREY_SELECTOR));
    }

    @Nullable
    @Override
    public Wolf m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // No offspring is ever created.
        return null;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return isHowling() ? SoundEvents.f_12620_ : SoundEvents.f_12619_;
    }

    @Override
    public void m_8032_() {
        super.m_8032_();
        if (isHowling()) {
            // With the howling interval of 260, each ambient sound starts a freeze of 260 / 3 = 86
            // ticks.
            this.howlTime = m_8100_() / 3;
        }
    }

    public int m_8100_() {
        // The interval is 260 while howling; otherwise it is 40 when m_5912_ is true and 80 when
        // it is not.
        return isHowling() ? 260 : m_5912_() ? 40 : 80;
    }

    @Override
    protected float m_6121_() {
        // Fixed at 2 while howling; otherwise the inherited value is used.
        return isHowling() ? 2 : super.m_6121_();
    }

    @Override
    public Worlds getWorldType() {
        return Worlds.DEEPWOODS;
    }
}
