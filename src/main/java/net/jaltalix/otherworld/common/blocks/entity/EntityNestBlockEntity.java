/*
 * Holds the saved tags of creatures living in a nest together with how long each has been inside,
 * and on every tick ages them and tries to let them out. storeEntity adds an occupant, tick walks
 * the list and removes those that release accepts, and the load and save overrides round-trip the
 * list under "Entities". release reads the block's FACING to pick the block in front of the nest.
 */
package net.jaltalix.otherworld.common.blocks.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.jaltalix.otherworld.common.blocks.EntityNestBlock;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps the saved tags of the entities living in a nest. Each one is let out in front of the nest
 * once it has spent MIN_OCCUPATION_TICKS inside and the space in front is free.
 */
public class EntityNestBlockEntity extends BlockEntity {
    /**
     * 600 ticks is 30 seconds at twenty ticks per second.
     */
    public static final int MIN_OCCUPATION_TICKS = 600;
    private final List<Occupant> occupants = new ArrayList<>();

    public EntityNestBlockEntity(BlockPos pos, BlockState state) {
        super(OtherworldBlocks.ENTITY_NEST_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Adds an entity, given by its saved tag with its type under "id", that has already spent
     * ticksInNest ticks in the nest.
     */
    public void storeEntity(CompoundTag entityTag, int ticksInNest) {
        this.occupants.add(new Occupant(entityTag, ticksInNest));
        this.m_6596_();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, EntityNestBlockEntity nest) {
        Iterator<Occupant> iterator = nest.occupants.iterator();
        while (iterator.hasNext()) {
            Occupant occupant = iterator.next();
            // The count rises before the check, so an occupant stored with 598 reaches 599 on the
            // next tick and 600 on the one after, when release is first tried; a blocked occupant
            // keeps counting and is retried on each later tick.
            if (++occupant.ticksInNest >= MIN_OCCUPATION_TICKS && release(level, pos, state, occupant.entityTag)) {
                // Removing through the iterator keeps the walk valid while the list shrinks.
                iterator.remove();
                nest.m_6596_();
            }
        }
    }

    private static boolean release(Level level, BlockPos pos, BlockState state, CompoundTag entityTag) {
        Direction facing = state.m_61143_(EntityNestBlock.FACING);
        BlockPos front = pos.m_121945_(facing);
        // If the block state in front fails m_60795_, false keeps the occupant in the list for
        // another try.
        if (!level.m_8055_(front).m_60795_()) return false;
        Entity entity = EntityType.m_20642_(entityTag, level, e -> e);
        // A tag that yields no entity returns true, so the occupant is dropped instead of being
        // retried forever.
        if (entity == null) return true;
        // The entity is centred on the front block's x and z and stands at its y.
        entity.m_6034_(front.m_123341_() + 0.5D, front.m_123342_(), front.m_123343_() + 0.5D);
        return level.m_7967_(entity);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Clearing first keeps occupants from being doubled when a tag is loaded into a block
        // entity that already holds some.
        this.occupants.clear();
        ListTag list = tag.m_128437_("Entities", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            this.occupants.add(new Occupant(entry.m_128469_("EntityData"), entry.m_128451_("TicksInNest")));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for (Occupant occupant : this.occupants) {
            CompoundTag entry = new CompoundTag();
            entry.m_128365_("EntityData", occupant.entityTag.m_6426_());
            entry.m_128405_("TicksInNest", occupant.ticksInNest);
            list.add(entry);
        }
        tag.m_128365_("Entities", list);
    }

    private static class Occupant {
        private final CompoundTag entityTag;
        private int ticksInNest;

        private Occupant(CompoundTag entityTag, int ticksInNest) {
            this.entityTag = entityTag;
            this.ticksInNest = ticksInNest;
        }
    }
}
