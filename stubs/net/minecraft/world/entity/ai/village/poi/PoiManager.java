// Stand-in for Minecraft's PoiManager: the points of interest of a level, kept up to date as its blocks change.
package net.minecraft.world.entity.ai.village.poi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class PoiManager {
    private final Map<BlockPos, PoiRecord> records = new LinkedHashMap<>();

    /** Called by the level when a block changes: the old state's point goes, the new state's comes. */
    public void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState) {
        records.remove(pos);
        for (PoiType type : ForgeRegistries.POI_TYPES.getValues()) {
            if (type.m_148692_(newState)) records.put(pos.m_7949_(), new PoiRecord(pos.m_7949_(), Holder.m_205709_(type)));
        }
    }

    /** ensureLoadedAndValid: every chunk is loaded here and the records follow each block change, so nothing is left to do */
    public void m_27056_(LevelReader level, BlockPos pos, int radius) {
    }

    /** getInSquare: the points of the matching types within radius along x and z */
    public Stream<PoiRecord> m_27166_(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
        return records.values().stream().filter(r -> Math.abs(r.m_27257_().m_123341_() - pos.m_123341_()) <= radius
                && Math.abs(r.m_27257_().m_123343_() - pos.m_123343_()) <= radius && type.test(r.m_218018_()));
    }

    public enum Occupancy {
        ANY
    }
}
