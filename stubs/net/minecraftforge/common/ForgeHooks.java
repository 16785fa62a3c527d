// Stand-in for Forge's ForgeHooks: the hooks the blocks call.
package net.minecraftforge.common;

import net.minecraft.world.damagesource.DamageSource;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    /** Whether a fall tramples farmland: a living entity, with a chance that grows with the fall (the game's rule). */
    public static boolean onFarmlandTrample(Level level, BlockPos pos, BlockState state, float fallDistance, Entity entity) {
        return entity instanceof LivingEntity && level.f_46441_.m_188501_() < fallDistance - 0.5F;
    }

    /** onLivingDeath: posts the death event; true when it was cancelled */
    public static boolean onLivingDeath(LivingEntity entity, DamageSource source) {
        return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(entity, source));
    }

    /** onLivingJump: no listener in the stand-in */
    public static void onLivingJump(LivingEntity entity) {
    }
}
