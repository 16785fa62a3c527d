/*
 * Zombified person whose race is not fixed but kept as a synced enum name under RACE, with HUMAN
 * as the default. Saving writes it under "Race", loading reads it back, and getRace parses it.
 */
package net.jaltalix.otherworld.common.entity.npcs.undead;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombifiedDescendant extends ZombifiedPerson {

    /**
     * The race is held as its constant's name, not as the enum itself, so every read goes through
     * getRace to parse it.
     */
    protected static final EntityDataAccessor<String> RACE = SynchedEntityData.m_135353_(ZombifiedDescendant.class, EntityDataSerializers.f_135030_);

    public ZombifiedDescendant(EntityType<? extends ZombifiedDescendant> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(RACE, IRaces.Race.HUMAN.name());
    }

    @Override
    public EntityType<? extends AbstractPerson> getHealedPersonType() {
        return OtherworldEntities.DESCENDANT.get();
    }
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Writes getRace().name(), so a stored value that fails to parse is saved as HUMAN.
        tag.m_128359_("Race", this.getRace().name());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Nothing is checked here; a name matching no Race constant is kept as it is and only
        // mapped to HUMAN when getRace parses it.
        this.f_19804_.m_135381_(RACE, tag.m_128461_("Race"));
    }

    @Override
    public IRaces.Race getRace() {
        // Any failure during parsing, such as a name matching no IRaces.Race constant, gives HUMAN
        // instead of an exception.
        try {
            return IRaces.Race.valueOf(this.f_19804_.m_135370_(RACE));
        } catch (Exception e) {
            return IRaces.Race.HUMAN;
        }
    }

    public void setRace(IRaces.Race race) {
        this.f_19804_.m_135381_(RACE, race.name());
    }
}
