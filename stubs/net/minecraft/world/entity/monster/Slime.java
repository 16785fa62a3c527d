// Stand-in for Minecraft's Slime: a cube of a size (health, speed and damage grow with it) that hops toward its
// target and hurts what touches it.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Slime extends Mob {
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(Slime.class, EntityDataSerializers.f_135028_);
    /** targetSquish, squish, oSquish */
    public float f_33581_, f_33584_, f_33585_;
    private int jumpDelay;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_SIZE, 1);
    }

    @Override
    protected void m_8099_() {
        // Minecraft's slimes hop, float and turn at random through their own goals and move
        // control, and they also target iron golems. Here one goal steers straight at any live
        // target.
        this.f_21345_.m_25352_(2, new Goal() {
            {
                m_7021_(EnumSet.of(Flag.MOVE));
            }

            @Override
            public boolean m_8036_() {
                return m_5448_() != null && m_5448_().m_6084_();
            }

            @Override
            public void m_8037_() {
                m_21566_().m_6849_(m_5448_().m_20185_(), m_5448_().m_20186_(), m_5448_().m_20189_(), 1.0);
            }
        });
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
    }

    /** setSize: health, speed and damage follow the size */
    public void m_7839_(int size, boolean resetHealth) {
        size = Math.max(1, Math.min(size, 127));
        this.f_19804_.m_135381_(ID_SIZE, size);
        m_21051_(Attributes.f_22276_).m_22100_(size * size);
        m_21051_(Attributes.f_22279_).m_22100_(0.2F + 0.1F * size);
        m_21051_(Attributes.f_22281_).m_22100_(size);
        if (resetHealth) m_21153_(m_21233_());
        this.f_21364_ = size;
    }

    /** getSize, isTiny, isDealsDamage */
    public int m_33632_() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    public boolean m_33633_() {
        return m_33632_() <= 1;
    }

    protected boolean m_33634_() {
        return !m_33633_() && !m_9236_().m_5776_();
    }

    @Override
    public float m_20205_() {
        return super.m_20205_() * m_33632_();
    }

    @Override
    public float m_20206_() {
        return super.m_20206_() * m_33632_();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        int i = f_19796_.m_188503_(3);
        // Minecraft scales this chance by the difficulty's special multiplier. Here it is 0.5 ×
        // the ordinal of m_19048_'s value ÷ 3.
        if (i < 2 && f_19796_.m_188501_() < 0.5F * difficulty.m_19048_().ordinal() / 3.0F) i++;
        m_7839_(1 << i, true);
        return super.m_6518_(level, difficulty, reason, data, tag);
    }

    @Override
    public void m_8119_() {
        f_33584_ += (f_33581_ - f_33584_) * 0.5F;
        f_33585_ = f_33584_;
        super.m_8119_();
        // Unlike Minecraft, there is no landing squish, particle or sound here, so f_33581_ only
        // changes on jumps and as it decays.
        m_7480_();
    }

    @Override
    protected void m_6135_() {
        super.m_6135_();
        this.f_33581_ = 1.0F;
        if (jumpDelay-- <= 0) jumpDelay = m_7549_();
    }

    /** decreaseSquish, getJumpDelay, getAttackDamage */
    protected void m_7480_() {
        this.f_33581_ *= 0.6F;
    }

    protected int m_7549_() {
        return f_19796_.m_188503_(20) + 10;
    }

    protected float m_7566_() {
        return (float) m_21133_(Attributes.f_22281_);
    }

    /** playerTouch: a big slime hurts the player touching it */
    @Override
    public void m_6123_(Player player) {
        if (m_33634_()) m_33637_(player);
    }

    /** dealDamage */
    protected void m_33637_(LivingEntity target) {
        if (m_6084_()) {
            int size = m_33632_();
            if (m_20280_(target) < 0.6 * size * 0.6 * size && m_142582_(target) && target.m_6469_(m_269291_().m_269333_(this), m_7566_())) {
                m_19970_(this, target);
            }
        }
    }

    /** getParticleType, getSquishSound, getJumpSound */
    protected ParticleOptions m_6300_() {
        // Minecraft returns slime particles and sounds; these give null.
        return null;
    }

    protected SoundEvent m_7905_() {
        return null;
    }

    protected SoundEvent m_7903_() {
        return null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Size", m_33632_() - 1);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        m_7839_(tag.m_128451_("Size") + 1, false);
        super.m_7378_(tag);
    }
}
