// Stand-in for Minecraft's StructureManager: the structures standing in a level, each with the boxes of its
// pieces (placed by the host; nothing is generated), answering which structures stand at a block.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.AABB;

public class StructureManager {
    private final Map<Structure, List<AABB>> structures = new HashMap<>();

    /** Places a structure's box in the level (the host's part). */
    public void addStructure(Structure structure, AABB box) {
        structures.computeIfAbsent(structure, k -> new ArrayList<>()).add(box);
    }

    /** getAllStructuresAt: each structure with a box around the block, with the chunks of its boxes */
    public Map<Structure, LongSet> m_220522_(BlockPos pos) {
        Map<Structure, LongSet> found = new HashMap<>();
        structures.forEach((structure, boxes) -> {
            for (AABB box : boxes) {
                if (box.m_82393_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) {
                    found.computeIfAbsent(structure, k -> new LongOpenHashSet()).add((pos.m_123341_() >> 4) & 0xFFFFFFFFL | ((long) (pos.m_123343_() >> 4) & 0xFFFFFFFFL) << 32);
                }
            }
        });
        return found;
    }
}
