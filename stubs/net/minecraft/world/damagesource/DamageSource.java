// Stand-in for Minecraft's DamageSource: a damage type and the causing entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> key;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> key, DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.key = key;
        this.causingEntity = causingEntity;
    }

    /** is: of this damage type */
    public boolean m_276093_(ResourceKey<DamageType> other) {
        return key == other;
    }

    /** getEntity */
    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }
}
