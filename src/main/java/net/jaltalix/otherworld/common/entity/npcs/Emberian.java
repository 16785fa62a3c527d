/*
 * Person entity whose race is always EMBERIAN, fixed by this class rather than read from its looks
 * the way a Descendant's race is.
 */
package net.jaltalix.otherworld.common.entity.npcs;

import net.jaltalix.otherworld.common.IRaces;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A person of the EMBERIAN race.
 */
public class Emberian extends AbstractPerson {
    public Emberian(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    @Override
    public IRaces.Race getRace() {
        return IRaces.Race.EMBERIAN;
    }
}
