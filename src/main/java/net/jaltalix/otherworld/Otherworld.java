/*
 * Boots the mod: the constructor registers configs, the deferred registers on the mod bus, the
 * network channel and five game-bus listeners, then runs the client setup only on a client. The
 * listeners keep one server-wide storyline in step with the game: each loading server level
 * receives it, and it ticks once per server tick. Players arriving by login, respawn or dimension
 * change get their character and red-moon state pushed to them. getStoryline reads back what
 * onLevelLoad stored on a level.
 */
package net.jaltalix.otherworld;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.entity.npcs.data.NameGenerator;
import net.jaltalix.otherworld.common.story.Storyline;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.common.world.NPCLevelData;
import net.jaltalix.otherworld.common.world.OtherworldServerLevel;
import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.s2c.UpdateRedMoonRenderingS2C;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldFeatures;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldMenus;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: registers the deferred registers, configs, network channel and listeners.
 */
@Mod(Otherworld.MODID)
public class Otherworld {
    public static final String MODID = "otherworld";
    public static final Logger LOGGER = LogUtils.getLogger();
    public static final NameGenerator NAME_GENERATOR = new NameGenerator();
    /**
     * Key for the level with id otherworld:otherworld.
     */
    public static final ResourceKey<Level> OTHERWORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(MODID, "otherworld"));

    public Otherworld() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Configs are registered before everything else here; AiDialogue later reads
        // OtherworldConfigs.SERVER for the LLM address and model.
        OtherworldConfigs.register();
        OtherworldBlocks.register(modBus);
        OtherworldItems.register(modBus);
        OtherworldFeatures.register(modBus);
        OtherworldMenus.register(modBus);
        OtherworldEntities.register(modBus);
        NetworkMessages.register();
        // These listeners go on the game bus, not modBus, because level, tick and player events
        // are game events; passing the event class lets one method serve several event types, as
        // onPlayerEnter does.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LevelEvent.Load.class, this::onLevelLoad);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, this::onServerTick);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerLoggedInEvent.class, this::onPlayerEnter);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerRespawnEvent.class, this::onPlayerEnter);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerChangedDimensionEvent.class, this::onPlayerEnter);

        // The double lambda keeps OtherworldClient and its client-only classes from being loaded
        // on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> OtherworldClient.init(modBus));
        LOGGER.info("Otherworld loaded");
    }

    /** Each server level gets the server's story and its own NPC data as it loads. */
    private void onLevelLoad(LevelEvent.Load event) {
        // Client levels fire Load too, so only server levels are handled; the cast then requires
        // every ServerLevel to be an OtherworldServerLevel, or it throws ClassCastException.
        if (event.getLevel() instanceof ServerLevel level) {
            ((OtherworldServerLevel) level).setStoryline(Storyline.accessServerStory(level.m_7654_()));
            NPCLevelData.saveAndLoadData(level);
        }
    }

    /** The story ticks at the end of each server tick. */
    private void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both the START and END phases of a tick, so checking the phase
        // makes the story tick exactly once per server tick.
        if (event.phase == TickEvent.Phase.END) {
            Storyline.accessServerStory(event.getServer()).getStory().tick(event.getServer());
        }
    }

    /** A player who logs in, respawns or changes dimension gets its character and its level's moon on the client. */
    private void onPlayerEnter(PlayerEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Both packets go out on each of the three events, so a respawn or dimension change
            // resends the character and the moon state as well as a login.
            PowerUtils.accessPlayerCharacter(player).sendPacket(player);
            NetworkMessages.sendToPlayer(new UpdateRedMoonRenderingS2C(player), player);
        }
    }

    /**
     * Same cast precondition as onLevelLoad; the value is the one set there when the level loaded.
     */
    public static Storyline getStoryline(ServerLevel level) {
        return ((OtherworldServerLevel) level).getStoryline();
    }
}
