package net.jaltalix.otherworld.common;

import net.minecraft.world.entity.LivingEntity;

/**
 * A person NPC that reacts to what it consumes.
 */
public interface IPerson {

    void onConsumedAlcohol(LivingEntity entity);
}
