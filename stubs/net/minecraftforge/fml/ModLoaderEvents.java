// Part of the stand-in loader: the mod-bus events the game fires after the registries are filled
// (entity attributes, spawn placements) and during client setup (renderers, layers, overlays).
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;

final class ModLoaderEvents {
    static List<Event> afterRegistries() {
        return List.of(new EntityAttributeCreationEvent(), new SpawnPlacementRegisterEvent());
    }

    static List<Event> clientSetup() {
        return List.of(new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers(), new EntityRenderersEvent.AddLayers(),
                new RegisterGuiOverlaysEvent());
    }
}
