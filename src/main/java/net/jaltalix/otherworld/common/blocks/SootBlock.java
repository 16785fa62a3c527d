/*
 * Builds a farm-type block that glows at light level 12 once its moisture value is exactly 7.
 * While it glows, it also passes entities stepping on it to another vanilla block's step-on
 * behaviour.
 */
package net.jaltalix.otherworld.common.blocks;

import net.jaltalix.otherworld.common.IWorlds;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SootBlock extends OtheranFarmBlock implements IGlowable {

   public SootBlock(BlockBehaviour.Properties properties, IWorlds.Worlds world, Block baseBlock, int hydrateDistance) {
      super(properties, world, baseBlock, hydrateDistance);
   }

   @Override
   public boolean shouldGlow(BlockState blockState) {
      // Only a moisture of exactly 7 glows, and any drier state stays dark.
      return blockState.m_61143_(MOISTURE) == 7;
   }

   @Override
   public int getLightLevel() {
      return 12;
   }

   @Override
   public void m_141947_(Level level, BlockPos blockPos, BlockState blockState, Entity entity) {
      // The parent's step-on logic always runs first. The extra block's effect follows only while
      // glowing, and it receives this block's own state.
      super.m_141947_(level, blockPos, blockState, entity);
      if (shouldGlow(blockState)) {
         Blocks.f_50450_.m_141947_(level, blockPos, blockState, entity);
      }
   }
}
