// Stand-in for Minecraft's Level: a dimension holding its entities (added, removed, found in a box, by class,
// players), its time, and the entity-facing services (damage sources, sounds and particles that do nothing).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    /** OVERWORLD, NETHER, END */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    private static final float[] MOON_BRIGHTNESS = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime, dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getRandom */
    public RandomSource m_213780_() {
        return f_46441_;
    }

    private final net.minecraft.util.profiling.ProfilerFiller profiler = new net.minecraft.util.profiling.ProfilerFiller();

    /** getProfiler */
    public net.minecraft.util.profiling.ProfilerFiller m_46473_() {
        return profiler;
    }

    // ---- time ----

    /** getGameTime, getDayTime */
    public long m_46467_() {
        return gameTime;
    }

    /** isDay, isNight: night is the part of the day from 13000 to 23000 */
    public boolean m_46461_() {
        return !m_46462_();
    }

    public boolean m_46462_() {
        long t = dayTime % 24000L;
        return t >= 13000L && t < 23000L;
    }

    /** getMoonPhase, getMoonBrightness */
    public int m_46941_() {
        return (int) (dayTime / 24000L % 8L + 8L) % 8;
    }

    public float m_46940_() {
        return MOON_BRIGHTNESS[m_46941_()];
    }

    /** getDifficulty, getCurrentDifficultyAt */
    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance(difficulty, dayTime);
    }

    /** damageSources */
    public DamageSources m_269111_() {
        return damageSources;
    }

    // ---- entities ----

    /** addFreshEntity: the entity joins this level's entity list */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.containsKey(entity.m_20148_())) return false;
        entity.m_284535_(this);
        entities.put(entity.m_20148_(), entity);
        return true;
    }

    /** Removes an entity from the list (called by Entity.remove). */
    public void removeEntity(Entity entity) {
        entities.remove(entity.m_20148_(), entity);
    }

    /** isUnobstructed: no other living entity's box meets the entity's */
    @Override
    public boolean m_45784_(Entity entity) {
        return m_6249_(entity, entity.m_20191_(), e -> e instanceof LivingEntity && e.m_6084_()).isEmpty();
    }

    /** getAllEntities */
    public Iterable<Entity> m_142646_() {
        return new ArrayList<>(entities.values());
    }

    /** getEntity by id */
    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities.values()) if (e.m_19879_() == id) return e;
        return null;
    }

    /** getEntity by UUID (ServerLevel names it so) */
    @Nullable
    public Entity m_8791_(UUID uuid) {
        return entities.get(uuid);
    }

    /** getEntities: every entity but `except` whose box meets `box` and passes the test */
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> test) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && test.test(e)) out.add(e);
        }
        return out;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && test.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    /** getEntitiesOfClass: all but spectators */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> !(e instanceof Player player && player.m_5833_()));
    }

    /** getNearbyEntities: those in the box the conditions accept for the looker */
    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, @Nullable LivingEntity looker, AABB box) {
        List<T> out = new ArrayList<>();
        for (T e : m_6443_(type, box, e -> true)) if (conditions.m_26885_(looker, e)) out.add(e);
        return out;
    }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof Player p) out.add(p);
        return out;
    }

    /** getPlayerByUUID */
    @Nullable
    public Player m_46003_(UUID uuid) {
        return entities.get(uuid) instanceof Player p ? p : null;
    }

    /** getNearestPlayer: within the distance (negative: any), passing the test */
    @Nullable
    public Player m_5788_(double x, double y, double z, double dist, @Nullable Predicate<Entity> test) {
        Player best = null;
        double bestSq = -1;
        for (Player p : m_6907_()) {
            double d = p.m_20275_(x, y, z);
            if ((test == null || test.test(p)) && (dist < 0 || d < dist * dist) && (best == null || d < bestSq)) {
                best = p;
                bestSq = d;
            }
        }
        return best;
    }

    /** getNearestPlayer: the nearest player the conditions accept for the looker */
    @Nullable
    public Player m_45946_(TargetingConditions conditions, LivingEntity looker) {
        return m_5788_(looker.m_20185_(), looker.m_20186_(), looker.m_20189_(), -1, p -> conditions.m_26885_(looker, (LivingEntity) p));
    }

    /** broadcastEntityEvent: client and server share one JVM, so the entity handles it at once */
    public void m_7605_(Entity entity, byte id) {
        entity.m_7822_(id);
    }

    // ---- blocks: a plain map of positions to states (absent is air), one biome, rain, scheduled ticks ----
    private final Map<BlockPos, BlockState> blocks = new java.util.HashMap<>();
    /** Scheduled block ticks: position, block, game time due. */
    protected final List<Object[]> blockTicks = new ArrayList<>();
    private Holder<Biome> biome;
    private boolean raining;

    /** getBlockState */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** setBlock: stores the state, then tells the neighbours (flag 1) and updates their shapes (unless flag 16) */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state == Blocks.f_50016_.m_49966_()) blocks.remove(pos);
        else blocks.put(pos.m_7949_(), state);
        if (old.m_60734_() != state.m_60734_()) {
            // The block's entity goes with it; a block that has one gets a new one.
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock entityBlock) {
                net.minecraft.world.level.block.entity.BlockEntity blockEntity = entityBlock.m_142194_(pos.m_7949_(), state);
                if (blockEntity != null) m_151523_(blockEntity);
            }
        }
        onBlockStateChange(pos, old, state);
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            if ((flags & 1) != 0) m_8055_(neighborPos).m_60690_(this, neighborPos, state.m_60734_(), pos, false);
            if ((flags & 16) == 0) {
                BlockState neighbor = m_8055_(neighborPos);
                BlockState updated = neighbor.m_60728_(direction.m_122424_(), m_8055_(pos), this, neighborPos, pos);
                if (updated != neighbor) m_7731_(neighborPos, updated, flags & ~1);
            }
        }
        return true;
    }

    /** onBlockStateChange: what the level keeps about blocks (points of interest) follows the change */
    protected void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState) {
    }

    /** getServer: only a server level has one */
    @Nullable
    public net.minecraft.server.MinecraftServer m_7654_() {
        return null;
    }

    /** noCollision: no block with collision inside the box */
    public boolean m_45772_(AABB box) {
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (m_8055_(pos).m_60783_(this, pos, net.minecraft.core.Direction.UP)) return false;
                }
        return true;
    }

    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** isStateAtPosition */
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate) {
        return predicate.test(m_8055_(pos));
    }

    // ---- world border, height and dimension type ----
    private final net.minecraft.world.level.border.WorldBorder worldBorder = new net.minecraft.world.level.border.WorldBorder();
    private final net.minecraft.world.level.dimension.DimensionType dimensionType = new net.minecraft.world.level.dimension.DimensionType(1.0D);
    /** Scheduled fluid ticks: position, fluid, game time due (no fluid flows here). */
    public final List<Object[]> fluidTicks = new ArrayList<>();

    /** getWorldBorder */
    public net.minecraft.world.level.border.WorldBorder m_6857_() {
        return worldBorder;
    }

    /** getHeight: blocks go from y 0 up to SKY_HEIGHT */
    public int m_141928_() {
        return SKY_HEIGHT;
    }

    /** getHeight: one above the highest non-air block of the column (0 for an empty one) */
    public int m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
        for (int y = m_141928_() - 1; y >= 0; y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return 0;
    }

    /** dimensionType */
    public net.minecraft.world.level.dimension.DimensionType m_6042_() {
        return dimensionType;
    }

    /** scheduleTick for a fluid */
    public void m_186469_(BlockPos pos, net.minecraft.world.level.material.Fluid fluid, int delay) {
        fluidTicks.add(new Object[] {pos.m_7949_(), fluid, gameTime + delay});
    }

    private final Map<BlockPos, net.minecraft.world.level.block.entity.BlockEntity> blockEntities = new java.util.HashMap<>();

    /** getBlockEntity */
    @Nullable
    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** setBlockEntity */
    public void m_151523_(net.minecraft.world.level.block.entity.BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /** tickBlockEntities: each block entity whose block gives a ticker runs it */
    @SuppressWarnings("unchecked")
    protected void tickBlockEntities() {
        for (net.minecraft.world.level.block.entity.BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock entityBlock) {
                net.minecraft.world.level.block.entity.BlockEntityTicker<net.minecraft.world.level.block.entity.BlockEntity> ticker =
                        entityBlock.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<net.minecraft.world.level.block.entity.BlockEntity>) blockEntity.m_58903_());
                if (ticker != null) ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
            }
        }
    }

    /** getBlockEntity of the given type */
    @SuppressWarnings("unchecked")
    public <T extends net.minecraft.world.level.block.entity.BlockEntity> java.util.Optional<T> m_141902_(BlockPos pos, net.minecraft.world.level.block.entity.BlockEntityType<T> type) {
        net.minecraft.world.level.block.entity.BlockEntity blockEntity = m_7702_(pos);
        return blockEntity != null && blockEntity.m_58903_() == type ? java.util.Optional.of((T) blockEntity) : java.util.Optional.empty();
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** scheduleTick: runs when the server level has ticked `delay` times */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        blockTicks.add(new Object[] {pos, block, gameTime + delay});
    }

    /** hasNeighborSignal: a neighbour gives redstone power toward this position */
    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (m_8055_(pos.m_121945_(direction)).m_60746_(this, pos.m_121945_(direction), direction) > 0) return true;
        }
        return false;
    }

    /** getBiome: the one biome of this level (plains unless set) */
    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome != null ? biome : Biomes.holder(Biomes.f_48202_);
    }

    public void setBiome(Holder<Biome> biome) {
        this.biome = biome;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** isRainingAt: rain falls where the sky is open */
    public boolean m_46758_(BlockPos pos) {
        return raining && m_45527_(pos);
    }

    /** playSound */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // ---- sounds, particles, level events: nothing is played or drawn ----

    /** playSound */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** playSound */
    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** playSound */
    public void m_247517_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
    }

    /** playLocalSound: nothing is played */
    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    /** playLocalSound */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** levelEvent */
    public void m_46796_(int type, BlockPos pos, int data) {
    }

    /** levelEvent (effects shown to players; nothing is shown) */
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    /** gameEvent: kept in gameEvents, as no listener hears it here */
    public final List<GameEvent> gameEvents = new ArrayList<>();

    @Override
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
        gameEvents.add(event);
    }

    /** blockEvent (a chest lid opening or closing: nothing is shown) */
    public void m_7696_(BlockPos pos, Block block, int type, int data) {
    }
}
