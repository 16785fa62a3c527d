// Stand-in for Minecraft's Bootstrap: fills the game's own registries (vanilla blocks, items, fluids, the pig) once, at start.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public class Bootstrap {
    private static boolean done;

    /** bootStrap */
    public static synchronized void m_135870_() {
        if (done) return;
        done = true;
        Object[] loaded = {Blocks.f_50016_, Fluids.f_76191_, Items.f_41852_, EntityType.f_20510_};
    }
}
