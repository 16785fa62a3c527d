// Stand-in for Minecraft's MovingPistonBlock (only its type is read here).
package net.minecraft.world.level.block.piston;

import net.minecraft.world.level.block.Block;

public class MovingPistonBlock extends Block {
    public MovingPistonBlock(Properties properties) {
        super(properties);
    }
}
