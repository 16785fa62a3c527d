// Stand-in for Minecraft's LevelAccessor: a level that blocks can change, with its random, ticks and events.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public interface LevelAccessor extends LevelReader {
    /** setBlock: flags 1 updates neighbours, 2 sends to clients, 16 skips shape updates */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** getDifficulty */
    default net.minecraft.world.Difficulty m_46791_() {
        return net.minecraft.world.Difficulty.NORMAL;
    }

    /** getRandom */
    RandomSource m_213780_();

    /** scheduleTick */
    default void m_186460_(BlockPos pos, Block block, int delay) {
    }

    /** addParticle: nothing is drawn */
    default void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** playSound: nothing is played */
    default void m_247517_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
    }

    /** levelEvent */
    default void m_46796_(int type, BlockPos pos, int data) {
    }

    /** gameEvent */
    default void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
    }

    /** gameEvent */
    default void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }
}
