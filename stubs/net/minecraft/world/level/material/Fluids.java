// Stand-in for Minecraft's Fluids: the vanilla fluids, registered under minecraft: names.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Flowing water and lava are absent here; Minecraft registers them too.
 */
public class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = register("empty", new Fluid(null));
    /** WATER */
    public static final Fluid f_76193_ = register("water", new Fluid(() -> Blocks.f_49990_));
    /** LAVA */
    public static final Fluid f_76195_ = register("lava", new Fluid(() -> Blocks.f_49991_));

    private static Fluid register(String name, Fluid fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation(name), fluid);
        return fluid;
    }
}
