package net.jaltalix.otherworld;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * The client half of the mod: renderers, layer definitions, menu screens, overlays and client state.
 */
public class OtherworldClient {
    public static void init(IEventBus modBus) {
    }
}
