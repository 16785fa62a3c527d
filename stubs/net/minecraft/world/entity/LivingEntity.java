// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, hurt/die, knockback, jumping,
// and the plain living tick (tick -> aiStep -> serverAiStep, then travel by the motion and input).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float speed;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private boolean skipDropExperience;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    private final net.minecraft.world.damagesource.CombatTracker combatTracker = new net.minecraft.world.damagesource.CombatTracker(this);
    /** swinging */
    public boolean f_20911_;
    private int swingTime;
    @Nullable
    private net.minecraft.core.BlockPos sleepingPos;
    /** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO */
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    /** jumping */
    public boolean f_20899_;
    /** dead */
    public boolean f_20890_;
    /** hurtTime, deathTime */
    public int f_20916_, f_20919_;
    /** xxa, yya, zza: the sideways, up and forward input */
    public float f_20900_, f_20901_, f_20902_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        this.health = m_21233_();
    }

    /** defineSynchedData */
    @Override
    protected void m_8097_() {
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // ---- tick ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.f_20884_ = f_20883_;
        this.f_20886_ = f_20885_;
        if (f_20916_ > 0) f_20916_--;
        tickEffects();
        updateUsingItem();
        if (f_20911_ && ++swingTime >= 6) f_20911_ = false;
        // The last attacker is forgotten once dead or 100 ticks after its hit.
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        combatTracker.m_19296_();
        if (m_21224_()) {
            m_6153_();
        } else {
            m_8107_();
        }
    }

    // ---- using items ----

    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    /** startUsingItem: the item in the hand is used for its use duration */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        this.useItem = stack;
        this.usedHand = hand;
        this.useItemRemaining = stack.m_41779_();
    }

    /** isUsingItem */
    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    /** getTicksUsingItem */
    public int m_21252_() {
        return m_6117_() ? useItem.m_41779_() - useItemRemaining : 0;
    }

    /** releaseUsingItem, stopUsingItem */
    public void m_5810_() {
        m_21253_();
    }

    public void m_21253_() {
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
    }

    /** updatingUsingItem: the item's use tick runs each tick; when the use time is up the item is finished */
    private void updateUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != useItem) {
            m_21253_();
            return;
        }
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        if (--useItemRemaining <= 0) {
            ItemStack used = useItem;
            m_21253_();
            m_21008_(usedHand, used.m_41671_(m_9236_(), this));
        }
    }

    /** tickDeath: removed 20 ticks after dying */
    protected void m_6153_() {
        if (++f_20919_ >= 20 && !m_9236_().m_5776_()) m_142687_(RemovalReason.KILLED);
    }

    /** aiStep: the server runs the AI, then the entity travels by its motion and input */
    public void m_8107_() {
        if (!m_9236_().m_5776_()) m_6140_();
        if (f_20899_ && m_20096_()) m_6135_();
        Vec3 input = new Vec3(f_20900_, f_20901_, f_20902_);
        if (m_6688_() instanceof Player player && m_6084_()) {
            Vec3 ridden = m_274312_(player, input);
            m_274498_(player, ridden);
            if (m_6109_()) {
                m_7910_(m_245547_(player));
                m_7023_(ridden);
            }
        } else {
            m_7023_(input);
        }
        m_267689_(1.0F);
        if (!m_9236_().m_5776_()) m_6138_();
    }

    /** pushEntities: pushes what its box meets; a player touches them (playerTouch) */
    protected void m_6138_() {
        for (Entity other : m_9236_().m_6249_(this, m_20191_(), e -> true)) {
            if (this instanceof Player player) other.m_6123_(player);
            m_7324_(other);
        }
    }

    /** doPush */
    protected void m_7324_(Entity other) {
        other.m_7334_(this);
    }

    /** serverAiStep */
    protected void m_6140_() {
    }

    /** travel: the input pushes along the facing at the entity's speed; the entity moves by its motion, which then
     * eases off as the game's friction does (0.91 in the air, 0.546 on the ground; 0.98 vertically) */
    public void m_7023_(Vec3 input) {
        if (!m_6109_()) return;
        m_19920_(speed, input);
        m_6478_(MoverType.SELF, m_20184_());
        double friction = m_20096_() ? 0.546 : 0.91;
        m_20256_(m_20184_().m_82542_(friction, 0.98, friction));
    }

    /** moveRelative: adds the input, turned to the facing, times the speed */
    public void m_19920_(float amount, Vec3 input) {
        if (input.m_82556_() < 1.0E-7) return;
        Vec3 v = (input.m_82556_() > 1.0 ? input.m_82541_() : input).m_82490_(amount);
        double s = Math.sin(m_146908_() * Math.PI / 180.0), c = Math.cos(m_146908_() * Math.PI / 180.0);
        m_20256_(m_20184_().m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s));
    }

    /** updateWalkAnimation: the walk animation follows the horizontal motion */
    protected void m_267689_(float partialTick) {
        f_267362_.m_267566_((float) Math.min(m_20184_().m_165924_() * 4.0, 1.0), 0.4F);
    }

    /** getRiddenInput, tickRidden, getRiddenSpeed: a ridden entity's hooks */
    protected Vec3 m_274312_(Player player, Vec3 input) {
        return input;
    }

    protected void m_274498_(Player player, Vec3 input) {
    }

    protected float m_245547_(Player player) {
        return m_6113_();
    }

    /** getSpeed, setSpeed */
    public float m_6113_() {
        return speed;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    /** setJumping */
    public void m_6862_(boolean jumping) {
        this.f_20899_ = jumping;
    }

    /** jumpFromGround */
    protected void m_6135_() {
        m_20334_(m_20184_().f_82479_, m_6118_(), m_20184_().f_82481_);
        m_6853_(false);
        this.f_19812_ = true;
    }

    /** getJumpPower */
    protected float m_6118_() {
        return 0.42F * m_20098_();
    }

    /** getBlockJumpFactor */
    protected float m_20098_() {
        return 1.0F;
    }

    /** onClimbable */
    public boolean m_6147_() {
        return false;
    }

    // ---- health and damage ----

    /** getHealth, setHealth, getMaxHealth, heal */
    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    /** hurt: health drops by the amount; the attacker is remembered; at no health the entity dies */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().m_5776_() || m_21224_()) return false;
        if (f_19802_ > 10) return false;
        this.f_19802_ = 20;
        this.f_20916_ = 10;
        m_6475_(source, amount);
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
            attacker.lastHurtMob = this;
            attacker.lastHurtMobTimestamp = attacker.f_19797_;
        }
        combatTracker.m_289194_(source, amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** actuallyHurt */
    protected void m_6475_(DamageSource source, float amount) {
        m_21153_(m_21223_() - amount);
    }

    /** die: loot is dropped and the entity lies dying */
    public void m_6667_(DamageSource source) {
        if (net.minecraftforge.common.ForgeHooks.onLivingDeath(this, source)) return;
        if (m_213877_() || f_20890_) return;
        this.f_20890_ = true;
        if (!m_9236_().m_5776_()) {
            m_7472_(source, 0, source.m_7639_() instanceof Player);
            m_5907_();
        }
        m_20124_(Pose.DYING);
    }

    /** dropCustomDeathLoot, dropEquipment */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    protected void m_5907_() {
    }

    /** getHurtSound, getDeathSound, getSoundVolume, getVoicePitch */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    public float m_6100_() {
        return m_6162_() ? (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.5F : (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F;
    }

    /** getEatingSound: no sound in the stand-in */
    public SoundEvent m_7866_(ItemStack stack) {
        return null;
    }

    /** getLastHurtByMob, setLastHurtByMob, getLastHurtMob */
    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    /** getLastAttacker */
    @Nullable
    public LivingEntity m_271686_() {
        return m_21188_();
    }

    /** getLastHurtByMobTimestamp, getLastHurtMobTimestamp */
    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public int m_21215_() {
        return lastHurtMobTimestamp;
    }

    /** getCombatTracker */
    public net.minecraft.world.damagesource.CombatTracker m_21231_() {
        return combatTracker;
    }

    /** startSleeping, isSleeping, stopSleeping: lying in the bed at the position */
    public void m_21250_(net.minecraft.core.BlockPos pos) {
        this.sleepingPos = pos;
        m_20124_(Pose.SLEEPING);
    }

    public boolean m_5803_() {
        return sleepingPos != null;
    }

    public void m_5796_() {
        this.sleepingPos = null;
        m_20124_(Pose.STANDING);
    }

    @Nullable
    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    /** knockback: pushed away from (x, z), less by the knockback resistance */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0) return;
        this.f_19812_ = true;
        Vec3 m = m_20184_();
        Vec3 v = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
        m_20334_(m.f_82479_ / 2.0 - v.f_82479_, m_20096_() ? Math.min(0.4, m.f_82480_ / 2.0 + strength) : m.f_82480_, m.f_82481_ / 2.0 - v.f_82481_);
    }

    /** isDamageSourceBlocked: only a blocking player blocks */
    public boolean m_21275_(DamageSource source) {
        return false;
    }

    /** canAttack */
    public boolean m_6779_(LivingEntity target) {
        return !(target instanceof Player p && (p.m_7500_() || p.m_5833_())) && target.m_6084_();
    }

    /** hasLineOfSight: the stand-in has no view blocking */
    public boolean m_142582_(Entity other) {
        return other.m_9236_() == m_9236_() && m_20280_(other) < 128.0 * 128.0;
    }

    /** updateSwingTime */
    protected void m_21203_() {
    }

    /** getMainArm */
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    /** canDisableShield */
    public boolean m_213824_() {
        return m_21205_().m_41720_() instanceof net.minecraft.world.item.AxeItem;
    }

    /** getJumpBoostPower: the stand-in has no jump boost */
    public float m_285755_() {
        return 0.0F;
    }

    /** skipDropExperience */
    public void m_21226_() {
        skipDropExperience = true;
    }

    /** swing: the arm swings for 6 ticks */
    public void m_6674_(InteractionHand hand) {
        if (!f_20911_) {
            this.f_20911_ = true;
            this.swingTime = 0;
        }
    }

    /** broadcastBreakEvent: the break sound and particles (nothing is shown) */
    public void m_21190_(InteractionHand hand) {
    }

    /** getMobType */
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /** eat: one of the stack is eaten (players in creative keep it) */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (!(this instanceof net.minecraft.world.entity.player.Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    /** isBaby */
    public boolean m_6162_() {
        return false;
    }
    /** getRandom */
    public net.minecraft.util.RandomSource m_217043_() {
        return f_19796_;
    }

    // ---- attributes ----

    /** getAttribute, getAttributeValue */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    // ---- effects ----

    private void tickEffects() {
        for (MobEffectInstance effect : List.copyOf(effects.values())) {
            if (!effect.tick(this)) effects.remove(effect.m_19544_());
        }
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        return m_147207_(effect, null);
    }

    /** addEffect: a new effect is added; a stronger or longer one replaces the old */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (!m_7301_(effect)) return false;
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_() || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) {
            effects.put(effect.m_19544_(), new MobEffectInstance(effect));
            return true;
        }
        return false;
    }

    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance effect) {
        return true;
    }

    /** hasEffect, getEffect, getActiveEffects */
    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return List.copyOf(effects.values());
    }

    // ---- equipment ----

    /** getArmorSlots: feet, legs, chest, head */
    @Override
    public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    /** getItemBySlot, setItemSlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getItemInHand, setItemInHand, getMainHandItem, getOffhandItem */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    // ---- rotation, riding ----

    @Override
    public void m_5616_(float rot) {
        this.f_20885_ = rot;
    }

    /** getLocalBoundsForPose */
    public AABB m_21270_(Pose pose) {
        double w = m_20205_() / 2.0;
        return new AABB(-w, 0, -w, w, m_20206_(), w);
    }

    /** getDismountPoses */
    public List<Pose> m_7431_() {
        return List.of(Pose.STANDING);
    }

    // ---- save and load ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        tag.m_128376_("HurtTime", (short) f_20916_);
        tag.m_128350_("AbsorptionAmount", 0.0F);
        tag.m_128365_("Attributes", attributes.m_22180_());
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        for (MobEffectInstance effect : effects.values()) list.add(effect.m_19555_(new CompoundTag()));
        if (!list.isEmpty()) tag.m_128365_("ActiveEffects", list);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128423_("Attributes") instanceof net.minecraft.nbt.ListTag list) attributes.m_22168_(list);
        if (tag.m_128441_("Health")) this.health = tag.m_128457_("Health");
        this.f_20916_ = tag.m_128448_("HurtTime");
        effects.clear();
        if (tag.m_128423_("ActiveEffects") instanceof net.minecraft.nbt.ListTag list) {
            for (int i = 0; i < list.size(); i++) {
                MobEffectInstance effect = MobEffectInstance.m_19560_(list.m_128728_(i));
                if (effect != null) effects.put(effect.m_19544_(), effect);
            }
        }
    }
}
