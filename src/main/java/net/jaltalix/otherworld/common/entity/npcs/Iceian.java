/*
 * Person entity whose getRace always answers ICEIAN, a fixed value per class rather than one read
 * from its variation like Descendant.
 */
package net.jaltalix.otherworld.common.entity.npcs;

import net.jaltalix.otherworld.common.IRaces;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A person of the ICEIAN race.
 */
public class Iceian extends AbstractPerson {
    public Iceian(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    @Override
    public IRaces.Race getRace() {
        return IRaces.Race.ICEIAN;
    }
}
