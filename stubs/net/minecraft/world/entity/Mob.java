// Stand-in for Minecraft's Mob: goal and target selectors, move/look/jump controls, navigation, target,
// aggression, persistence, melee attack, interaction, spawn finalizing and the ambient sound timer.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    /** setBaby: a plain mob has no baby form */
    public void m_6863_(boolean baby) {
    }

    /** goalSelector, targetSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    /** lookControl, moveControl, jumpControl, navigation */
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected JumpControl f_21343_;
    protected PathNavigation f_21344_;
    private final BodyRotationControl bodyRotationControl;
    /** xpReward */
    protected int f_21364_;
    /** ambientSoundTime */
    public int f_21359_;
    private LivingEntity target;
    private boolean aggressive, persistenceRequired;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.bodyRotationControl = m_7560_();
        this.f_21344_ = m_6037_(level);
        if (level != null && !level.m_5776_()) m_8099_();
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** createBodyControl */
    protected BodyRotationControl m_7560_() {
        return new BodyRotationControl(this);
    }

    /** serverAiStep: targets, goals, navigation, then the mob's own step and its controls */
    @Override
    protected void m_6140_() {
        // Each tick fully updates both selectors and never ticks the Sensing. Minecraft refreshes
        // sensing first, and on alternate ticks it only ticks the goals that are already running.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }

    /** customServerAiStep */
    protected void m_8024_() {
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        bodyRotationControl.m_8121_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.m_188503_(1000) < f_21359_++) {
            f_21359_ = -m_8100_();
            m_8032_();
        }
    }

    /** getAmbientSound, getAmbientSoundInterval, playAmbientSound */
    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    public int m_8100_() {
        return 80;
    }

    public void m_8032_() {
        SoundEvent sound = m_7515_();
        if (sound != null) m_5496_(sound, m_6121_(), m_6100_());
    }

    /** getNavigation, getLookControl, getMoveControl, getJumpControl */
    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public PathNavigation getNavigation() {
        return f_21344_;
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public JumpControl m_21569_() {
        return f_21343_;
    }

    private final net.minecraft.world.entity.ai.sensing.Sensing sensing = new net.minecraft.world.entity.ai.sensing.Sensing(this);

    /** getSensing */
    public net.minecraft.world.entity.ai.sensing.Sensing m_21574_() {
        return sensing;
    }

    /** getTarget, setTarget */
    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** isAggressive, setAggressive */
    public boolean m_5912_() {
        return aggressive;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    /** setPersistenceRequired, isPersistenceRequired */
    public void m_21530_() {
        this.persistenceRequired = true;
    }

    public boolean m_21532_() {
        return persistenceRequired;
    }

    /** shouldStayCloseToLeashHolder */
    protected boolean m_6124_() {
        return true;
    }

    /** removeWhenFarAway */
    public boolean m_6785_(double distance) {
        return true;
    }

    /** setPathfindingMalus */
    public void m_21441_(BlockPathTypes type, float malus) {
        // The private map has no reader, so unlike in Minecraft the malus never affects paths.
        pathfindingMalus.put(type, malus);
    }

    /** setZza */
    public void m_21564_(float v) {
        this.f_20902_ = v;
    }

    /** getMaxHeadYRot, getMaxHeadXRot, getHeadRotSpeed */
    public int m_8085_() {
        return 75;
    }

    public int m_8132_() {
        return 40;
    }

    public int m_8088_() {
        return 10;
    }

    /** doHurtTarget: hurts the target by the attack damage and pushes it by the attack knockback */
    public boolean m_7327_(Entity target) {
        // Only the raw attribute values are used here; Minecraft also adds enchantment damage and
        // knockback bonuses, applies fire aspect and records the last mob it hurt.
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = (float) m_21133_(Attributes.f_22282_);
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                living.m_147240_(knockback * 0.5F, Math.sin(m_146908_() * Math.PI / 180.0), -Math.cos(m_146908_() * Math.PI / 180.0));
                m_20256_(m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
        }
        return hurt;
    }

    /** interact: a mob answers with mobInteract */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Leads, name tags and spawn eggs are not handled before mobInteract, unlike in Minecraft.
        if (!m_6084_()) return InteractionResult.PASS;
        return m_6071_(player, hand);
    }

    /** mobInteract */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** populateDefaultEquipmentSlots: no equipment is rolled here */
    protected void m_213945_(net.minecraft.util.RandomSource random, DifficultyInstance difficulty) {
    }

    /**
     * convertTo: a mob of the other type takes this one's place (position, rotation, age, name, persistence and,
     * if asked, equipment) and this one is removed.
     */
    @Nullable
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        T mob = type.m_20615_(m_9236_());
        if (mob == null) return null;
        // No-AI, invulnerability, name visibility, riding and equipment drop chances are not
        // carried over, unlike in Minecraft, which copies them.
        mob.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        mob.m_6863_(m_6162_());
        mob.m_6593_(m_5446_() != null && m_8077_() ? m_5446_() : null);
        if (m_21532_()) mob.m_21530_();
        if (keepEquipment) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                mob.m_8061_(slot, m_6844_(slot).m_41777_());
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
        m_9236_().m_7967_(mob);
        m_146870_();
        return mob;
    }

    /** finalizeSpawn */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // Minecraft also adds a random follow-range bonus here and may make the mob left-handed;
        // this stub changes nothing.
        return spawnData;
    }

    /** checkSpawnObstruction */
    public boolean m_6914_(LevelReader level) {
        // Always true here; Minecraft rejects spots that contain liquid or are obstructed.
        return true;
    }

    /** checkMobSpawnRules: spawns anywhere the stand-in is asked to */
    public static boolean m_217057_(EntityType<? extends Mob> type, net.minecraft.world.level.LevelAccessor level, MobSpawnType reason, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        // Always true here; Minecraft requires a spawner or a valid spawn block below the
        // position.
        return true;
    }

    /** canHoldItem, wantsToPickUp */
    public boolean m_7252_(ItemStack stack) {
        return true;
    }

    public boolean m_7243_(ItemStack stack) {
        return m_7252_(stack);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Drop chances, leash, left-handedness, no-AI and loot pickup are neither saved nor loaded
        // here, unlike in Minecraft.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        net.minecraft.nbt.ListTag hands = new net.minecraft.nbt.ListTag(), armor = new net.minecraft.nbt.ListTag();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            (slot.m_20743_() == EquipmentSlot.Type.HAND ? hands : armor).add(m_6844_(slot).m_41739_(new CompoundTag()));
        }
        tag.m_128365_("HandItems", hands);
        tag.m_128365_("ArmorItems", armor);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            String key = slot.m_20743_() == EquipmentSlot.Type.HAND ? "HandItems" : "ArmorItems";
            if (tag.m_128423_(key) instanceof net.minecraft.nbt.ListTag items && slot.m_20749_() < items.size()) {
                m_8061_(slot, ItemStack.m_41712_(items.m_128728_(slot.m_20749_())));
            }
        }
    }
}
