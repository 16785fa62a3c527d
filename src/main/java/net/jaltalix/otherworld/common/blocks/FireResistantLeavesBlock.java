/*
 * A LeavesBlock whose isFlammable override answers false for every state, position and face, so
 * any caller asking whether it burns is told no; all other behaviour comes from LeavesBlock.
 */
package net.jaltalix.otherworld.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FireResistantLeavesBlock extends LeavesBlock {
    public FireResistantLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return false;
    }
}
