// Stand-in for Minecraft's FluidState: the fluid at a position.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    /** getType */
    public Fluid m_76152_() {
        return fluid;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return fluid == Fluids.f_76191_;
    }

    /** is: whether the fluid is in the tag (a null tag matches nothing) */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return tag != null && tag.contains(fluid);
    }

    /** createLegacyBlock */
    public BlockState m_76188_() {
        return fluid.block().m_49966_();
    }
}
