/*
 * Person entity whose getRace always returns FAIRIE, a constant set by the class and not taken
 * from its variation like a Descendant.
 */
package net.jaltalix.otherworld.common.entity.npcs;

import net.jaltalix.otherworld.common.IRaces;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A person of the FAIRIE race.
 */
public class Fairie extends AbstractPerson {
    public Fairie(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    @Override
    public IRaces.Race getRace() {
        return IRaces.Race.FAIRIE;
    }
}
