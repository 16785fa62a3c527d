/*
 * Person entity whose race is always HUMAN; the race comes from the class itself, not from the
 * looks as for a Descendant.
 */
package net.jaltalix.otherworld.common.entity.npcs;

import net.jaltalix.otherworld.common.IRaces;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A person of the HUMAN race.
 */
public class Human extends AbstractPerson {
    public Human(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    @Override
    public IRaces.Race getRace() {
        return IRaces.Race.HUMAN;
    }
}
