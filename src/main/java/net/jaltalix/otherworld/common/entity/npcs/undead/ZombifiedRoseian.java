/*
 * Zombified variant that heals into the registered ROSEIAN entity type and reports the Roseian
 * race, which also seeds its randomized look.
 */
package net.jaltalix.otherworld.common.entity.npcs.undead;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombifiedRoseian extends ZombifiedPerson {

    public ZombifiedRoseian(EntityType<? extends ZombifiedRoseian> type, Level level) {
        super(type, level);
    }

    @Override
    public EntityType<? extends AbstractPerson> getHealedPersonType() {
        return OtherworldEntities.ROSEIAN.get();
    }

    @Override
    public Race getRace() {
        return Race.ROSEIAN;
    }
}
