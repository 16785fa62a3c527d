/*
 * Person entity whose race is always ONI, set by the class rather than read from its looks, unlike
 * a Descendant's race.
 */
package net.jaltalix.otherworld.common.entity.npcs;

import net.jaltalix.otherworld.common.IRaces;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A person of the ONI race.
 */
public class Oni extends AbstractPerson {
    public Oni(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    @Override
    public IRaces.Race getRace() {
        return IRaces.Race.ONI;
    }
}
