/*
 * Runs only on the client: init, called from the mod constructor, hooks five mod-bus events, and
 * each handler registers one kind of client content: model layer definitions, entity renderers,
 * extra player layers, the drunk HUD overlay and the fake inventory screen. Layers and renderers
 * look up their meshes by the locations registered here, so the two lists must stay in step. The
 * static methods at the end open screens or read the local player's character for callers
 * elsewhere, and currentOllamaChat is mutable state shared between its writers and the dialogue
 * screen.
 */
package net.jaltalix.otherworld;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.jaltalix.otherworld.client.gui.overlay.DrunkOverlay;
import net.jaltalix.otherworld.client.layers.FairieWingsLayer;
import net.jaltalix.otherworld.client.layers.HornedLayer;
import net.jaltalix.otherworld.client.layers.IceCubeOuterLayer;
import net.jaltalix.otherworld.client.layers.RoseianGlowLayer;
import net.jaltalix.otherworld.client.model.ModelCrystling;
import net.jaltalix.otherworld.client.model.ModelEmberDragon;
import net.jaltalix.otherworld.client.model.ModelGrizzly;
import net.jaltalix.otherworld.client.model.ModelPhlymp;
import net.jaltalix.otherworld.client.model.ModelRoseQuartzGolem;
import net.jaltalix.otherworld.client.model.ModelSnowpaka;
import net.jaltalix.otherworld.client.model.ModelYeti;
import net.jaltalix.otherworld.client.model.layers.OniHorns;
import net.jaltalix.otherworld.client.renderer.CrystlingRenderer;
import net.jaltalix.otherworld.client.renderer.DescendantRenderer;
import net.jaltalix.otherworld.client.renderer.EmberDragonRenderer;
import net.jaltalix.otherworld.client.renderer.FairieRenderer;
import net.jaltalix.otherworld.client.renderer.GrizzlyRenderer;
import net.jaltalix.otherworld.client.renderer.IceCubeRenderer;
import net.jaltalix.otherworld.client.renderer.PersonEntityRenderer;
import net.jaltalix.otherworld.client.renderer.PhlympRenderer;
import net.jaltalix.otherworld.client.renderer.RoseQuartzGolemRenderer;
import net.jaltalix.otherworld.client.renderer.RoseianRenderer;
import net.jaltalix.otherworld.client.renderer.SnowpakaRenderer;
import net.jaltalix.otherworld.client.renderer.YetiRenderer;
import net.jaltalix.otherworld.client.renderer.ZombifiedDescendantRenderer;
import net.jaltalix.otherworld.client.renderer.ZombifiedFairieRenderer;
import net.jaltalix.otherworld.client.renderer.ZombifiedPersonEntityRenderer;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedOni;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.registries.RegistryObject;
import net.jaltalix.otherworld.client.DialogueEvent;
import net.jaltalix.otherworld.client.gui.screen.CharacterScreen;
import net.jaltalix.otherworld.client.gui.screen.DialogueScreen;
import net.jaltalix.otherworld.client.gui.screen.FakeInventoryScreen;
import net.jaltalix.otherworld.client.gui.screen.OminousBookScreen;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.registry.OtherworldMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The client half of the mod: renderers, layer definitions, menu screens, overlays and client state.
 */
public class OtherworldClient {
    /** The last answer of the person the player talks to; the dialogue screen takes input again once it is not blank. */
    public static String currentOllamaChat;

    /**
     * Each listener is keyed by its event class, so plain static method references suffice; all
     * five are loading events, which fire on the mod bus.
     */
    public static void init(IEventBus modBus) {
        modBus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterLayerDefinitions.class, OtherworldClient::registerLayerDefinitions);
        modBus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterRenderers.class, OtherworldClient::registerRenderers);
        modBus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.AddLayers.class, OtherworldClient::addPlayerLayers);
        modBus.addListener(EventPriority.NORMAL, false, RegisterGuiOverlaysEvent.class, OtherworldClient::registerOverlays);
        modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, OtherworldClient::clientSetup);
    }

    /**
     * Pairs each layer location with the factory that builds its mesh; FairieWingsLayer and
     * HornedLayer bake the FairieWingsLayer and OniHorns locations registered here, so each
     * location a renderer or layer fetches needs its line in this method.
     */
    private static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModelYeti.LAYER_LOCATION, ModelYeti::createBodyLayer);
        event.registerLayerDefinition(ModelEmberDragon.LAYER_LOCATION, ModelEmberDragon::createBodyLayer);
        event.registerLayerDefinition(ModelRoseQuartzGolem.LAYER_LOCATION, ModelRoseQuartzGolem::createBodyLayer);
        event.registerLayerDefinition(ModelGrizzly.LAYER_LOCATION, ModelGrizzly::createBodyLayer);
        event.registerLayerDefinition(ModelCrystling.LAYER_LOCATION, ModelCrystling::createBodyLayer);
        event.registerLayerDefinition(ModelPhlymp.LAYER_LOCATION, ModelPhlymp::createBodyLayer);
        event.registerLayerDefinition(ModelSnowpaka.LAYER_LOCATION, ModelSnowpaka::createBodyLayer);
        // The ice cube reuses the vanilla slime meshes, inner and outer, under its own two
        // locations.
        event.registerLayerDefinition(IceCubeRenderer.ICE_CUBE_LAYER, SlimeModel::createInnerBodyLayer);
        event.registerLayerDefinition(IceCubeOuterLayer.ICE_CUBE_OUTER_LAYER, SlimeModel::createOuterBodyLayer);
        event.registerLayerDefinition(PersonEntityRenderer.LAYER_LOCATION, PersonEntityRenderer::createBodyLayer);
        event.registerLayerDefinition(ZombifiedPersonEntityRenderer.LAYER_LOCATION, ZombifiedPersonEntityRenderer::createBodyLayer);
        event.registerLayerDefinition(OniHorns.LAYER_LOCATION, OniHorns::createBodyLayer);
        event.registerLayerDefinition(FairieWingsLayer.LAYER_LOCATION, FairieWingsLayer::createBodyLayer);
    }

    /**
     * Every entity type of the mod gets a renderer: its own where it has one, the person renderers
     * for persons and zombified persons, and one that draws nothing for the rest.
     */
    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Holds every type that already got a renderer; register adds to it, so the first
        // registration for a type wins and later ones for the same type are skipped.
        Set<EntityType<?>> done = new HashSet<>();
        // Order matters because of that rule: specific renderers first, then the person and
        // zombified defaults, then NoopRenderer for whatever is left.
        register(event, done, OtherworldEntities.YETI.get(), YetiRenderer::new);
        register(event, done, OtherworldEntities.EMBER_DRAGON.get(), EmberDragonRenderer::new);
        register(event, done, OtherworldEntities.ROSE_QUARTZ_GOLEM.get(), RoseQuartzGolemRenderer::new);
        register(event, done, OtherworldEntities.ICE_CUBE.get(), IceCubeRenderer::new);
        register(event, done, OtherworldEntities.GRIZZLY.get(), GrizzlyRenderer::new);
        register(event, done, OtherworldEntities.CRYSTLING.get(), CrystlingRenderer::new);
        register(event, done, OtherworldEntities.PHLYMP.get(), PhlympRenderer::new);
        register(event, done, OtherworldEntities.SNOWPAKA.get(), SnowpakaRenderer::new);
        register(event, done, OtherworldEntities.ROSEIAN.get(), RoseianRenderer::new);
        register(event, done, OtherworldEntities.FAIRIE.get(), FairieRenderer::new);
        register(event, done, OtherworldEntities.DESCENDANT.get(), DescendantRenderer::new);
        // ONI is claimed here with DescendantRenderer, so when the person loop below reaches ONI,
        // done.add returns false and PersonEntityRenderer is not registered for it.
        register(event, done, OtherworldEntities.ONI.get(), DescendantRenderer::new);
        register(event, done, OtherworldEntities.ZOMBIFIED_DESCENDANT.get(), ZombifiedDescendantRenderer::new);
        // Zombified oni get the zombified person renderer plus a HornedLayer built from the
        // context's model set; HornedLayer itself draws only for entities whose race is ONI or
        // ONIMAN.
        register(event, done, OtherworldEntities.ZOMBIFIED_ONI.get(), context -> {
            ZombifiedPersonEntityRenderer<ZombifiedOni> renderer = new ZombifiedPersonEntityRenderer<>(context);
            renderer.m_115326_(new HornedLayer<>(renderer, context.m_174027_()));
            return renderer;
        });
        register(event, done, OtherworldEntities.ZOMBIFIED_FAIRIE.get(), ZombifiedFairieRenderer::new);
        // HUMAN, EMBERIAN, ICEIAN and GHOUL get PersonEntityRenderer unless claimed earlier; ONI
        // in this list is skipped as noted above.
        for (RegistryObject<? extends EntityType<? extends AbstractPerson>> person : List.of(OtherworldEntities.HUMAN, OtherworldEntities.ONI,
                OtherworldEntities.EMBERIAN, OtherworldEntities.ICEIAN, OtherworldEntities.GHOUL)) {
            registerPerson(event, done, person.get());
        }
        // Any type in ZOMBIFIED that already got a renderer above keeps it; the rest get
        // ZombifiedPersonEntityRenderer.
        for (RegistryObject<? extends EntityType<? extends ZombifiedPerson>> zombie : OtherworldEntities.ZOMBIFIED) {
            registerZombified(event, done, zombie.get());
        }
        // Sweeps every entity type the mod registers so none is left without a renderer; only
        // types not yet in done get NoopRenderer, which draws nothing.
        for (RegistryObject<EntityType<?>> entry : OtherworldEntities.ENTITY_TYPES.getEntries()) {
            registerNothing(event, done, entry.get());
        }
    }

    /** Registers the renderer unless the type already has one. */
    private static <T extends Entity> void register(EntityRenderersEvent.RegisterRenderers event, Set<EntityType<?>> done, EntityType<T> type, EntityRendererProvider<T> provider) {
        // Set.add returns false for a type already present, which is what skips duplicates.
        if (done.add(type)) event.registerEntityRenderer(type, provider);
    }

    /**
     * These typed helpers bind T to the given entity type so the constructor references can be
     * inferred; the loops only hold wildcard types, which these calls capture.
     */
    private static <T extends AbstractPerson> void registerPerson(EntityRenderersEvent.RegisterRenderers event, Set<EntityType<?>> done, EntityType<T> type) {
        register(event, done, type, PersonEntityRenderer::new);
    }

    private static <T extends ZombifiedPerson> void registerZombified(EntityRenderersEvent.RegisterRenderers event, Set<EntityType<?>> done, EntityType<T> type) {
        register(event, done, type, ZombifiedPersonEntityRenderer::new);
    }

    /**
     * Used only by the final sweep, for types no earlier call claimed.
     */
    private static <T extends Entity> void registerNothing(EntityRenderersEvent.RegisterRenderers event, Set<EntityType<?>> done, EntityType<T> type) {
        register(event, done, type, NoopRenderer::new);
    }

    /** Players get the variant layers and the Roseian glow, in the order the person renderers add them. */
    private static void addPlayerLayers(EntityRenderersEvent.AddLayers event) {
        // The player renderer has two skin models, default and slim, and both need the layers or
        // players with the other skin would lack them.
        for (String skin : List.of("default", "slim")) {
            LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer = event.getSkin(skin);
            // Sharing addVariantLayers with PersonEntityRenderer keeps player and person layers
            // alike; changing that method changes both.
            PersonEntityRenderer.addVariantLayers(renderer);
            renderer.m_115326_(new RoseianGlowLayer<>(renderer));
        }
    }

    private static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Registered under the id drunk above every other HUD element, so it draws over them.
        event.registerAboveAll("drunk", new DrunkOverlay());
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        // Links the FAKE_INVENTORY menu type to FakeInventoryScreen; it runs in client setup,
        // where get() can already return the registered menu type.
        MenuScreens.m_96206_(OtherworldMenus.FAKE_INVENTORY.get(), FakeInventoryScreen::new);
    }

    /** The character of the client's player, as the server last sent it. */
    public static PlayerCharacter getPlayerCharacter() {
        // Uses the same PowerUtils accessor the server uses on its players, here on the local
        // client player.
        return PowerUtils.accessPlayerCharacter(Minecraft.m_91087_().f_91074_);
    }

    /** After a Destiny Orb reset: lets the player choose the new character. */
    public static void handleCharacterScreen() {
        // Replaces whatever screen is open; the choice is sent back by the screen's Done button.
        Minecraft.m_91087_().m_91152_(new CharacterScreen());
    }

    /** Opens the dialogue screen for the person the player interacted with. */
    public static void openDialogue(AbstractPerson person) {
        // The dialogue starts with the INTERACT description as its event text.
        Minecraft.m_91087_().m_91152_(new DialogueScreen(person, DialogueEvent.INTERACT.getDescription()));
    }

    public static void openOminousBook() {
        Minecraft.m_91087_().m_91152_(new OminousBookScreen());
    }
}
