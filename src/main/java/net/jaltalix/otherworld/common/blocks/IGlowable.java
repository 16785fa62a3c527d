/*
 * Contract for blocks that report whether a given state glows and what light level they give.
 */
package net.jaltalix.otherworld.common.blocks;

import net.minecraft.world.level.block.state.BlockState;

public interface IGlowable {

    boolean shouldGlow(BlockState state);

    int getLightLevel();
}
