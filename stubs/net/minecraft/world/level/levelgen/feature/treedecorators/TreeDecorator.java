// Stand-in for Minecraft's TreeDecorator: adds blocks to a tree after its trunk and leaves are placed.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TreeDecorator {
    /** type */
    protected abstract TreeDecoratorType<?> m_6663_();

    /** place */
    public abstract void m_214187_(Context context);

    public static class Context {
        private final LevelSimulatedReader level;
        private final BiConsumer<BlockPos, BlockState> decorationSetter;
        private final RandomSource random;
        private final List<BlockPos> logs;

        /** logs is the tree's trunk, lowest first; the decorator may change the list */
        public Context(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random, List<BlockPos> logs) {
            this.level = level;
            this.decorationSetter = decorationSetter;
            this.random = random;
            this.logs = logs;
        }

        /** level */
        public LevelSimulatedReader m_226058_() {
            return level;
        }

        /** setBlock */
        public void m_226061_(BlockPos pos, BlockState state) {
            decorationSetter.accept(pos, state);
        }

        /** random */
        public RandomSource m_226067_() {
            return random;
        }

        /** logs */
        public List<BlockPos> m_226068_() {
            return logs;
        }
    }
}
