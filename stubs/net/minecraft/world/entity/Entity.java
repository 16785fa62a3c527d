// Stand-in for Minecraft's Entity: position, motion, rotation, pose, synched data, riding, save/load and a plain tick.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps an entity's state in plain fields, with no collision, fluids, sound or fire damage: move
 * only adds the motion, and the size comes from the type for every pose. Minecraft's Entity
 * instead keeps a bounding box and dimensions per pose.
 */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    /** DATA_POSE */
    protected static final EntityDataAccessor<Pose> f_19806_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135033_);

    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** tickCount */
    public int f_19797_;
    /** fallDistance */
    public float f_19789_;
    /** xo, yo, zo: the position at the start of the tick */
    public double f_19790_, f_19791_, f_19792_;
    /** stuckSpeedMultiplier */
    public Vec3 f_19865_ = Vec3.f_82478_;
    /** yRotO, xRotO */
    public float f_19859_, f_19860_;
    /** horizontalCollision */
    public boolean f_19862_;
    /** hasImpulse */
    public boolean f_19812_;
    /** invulnerableTime */
    public int f_19802_;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, removed, silent, noGravity, invulnerable, sprinting;
    private boolean invisible, glowing;
    private int ticksFrozen, remainingFireTicks;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private final CompoundTag persistentData = new CompoundTag();
    @Nullable
    private net.minecraft.network.chat.Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(f_19806_, Pose.STANDING);
        this.m_8097_();
    }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** getArmorSlots: none for a plain entity */
    public Iterable<ItemStack> m_6168_() {
        return List.of();
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** setLevel */
    public void m_284535_(Level level) {
        this.level = level;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** setId */
    public void m_20234_(int id) {
        this.id = id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** setUUID */
    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    /** is */
    public boolean m_7306_(Entity other) {
        return this == other;
    }

    /** setCustomName, hasCustomName, getName (the custom name, else the type's id) */
    public void m_6593_(@Nullable net.minecraft.network.chat.Component name) {
        this.customName = name;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public net.minecraft.network.chat.Component m_5446_() {
        // The fallback is the type id's path as literal text, whereas Minecraft uses the type's
        // translated description.
        return customName != null ? customName : net.minecraft.network.chat.Component.m_237113_(EntityType.m_20613_(type) == null ? "entity" : EntityType.m_20613_(type).getPath());
    }

    /** getPersistentData (Forge) */
    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** tick: the plain entity tick (rotation and position kept as last ones, age counted). */
    public void m_8119_() {
        this.m_6075_();
    }

    /** baseTick */
    public void m_6075_() {
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        this.f_19790_ = x;
        this.f_19791_ = y;
        this.f_19792_ = z;
        this.f_19797_++;
        // Fire only counts down here. Minecraft's base tick also deals fire damage once every 20
        // ticks, and drains fire four ticks at a time for fire-immune entities.
        if (this.remainingFireTicks > 0) this.remainingFireTicks--;
        if (this.f_19802_ > 0) this.f_19802_--;
        if (this.portalCooldown > 0) this.portalCooldown--;
    }

    // ---- portals and dimensions ----

    /** portalEntrancePos */
    public BlockPos f_19819_;
    private int portalCooldown;

    /** isOnPortalCooldown */
    public boolean m_20092_() {
        return portalCooldown > 0;
    }

    /** setPortalCooldown: the entity waits 300 ticks before a portal takes it again */
    public void m_20091_() {
        this.portalCooldown = 300;
    }

    /** canChangeDimensions */
    public boolean m_6072_() {
        return true;
    }

    /** handleInsidePortal: remembers the portal block it entered */
    public void m_20221_(BlockPos pos) {
        // While on cooldown nothing happens here, whereas Minecraft restarts the 300-tick
        // cooldown, and otherwise also marks the entity as inside a portal.
        if (!m_20092_()) this.f_19819_ = pos.m_7949_();
    }

    /** changeDimension (Forge): moves this entity into the destination level where the teleporter says; null if it says nowhere */
    @Nullable
    public Entity changeDimension(net.minecraft.server.level.ServerLevel destination, net.minecraftforge.common.util.ITeleporter teleporter) {
        if (!(level instanceof net.minecraft.server.level.ServerLevel) || m_213877_()) return null;
        net.minecraft.world.level.portal.PortalInfo info = teleporter.getPortalInfo(this, destination,
                l -> new net.minecraft.world.level.portal.PortalInfo(m_20182_(), m_20184_(), yRot, xRot));
        if (info == null) return null;
        // The same object is moved into the destination level and returned. Minecraft instead
        // builds a new entity there, copies this one's data into it, removes this one and returns
        // the copy.
        level.removeEntity(this);
        m_7678_(info.pos.f_82479_, info.pos.f_82480_, info.pos.f_82481_, info.yRot, info.xRot);
        m_20256_(info.speed);
        destination.m_7967_(this);
        return this;
    }

    // ---- position and motion ----

    /** getX, getY, getZ */
    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** getY(scale): the height at the given share of the bounding box */
    public double m_20227_(double scale) {
        return y + m_20206_() * scale;
    }

    /** getEyeY */
    public double m_20188_() {
        return y + m_20192_();
    }

    /** getEyeHeight */
    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    /** getEyePosition */
    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    /** getRandomX, getRandomY, getRandomZ */
    public double m_20208_(double scale) {
        return x + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public double m_20187_() {
        return y + m_20206_() * f_19796_.m_188500_();
    }

    public double m_20262_(double scale) {
        return z + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    /** position */
    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** moveTo */
    public void m_20219_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** moveTo */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        // Unlike Minecraft's moveTo, this leaves the start-of-tick position and rotation fields at
        // their old values.
        m_6034_(x, y, z);
        m_19915_(yRot, xRot);
    }

    /** moveTo */
    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, xRot);
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** move: moves by the given motion (no collision) */
    public void m_6478_(MoverType type, Vec3 motion) {
        m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_);
    }

    /** getDirection: the horizontal face the entity looks toward */
    public Direction m_6350_() {
        return Direction.m_122364_(m_146908_());
    }

    /** getYRot, setYRot, getXRot, setXRot */
    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** setRot */
    protected void m_19915_(float yRot, float xRot) {
        this.yRot = yRot % 360.0F;
        this.xRot = xRot % 360.0F;
    }

    /** setYHeadRot: plain entities have one rotation */
    public void m_5616_(float rot) {
    }

    /** onGround, setOnGround */
    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    /** isNoGravity, setNoGravity */
    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** isSprinting, setSprinting */
    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** isInvisible, setInvisible */
    public boolean m_20145_() {
        return invisible;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    /** isCurrentlyGlowing, setGlowingTag */
    public boolean m_142038_() {
        return glowing;
    }

    /** isCrouching, isVisuallySwimming: by pose */
    public boolean m_6047_() {
        return m_20089_() == Pose.CROUCHING;
    }

    /** isSteppingCarefully */
    public boolean m_20161_() {
        // Reads the crouching pose, whereas Minecraft reads the shift-key state.
        return m_6047_();
    }

    /** makeStuckInBlock: the fall ends and the motion is scaled down (the game does this in its move) */
    public void m_7601_(net.minecraft.world.level.block.state.BlockState state, Vec3 multiplier) {
        this.f_19789_ = 0.0F;
        this.f_19865_ = multiplier;
        m_20256_(new Vec3(m_20184_().f_82479_ * multiplier.f_82479_, m_20184_().f_82480_ * multiplier.f_82480_, m_20184_().f_82481_ * multiplier.f_82481_));
    }

    public boolean m_6067_() {
        return m_20089_() == Pose.SWIMMING;
    }

    /** isInWater, isInLava, isInWaterOrRain: the stand-in has no fluids on entities */
    public boolean m_20069_() {
        return false;
    }

    /** isInWaterOrBubble */
    public boolean m_20072_() {
        return m_20069_();
    }

    public boolean m_20077_() {
        return false;
    }

    // ---- size ----

    /** getDimensions */
    public EntityDimensions m_6972_(Pose pose) {
        return new EntityDimensions(m_20205_(), m_20206_(), false);
    }

    /** getBbWidth, getBbHeight */
    public float m_20205_() {
        return type.m_20678_();
    }

    public float m_20206_() {
        return type.m_20679_();
    }

    /** refreshDimensions: the size is read from the type each time, so nothing is kept to refresh */
    public void m_6210_() {
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    /** distanceTo, distanceToSqr */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** closerThan */
    public boolean m_19950_(Entity other, double dist) {
        return m_20280_(other) < dist * dist;
    }

    // ---- pose and synched data ----

    /** onSyncedDataUpdated */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    /** getPose, setPose, hasPose */
    public Pose m_20089_() {
        return f_19804_.m_135370_(f_19806_);
    }

    public void m_20124_(Pose pose) {
        f_19804_.m_135381_(f_19806_, pose);
    }

    public boolean m_217003_(Pose pose) {
        return m_20089_() == pose;
    }

    // ---- life ----

    /** isAlive */
    public boolean m_6084_() {
        return !removed;
    }

    /** isRemoved */
    public boolean m_213877_() {
        return removed;
    }

    /** remove: marks removed, leaves its vehicle and passengers, and leaves the level's entity list */
    public void m_142687_(RemovalReason reason) {
        this.removed = true;
        m_20153_();
        m_8127_();
        if (level != null) level.removeEntity(this);
    }

    /** discard */
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    /** hurt: a plain entity takes no harm */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** isInvulnerableTo */
    public boolean m_6673_(DamageSource source) {
        // Only creative-mode players get past invulnerability here, whereas Minecraft also lets
        // through damage types tagged to bypass it.
        return removed || invulnerable && !(source.m_7639_() instanceof Player player && player.m_7500_());
    }

    /** fireImmune */
    public boolean m_5825_() {
        return type.m_20672_();
    }

    /** setSecondsOnFire, isOnFire */
    public void m_20254_(int seconds) {
        // The fire-immunity check is extra here; Minecraft's setSecondsOnFire raises the fire
        // ticks for any entity.
        if (!m_5825_()) remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    /** getTicksFrozen, setTicksFrozen, canFreeze, isFullyFrozen */
    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        this.ticksFrozen = ticks;
    }

    public boolean m_142079_() {
        return true;
    }

    public boolean m_146890_() {
        return ticksFrozen >= 140;
    }

    /** handleEntityEvent */
    public void m_7822_(byte id) {
    }

    /** interact: nothing by default */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    /** push(Entity): plain entities don't push */
    public void m_7334_(Entity other) {
    }

    /** moveTo */
    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /** getViewXRot */
    public float m_5686_(float partialTick) {
        return xRot;
    }

    /** checkFallDamage: the stand-in has no falls */
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    /** shouldRenderAtSqrDistance */
    public boolean m_6783_(double distanceSqr) {
        // A fixed 64-block range, whereas Minecraft scales it by the bounding box size and the
        // view scale.
        return distanceSqr < 64.0 * 64.0;
    }

    /** getClassification (Forge) */
    public MobCategory getClassification(boolean forSpawnCount) {
        return type.m_20674_();
    }

    /** getCollisionHorizontalEscapeVector: a step sideways at the yaw, out of both boxes */
    protected static Vec3 m_19903_(double vehicleWidth, double passengerWidth, float yaw) {
        double d = (vehicleWidth + passengerWidth + 1.0E-5) / 2.0;
        float x = -(float) Math.sin(yaw * Math.PI / 180.0), z = (float) Math.cos(yaw * Math.PI / 180.0);
        float m = Math.max(Math.abs(x), Math.abs(z));
        return new Vec3(x * d / m, 0.0, z * d / m);
    }

    /** playerTouch */
    public void m_6123_(Player player) {
    }

    /** doEnchantDamageEffects: the stand-in has no enchantments */
    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    /** isControlledByLocalInstance: true on the server side */
    public boolean m_6109_() {
        return !level.m_5776_();
    }

    // ---- sounds, events, drops ----

    /** isSilent */
    public boolean m_20067_() {
        return silent;
    }

    /** playSound: no sound in the stand-in */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /** playSound */
    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /** playStepSound */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /** gameEvent */
    public void m_146852_(GameEvent event, @Nullable Entity cause) {
    }

    /** spawnAtLocation */
    @Nullable
    public ItemEntity m_19998_(ItemLike item) {
        return m_19983_(new ItemStack(item));
    }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.m_5776_()) return null;
        ItemEntity drop = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(drop);
        return drop;
    }

    // ---- riding ----

    /** getPassengers */
    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    /** isVehicle */
    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    /** getFirstPassenger */
    @Nullable
    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    /** getControllingPassenger */
    @Nullable
    public LivingEntity m_6688_() {
        return null;
    }

    /** hasPassenger */
    public boolean m_20363_(Entity entity) {
        return passengers.contains(entity);
    }

    /** canAddPassenger */
    protected boolean m_7310_(Entity passenger) {
        return passengers.isEmpty();
    }

    /** startRiding */
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || this.vehicle == vehicle || !vehicle.m_7310_(this)) return false;
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }

    /** stopRiding */
    public void m_8127_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.passengers.remove(this);
            Vec3 out = old.m_7688_(this instanceof LivingEntity living ? living : null);
            // Every entity is moved to the dismount spot here, whereas Minecraft's base stopRiding
            // only detaches it and leaves that move to living entities.
            m_6021_(out.f_82479_, out.f_82480_, out.f_82481_);
        }
    }

    /** ejectPassengers */
    public void m_20153_() {
        for (Entity passenger : List.copyOf(passengers)) passenger.m_8127_();
    }

    /** isPassenger, getVehicle */
    public boolean m_20159_() {
        return vehicle != null;
    }

    @Nullable
    public Entity m_20202_() {
        return vehicle;
    }

    /** getPassengersRidingOffset */
    public double m_6048_() {
        return m_20206_() * 0.75;
    }

    /** getMyRidingOffset */
    public double m_6049_() {
        return 0.0;
    }

    /** positionRider */
    public void m_7332_(Entity passenger) {
        m_19956_(passenger, Entity::m_6034_);
    }

    /** positionRider */
    protected void m_19956_(Entity passenger, MoveFunction move) {
        if (m_20363_(passenger)) move.m_20372_(passenger, x, y + m_6048_() + passenger.m_6049_(), z);
    }

    /** getDismountLocationForPassenger */
    public Vec3 m_7688_(@Nullable LivingEntity passenger) {
        return new Vec3(x, y + m_20206_(), z);
    }

    /** rideTick: the passenger is carried along */
    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null) vehicle.m_7332_(this);
    }

    // ---- save and load ----

    /** saveWithoutId: position, motion, rotation, ids, flags, then the subclass's data */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Pos and Motion are compounds with X, Y and Z keys, and the angles are separate floats.
        // Minecraft writes Pos, Motion and Rotation as lists, so only this stub's load reads this
        // layout.
        tag.m_128365_("Pos", vec(x, y, z));
        tag.m_128365_("Motion", vec(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128405_("TicksFrozen", ticksFrozen);
        tag.m_128362_("UUID", uuid);
        if (silent) tag.m_128379_("Silent", true);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (!persistentData.m_128431_().isEmpty()) tag.m_128365_("ForgeData", persistentData.m_6426_());
        // The name is stored as plain text, whereas Minecraft stores it as a JSON text component.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }

    /** save: with the type's id, unless removed */
    public boolean m_20223_(CompoundTag tag) {
        if (removed) return false;
        tag.m_128359_("id", EntityType.m_20613_(type).toString());
        m_20240_(tag);
        return true;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        CompoundTag pos = tag.m_128469_("Pos"), motion = tag.m_128469_("Motion");
        m_6034_(pos.m_128459_("X"), pos.m_128459_("Y"), pos.m_128459_("Z"));
        deltaMovement = new Vec3(motion.m_128459_("X"), motion.m_128459_("Y"), motion.m_128459_("Z"));
        yRot = tag.m_128457_("YRot");
        xRot = tag.m_128457_("XRot");
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128448_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        ticksFrozen = tag.m_128451_("TicksFrozen");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        silent = tag.m_128471_("Silent");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128423_("ForgeData") instanceof CompoundTag data) data.m_128431_().forEach(k -> persistentData.m_128365_(k, data.m_128423_(k)));
        if (tag.m_128441_("CustomName")) customName = net.minecraft.network.chat.Component.m_237113_(tag.m_128461_("CustomName"));
        m_7378_(tag);
    }

    private static CompoundTag vec(double x, double y, double z) {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        return tag;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + "[" + x + ", " + y + ", " + z + "]";
    }

    /** How positionRider places a passenger. */
    @FunctionalInterface
    public interface MoveFunction {
        /** accept */
        void m_20372_(Entity entity, double x, double y, double z);
    }

    public enum RemovalReason {
        KILLED, DISCARDED;
    }
}
