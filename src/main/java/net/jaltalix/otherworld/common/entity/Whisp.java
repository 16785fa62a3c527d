/*
 * Defines a small ambient mob that drifts toward randomly chosen nearby points and gives off
 * particles. Clicking it drops a WHISP item, kills it and grants the player one random effect. The
 * targetPosition field is shared across ticks: m_8024_ validates or replaces it, then nudges
 * velocity toward it. After the parent tick, m_8119_ halves vertical velocity every tick. On
 * death, m_6667_ spawns particles and removes the entity only if that call is what set f_20890_.
 */
package net.jaltalix.otherworld.common.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Whisp extends AmbientCreature {

    /**
     * Seven effects; addMagicBuffs picks one index through m_188503_(MAGIC_BUFFS.size()).
     */
    private static final List<MobEffect> MAGIC_BUFFS = List.of(
            MobEffects.f_19605_, MobEffects.f_19606_, MobEffects.f_19598_, MobEffects.f_19596_,
            MobEffects.f_19591_, MobEffects.f_19611_, MobEffects.f_19621_
    );

    /**
     * Null until the first m_8024_ call, and reset to null when it stops being valid.
     */
    @Nullable private BlockPos targetPosition;

    public Whisp(EntityType<? extends Whisp> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier createAttributes() {
        // Three attributes are set, with values 1.0, 0.0 and 0.3.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1.0D).m_22268_(Attributes.f_22281_, 0.0D).m_22268_(Attributes.f_22279_, (double)0.3F).m_22265_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs after the parent tick: x and z are kept, y is scaled by 0.5.
        m_20256_(m_20184_().m_82542_(1.0, 0.5D, 1.0));
    }

    public static boolean checkSpawnRules(EntityType<? extends Whisp> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // The result depends only on the random source, true when m_188503_(60) returns 0; type,
        // level and position are ignored.
        return pRandom.m_188503_(60) == 0;
    }

    protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {
    }

    public boolean m_6094_() {
        return false;
    }

    protected void m_7324_(Entity pEntity) {
    }

    protected void m_6138_() {
    }

    protected void m_8024_() {
        super.m_8024_();
        // Every tenth tick sends 4 particles 0.5 above the position, spread by width and height.
        if(f_19797_ % 10 == 0)
        {
            Vec3 vec3 = m_20182_();
            ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123796_, vec3.f_82479_, vec3.f_82480_ + 0.5D, vec3.f_82481_, 4, m_20205_(), m_20206_(), m_20205_(), 0.2);
        }
        // A target is dropped when m_46859_ is false there or its y is at or below m_141937_().
        if(targetPosition != null && (!m_9236_().m_46859_(targetPosition) || targetPosition.m_123342_() <= m_9236_().m_141937_()))
        {
            targetPosition = null;
        }
        // A new target is picked when there is none, when m_188503_(30) returns 0, or when it lies
        // within 2.0 of the current position; x and z offsets are differences of two m_188503_(7)
        // draws, and y is m_188503_(6) minus 2.
        if (targetPosition == null || this.f_19796_.m_188503_(30) == 0 || targetPosition.m_203195_(m_20182_(), 2.0D)) {
            targetPosition = BlockPos.m_274561_(m_20185_() + this.f_19796_.m_188503_(7) - this.f_19796_.m_188503_(7), m_20186_() + this.f_19796_.m_188503_(6) - 2.0D, m_20189_() + this.f_19796_.m_188503_(7) - this.f_19796_.m_188503_(7));
        }

        // Aims at the block's center horizontally and 0.1 above its base vertically.
        double dx = this.targetPosition.m_123341_() + 0.5D - m_20185_();
        double dy = this.targetPosition.m_123342_() + 0.1D - m_20186_();
        double dz = this.targetPosition.m_123343_() + 0.5D - m_20189_();
        Vec3 vec3 = m_20184_();
        // Each axis moves a tenth of the way toward a target speed of 0.5 horizontally or 0.7
        // vertically, signed by the offset; for example, vx 0 with dx positive becomes 0.05, and a
        // zero offset pulls that axis toward 0.
        Vec3 vec31 = vec3.m_82520_(((Math.signum(dx) * (double)0.5F) - vec3.f_82479_) * (double)0.1F, ((Math.signum(dy) * (double)0.7F) - vec3.f_82480_) * (double)0.1F, ((Math.signum(dz) * (double)0.5F) - vec3.f_82481_) * (double)0.1F);
        m_20256_(vec31);

    }

    private void spawnDeathParticles(ServerLevel level)
    {
        Vec3 vec3 = m_20182_();
        // Sends 12 particles, against the 4 sent periodically in m_8024_.
        level.m_8767_(ParticleTypes.f_123796_, vec3.f_82479_, vec3.f_82480_ + 0.5D, vec3.f_82481_, 12, m_20205_(), m_20206_(), m_20205_(), 0.2);
    }

    public boolean m_21532_() {
        return false;
    }

    protected boolean m_6124_() {
        // True only when m_271686_() is null.
        return this.m_271686_() == null;
    }

    @Override
    public void m_6667_(DamageSource source)
    {
        // Read before the parent call, so the check below sees whether this call changed f_20890_.
        boolean wasDead = this.f_20890_;
        super.m_6667_(source);
        // Particles and removal happen only when this death set f_20890_ (its event was not
        // cancelled) and the entity is not yet removed.
        if(!wasDead && this.f_20890_ && !this.m_213877_())
        {
            if(this.m_9236_() instanceof ServerLevel slevel) {
                spawnDeathParticles(slevel);
            }
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The item drop runs on both sides, while particles, m_21226_ and the buff run only where
        // m_5776_() is false.
        this.m_19983_(OtherworldItems.WHISP.get().m_7968_());
        if(!m_9236_().m_5776_()) {
            spawnDeathParticles((ServerLevel) m_9236_());
            this.m_21226_();
            addMagicBuffs(player);
        }
        // Removes the entity and returns SUCCESS whatever the hand or held item.
        this.m_142687_(RemovalReason.KILLED);
        return InteractionResult.SUCCESS;
    }

    private void addMagicBuffs(Player player)
    {
        // Each call adds one effect with duration 600 and amplifier 0, and both flags false.
        player.m_7292_(new MobEffectInstance(MAGIC_BUFFS.get(f_19796_.m_188503_(MAGIC_BUFFS.size())), 600, 0, false, false));
    }
}
