// Stand-in for Minecraft's ItemCooldowns: items a player can't use until a tick count has passed.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private int tickCount;

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, tickCount + ticks);
    }

    /** tick */
    public void m_41518_() {
        tickCount++;
    }
}
