package net.jaltalix.otherworld.common.entity.npcs;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A person that keeps whether it is a baby in its synched data and its save, as Ghoul does; the races
 * below it only say which race they are.
 */
public abstract class AgeablePerson extends AbstractPerson {
    private static final EntityDataAccessor<Boolean> BABY = SynchedEntityData.m_135353_(AgeablePerson.class, EntityDataSerializers.f_135035_);

    protected AgeablePerson(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(BABY, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Baby", this.f_19804_.m_135370_(BABY));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(BABY, tag.m_128471_("Baby"));
    }

    @Override
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(BABY, baby);
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(BABY);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if(BABY.equals(accessor))
            this.m_6210_();
        super.m_7350_(accessor);
    }
}
