// Part of the stand-in loader: the mod-bus events the game fires after the registries are filled
// (entity attributes, spawn placements) and during client setup (renderers, layers, overlays).
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.eventbus.api.Event;

final class ModLoaderEvents {
    static List<Event> afterRegistries() {
        return List.of();
    }

    static List<Event> clientSetup() {
        return List.of();
    }
}
