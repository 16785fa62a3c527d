/*
 * A plain block that stores the IWorlds.Worlds value given to its constructor and returns it from
 * getWorldType.
 */
package net.jaltalix.otherworld.common.blocks;

import net.jaltalix.otherworld.common.IWorlds;
import net.minecraft.world.level.block.Block;

public class OtheranBlock extends Block implements IWorlds
{
    private IWorlds.Worlds worlds;

    public OtheranBlock(Properties properties, IWorlds.Worlds worlds)
    {
        super(properties);
        this.worlds = worlds;
    }

    @Override
    public Worlds getWorldType() {
        return worlds;
    }
}
