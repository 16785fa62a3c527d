// Stand-in for Minecraft's TicketType: why a chunk is held loaded.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class TicketType<T> {
    /** PORTAL */
    public static final TicketType<BlockPos> f_9447_ = new TicketType<>("portal");

    private final String name;

    public TicketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
