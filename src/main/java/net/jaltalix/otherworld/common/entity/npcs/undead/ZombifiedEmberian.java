/*
 * Zombified variant with a fixed EMBERIAN race that, when healed, maps to the registry's EMBERIAN
 * person type.
 */
package net.jaltalix.otherworld.common.entity.npcs.undead;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombifiedEmberian extends ZombifiedPerson {

    public ZombifiedEmberian(EntityType<? extends ZombifiedPerson> type, Level level) {
        super(type, level);
    }

    @Override
    public EntityType<? extends AbstractPerson> getHealedPersonType() {
        return OtherworldEntities.EMBERIAN.get();
    }

    @Override
    public IRaces.Race getRace() {
        return IRaces.Race.EMBERIAN;
    }

    /**
     * Unlike the other fixed-race variants shown, this one answers m_5884_ with false
     * unconditionally.
     */
    @Override
    protected boolean m_5884_() {
        return false;
    }
}
