/*
 * Spawn check that allows pos only when no AbstractPerson is within 50 blocks of it and the
 * level's structure manager finds no OtheranStructure there.
 */
package net.jaltalix.otherworld.common.entity;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.world.structure.OtheranStructure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;

public interface AggressiveAnimal {
    public static boolean canSpawn(ServerLevel world, BlockPos pos)
    {
        // The block's unit box grows by 50 on every side, giving a cube 101 blocks across.
        boolean hasNoPersons = world.m_45976_(AbstractPerson.class, new AABB(pos).m_82400_(50)).isEmpty();
        return hasNoPersons && world.m_215010_().m_220522_(pos).keySet().stream().noneMatch(structure -> structure instanceof OtheranStructure);
    }
}
