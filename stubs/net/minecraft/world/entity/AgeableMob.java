// Stand-in for Minecraft's AgeableMob: an age that counts up to 0 for babies and down to 0 after breeding.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Moves the age one step toward 0 each living tick.
 */
public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** getBreedOffspring */
    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);

    /** getAge, setAge */
    public int m_146764_() {
        return age;
    }

    public void m_146762_(int age) {
        this.age = age;
    }

    /** isBaby, setBaby */
    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    public void m_6863_(boolean baby) {
        m_146762_(baby ? -24000 : 0);
    }

    /** ageUp: a baby grows by the given seconds (towards 0) */
    public void m_146758_(int seconds) {
        m_146740_(seconds, false);
    }

    /**
     * Ignores forced and keeps a positive age, whereas Minecraft clamps it to 0.
     */
    public void m_146740_(int seconds, boolean forced) {
        int old = age;
        int grown = age + seconds * 20;
        if (grown > 0) grown = 0;
        m_146762_(old < 0 ? grown : old);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_6084_()) {
            if (age < 0) m_146762_(age + 1);
            else if (age > 0) m_146762_(age - 1);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_146762_(tag.m_128451_("Age"));
    }
}
