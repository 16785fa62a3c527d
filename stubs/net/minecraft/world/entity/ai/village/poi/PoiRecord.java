// Stand-in for Minecraft's PoiRecord: a point of interest, its position and type.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class PoiRecord {
    private final BlockPos pos;
    private final Holder<PoiType> type;

    public PoiRecord(BlockPos pos, Holder<PoiType> type) {
        this.pos = pos;
        this.type = type;
    }

    /** getPos */
    public BlockPos m_27257_() {
        return pos;
    }

    /** getPoiType */
    public Holder<PoiType> m_218018_() {
        return type;
    }
}
