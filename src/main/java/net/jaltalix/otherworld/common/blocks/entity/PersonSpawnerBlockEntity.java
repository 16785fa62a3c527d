/*
 * Keeps a structure's population of persons topped up from a block entity. Each server tick first
 * passes several guards, and the count runs at most once per interval. It counts living persons
 * within a radius that carry this spawner's structure id. If there are too few, it spawns one mob
 * of the block's world person type at a free anchor and tags it with the same id so later counts
 * include it. setConfig installs the settings and schedules an immediate check, and load and save
 * keep every field, including the anchors and the SpawnerConfig record.
 */
package net.jaltalix.otherworld.common.blocks.entity;

import java.util.ArrayList;
import java.util.List;

import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class PersonSpawnerBlockEntity extends BlockEntity {
    private static final String TAG_ID = "StructureId";
    private static final String TAG_ANCHORS = "Anchors";
    private static final String TAG_DESIRED = "Desired";
    private static final String TAG_RADIUS = "Radius";
    private static final String TAG_INTERVAL = "Interval";
    private static final String TAG_NEXT = "NextCheck";
    private static final String TAG_CONFIG = "SpawnConfig";

    /**
     * Stored in each spawned mob's persistent data under TAG_ID, and the count includes only
     * persons carrying this exact value, so spawners given the same id count each other's persons.
     */
    private long structureId;
    /**
     * Defaults: three persons, a 32-block reach on every side, and a check every 200 ticks.
     */
    private int desired = 3;
    private int radius = 32;
    private int interval = 200;
    /**
     * Game time before which tick does nothing; 0 lets the first tick check at once.
     */
    private long nextCheck = 0L;
    private SpawnerConfig spawnerConfig = new SpawnerConfig(MobSpawnType.STRUCTURE, IOccupation.Occupation.VILLAGER, IOccupation.VillagerType.UNEMPLOYED, true, true);

    /**
     * Candidate spawn positions; with an empty list nothing ever spawns.
     */
    private List<BlockPos> anchors = new ArrayList<>();

    public PersonSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(OtherworldBlocks.PERSON_SPAWNER_BLOCK_ENTITY.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, PersonSpawnerBlockEntity be) {
        if (level.f_46443_) return;
        if (!(level instanceof ServerLevel server)) return;

        // Stops here while the spawner's chunk is not loaded.
        if (!level.m_46749_(pos)) return;

        // The world type comes from the block itself, so a block without IWorlds or without a
        // person type never spawns anything.
        IWorlds.Worlds world = state.m_60734_() instanceof IWorlds block ? block.getWorldType() : null;
        if (world == null || world.getPersonType() == null) return;

        long time = server.m_46467_();
        if (time < be.nextCheck) return;

        // The next check is scheduled before counting, so an attempt that finds no free anchor
        // still waits the full interval (time 1000 and interval 200 give 1200); the block is
        // marked changed because nextCheck is saved.
        be.nextCheck = time + be.interval;
        be.m_6596_();

        // The unit box of the block grows by radius on each side: a block at x=10 with radius 32
        // covers x from -22 to 43.
        AABB box = new AABB(pos).m_82400_(be.radius);
        int count = server.m_6443_(AbstractPerson.class, box,
                p -> p.m_6084_() && p.getPersistentData().m_128454_(TAG_ID) == be.structureId)
                .size();

        // At most one mob is added per check, so a shortfall of three takes three intervals to
        // fill.
        if (count >= be.desired) return;

        BlockPos spawn = be.findSpawnPos(server);
        if (spawn == null) return;

        EntityType<? extends Mob> type = world.getPersonType().get();
        Mob mob = type.m_20615_(server);
        if (mob == null) return;

        // Centred on the anchor block with a random yaw between 0 and 360 degrees.
        mob.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, server.f_46441_.m_188501_() * 360f, 0f);
        mob.m_6518_(server, server.m_6436_(spawn), be.spawnerConfig.spawnType, null, null);

        if (mob instanceof AbstractPerson ap) {
            // The inventory is emptied before onSpawn; a disabled spawnKids setting then forces
            // the person to adult after onSpawn has run.
            ap.getInventory().m_19195_();
            ap.onSpawn(server, level.m_6436_(spawn), be.spawnerConfig.spawnType, be.spawnerConfig);
            if (!be.spawnerConfig.spawnKids) ap.m_6863_(false);
        }

        // Tagged before being added to the level so the next count includes it.
        mob.getPersistentData().m_128356_(TAG_ID, be.structureId);
        server.m_7967_(mob);
    }

    /**
     * Tries each anchor once, starting at a random index and wrapping: with 4 anchors and start 2
     * the order is 2, 3, 0, 1; returns null when none is free.
     */
    private BlockPos findSpawnPos(ServerLevel server) {
        if (anchors.isEmpty()) return null;
        int start = server.f_46441_.m_188503_(anchors.size());
        for (int i = 0; i < anchors.size(); i++) {
            BlockPos p = anchors.get((start + i) % anchors.size());
            if (canSpawnAt(server, p)) return p;
        }
        return null;
    }

    /**
     * A spot is free when it is air, the block below has a sturdy top face, and nothing collides
     * with the one-block box at p.
     */
    private static boolean canSpawnAt(ServerLevel level, BlockPos p) {
        if (!level.m_8055_(p).m_60795_()) return false;
        if (!level.m_8055_(p.m_7495_()).m_60783_(level, p.m_7495_(), Direction.UP)) return false;
        return level.m_45772_(new AABB(p));
    }

    /**
     * The anchor list is copied, so later changes to the caller's list have no effect; nextCheck
     * is reset so the new settings take effect on the next tick.
     */
    public void setConfig(long id, int desired, int radius, int interval, List<BlockPos> anchors, @NotNull SpawnerConfig config) {
        this.structureId = id;
        this.desired = desired;
        this.radius = radius;
        this.interval = interval;
        this.anchors = new ArrayList<>(anchors);
        this.nextCheck = 0L;
        this.spawnerConfig = config;
        m_6596_();
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        structureId = tag.m_128454_(TAG_ID);
        desired = tag.m_128451_(TAG_DESIRED);
        radius = tag.m_128451_(TAG_RADIUS);
        interval = tag.m_128451_(TAG_INTERVAL);
        nextCheck = tag.m_128454_(TAG_NEXT);
        spawnerConfig = SpawnerConfig.fromTag(tag.m_128469_(TAG_CONFIG));

        // Cleared first so that loading again does not append duplicate anchors.
        anchors.clear();
        ListTag list = tag.m_128437_(TAG_ANCHORS, Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++)
        {
            CompoundTag t = list.m_128728_(i);
            anchors.add(new BlockPos(t.m_128451_("x"), t.m_128451_("y"), t.m_128451_("z")));
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128356_(TAG_ID, structureId);
        tag.m_128405_(TAG_DESIRED, desired);
        tag.m_128405_(TAG_RADIUS, radius);
        tag.m_128405_(TAG_INTERVAL, interval);
        tag.m_128356_(TAG_NEXT, nextCheck);
        tag.m_128365_(TAG_CONFIG, spawnerConfig.toTag());

        // Each anchor is written as a compound with x, y and z ints, the shape load reads back.
        ListTag list = new ListTag();
        for (BlockPos p : anchors)
        {
            CompoundTag t = new CompoundTag();
            t.m_128405_("x", p.m_123341_());
            t.m_128405_("y", p.m_123342_());
            t.m_128405_("z", p.m_123343_());
            list.add(t);
        }
        tag.m_128365_(TAG_ANCHORS, list);
    }

    /**
     * Spawn settings handed to onSpawn; toTag stores enums by name and fromTag rebuilds them with
     * valueOf, so the stored names must match existing enum constants.
     */
    public record SpawnerConfig(MobSpawnType spawnType, IOccupation.Occupation occupation, IOccupation.VillagerType villagerType, boolean spawnFemales, boolean spawnKids)
    {
        public CompoundTag toTag()
        {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("spawnType", this.spawnType.name());
            tag.m_128359_("occupation", this.occupation.name());
            tag.m_128359_("villagerType", this.villagerType.name());

            tag.m_128379_("spawnFemales", this.spawnFemales);
            tag.m_128379_("spawnKids", this.spawnKids);
            return tag;
        }

        public static SpawnerConfig fromTag(CompoundTag tag)
        {
            return new SpawnerConfig(MobSpawnType.valueOf(tag.m_128461_("spawnType")),
                    IOccupation.Occupation.valueOf(tag.m_128461_("occupation")),
                    IOccupation.VillagerType.valueOf(tag.m_128461_("villagerType")),
                    tag.m_128471_("spawnFemales"),
                    tag.m_128471_("spawnKids"));
        }
    }
}
