// Stand-in for Minecraft's Fluid: a fluid type with its one (source) state and the block that holds it.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Fluid {
    private final FluidState state = new FluidState(this);
    private final Supplier<Block> block;

    public Fluid(Supplier<Block> block) {
        this.block = block;
    }

    /** defaultFluidState */
    public FluidState m_76145_() {
        return state;
    }

    /** The block a level holds for this fluid (air for none). */
    public Block block() {
        return block == null ? Blocks.f_50016_ : block.get();
    }
}
