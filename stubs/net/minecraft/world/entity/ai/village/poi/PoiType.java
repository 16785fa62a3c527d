// Stand-in for Minecraft's PoiType: the block states that make a point of interest.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
    /** is: whether the state is one of this type's */
    public boolean m_148692_(BlockState state) {
        return matchingStates.contains(state);
    }
}
