// Stand-in for Forge's FMLEnvironment: the physical side; client and server share one JVM here.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
