// Stand-in for Minecraft's Saddleable: an entity a saddle can be put on.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundSource;

public interface Saddleable {
    /** isSaddleable, equipSaddle, isSaddled */
    boolean m_6741_();

    void m_5853_(@Nullable SoundSource source);

    boolean m_6254_();
}
