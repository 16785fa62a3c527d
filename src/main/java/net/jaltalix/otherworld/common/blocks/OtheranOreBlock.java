/*
 * Ore block whose experience drop comes from the IntProvider handed to the superclass. It reports
 * through IWorlds the world it was given, which is fixed at construction.
 */
package net.jaltalix.otherworld.common.blocks;

import net.jaltalix.otherworld.common.IWorlds;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.DropExperienceBlock;

public class OtheranOreBlock extends DropExperienceBlock implements IWorlds {

    private final IWorlds.Worlds world;

    public OtheranOreBlock(Properties props, IntProvider xp, Worlds world) {
        super(props, xp);
        this.world = world;
    }

    @Override
    public Worlds getWorldType() {
        return this.world;
    }

}
