/*
 * Zombified variant with a constant FAIRIE race, whose healed person type is looked up from the
 * registry's FAIRIE entry on each call.
 */
package net.jaltalix.otherworld.common.entity.npcs.undead;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombifiedFairie extends ZombifiedPerson {

    public ZombifiedFairie(EntityType<? extends ZombifiedFairie> type, Level level) {
        super(type, level);
    }

    @Override
    public EntityType<? extends AbstractPerson> getHealedPersonType() {
        return OtherworldEntities.FAIRIE.get();
    }

    /**
     * The race is a constant, so nothing is stored or saved for it, unlike ZombifiedDescendant.
     */
    @Override
    public IRaces.Race getRace() {
        return IRaces.Race.FAIRIE;
    }
}
