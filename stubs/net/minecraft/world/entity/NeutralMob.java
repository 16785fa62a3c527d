// Stand-in for Minecraft's NeutralMob: a mob that gets angry for a while at whoever hurt it.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public interface NeutralMob {
    /** getRemainingPersistentAngerTime, setRemainingPersistentAngerTime, getPersistentAngerTarget,
     * setPersistentAngerTarget, startPersistentAngerTimer */
    int m_6784_();

    void m_7870_(int time);

    @Nullable
    UUID m_6120_();

    void m_6925_(@Nullable UUID target);

    void m_6825_();

    /** isAngry */
    default boolean m_21660_() {
        return m_6784_() > 0;
    }

    /** addPersistentAngerSaveData */
    default void m_21678_(CompoundTag tag) {
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) tag.m_128362_("AngryAt", m_6120_());
    }

    /** readPersistentAngerSaveData */
    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.m_128451_("AngerTime"));
        m_6925_(tag.m_128403_("AngryAt") ? tag.m_128342_("AngryAt") : null);
    }
}
