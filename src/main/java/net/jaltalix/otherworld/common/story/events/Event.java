package net.jaltalix.otherworld.common.story.events;

import net.minecraft.nbt.CompoundTag;

public interface Event {
    /**
     * Returns ID of this event.
     */

    String getID();

    /**
     * Returns event level impact.
     */

    Impact getImpact();

    /**
     * Returns event type.
     */

    Type getType();

    /**
     * Save event data.
     */

    CompoundTag save();

    enum Type {
        HELPFUL,
        NEUTRAL,
        HARMFUL;
    }

    /**
     * Ordinals follow this order, EXTREME first and NONE last, so reordering changes ordinal().
     */
    enum Impact {
        EXTREME,
        HIGH,
        MEDIUM,
        AVERAGE,
        LOW,
        NONE;
    }
}
