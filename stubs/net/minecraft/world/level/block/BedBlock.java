// Stand-in for Minecraft's BedBlock: only the kind of block is needed (people sleep in it).
package net.minecraft.world.level.block;

public class BedBlock extends Block {
    public BedBlock(Properties properties) {
        super(properties);
    }
}
