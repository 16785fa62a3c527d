// Stand-in for Minecraft's LevelSimulatedReader: what world generation may read of a level.
package net.minecraft.world.level;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelSimulatedReader {
    /** isStateAtPosition */
    boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate);

    /** getBlockEntity of the given type */
    <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type);
}
