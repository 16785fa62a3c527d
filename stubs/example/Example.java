// The example: plays the game's part (the stand-in host) for the Otherworld mod. It finds and constructs the mod, fires
// the registry and setup events, creates a server with the overworld, the Otherworld and one player, runs some server
// ticks, and prints what got registered and what happened.
package example;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader loader = ModLoader.load();
        System.out.println("Loaded mods: " + loader.mods.keySet());
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            long ours = registry.getKeys().stream().filter(k -> k.getNamespace().equals("otherworld")).count();
            if (ours > 0) System.out.println("  " + registry.getRegistryKey().m_135782_() + ": " + ours + " entries");
        }
        System.out.println("  client: " + EntityRenderers.PROVIDERS.size() + " entity renderers, " + EntityModelSet.LAYERS.size()
                + " model layers, overlays " + ForgeGui.OVERLAYS.keySet());

        // The server's config file: persons talk through the LLM stand-in on a loopback port, and the ghoul war comes
        // after 100 ticks of play, criminals and patrols after 50.
        LlmStandIn llm = new LlmStandIn();
        Map<String, ForgeConfigSpec.ConfigValue<?>> config = ModLoadingContext.get().configs.get(ModConfig.Type.SERVER).getValues();
        set(config.get("llm.llmAddress"), llm.address());
        set(config.get("story.ghoulWarTriggerTime"), 100);
        set(config.get("story.criminalSpawnCooldown"), 50);
        set(config.get("story.soldierPatrolCooldown"), 50);

        // A server with the overworld at night and the Otherworld, where the player stands.
        MinecraftServer server = new MinecraftServer();
        server.createLevel(Level.f_46428_).m_8615_(13000);
        ServerLevel otherworld = server.createLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("otherworld", "otherworld")));
        otherworld.m_8615_(13000);
        ServerPlayer player = new ServerPlayer(server, otherworld);
        player.m_6034_(0, 95, 0);
        Minecraft.m_91087_().joinServer(player);
        server.m_6846_().m_11261_(player);
        for (int i = 0; i < 200; i++) {
            server.tickServer();
            Thread.sleep(2);
        }

        System.out.println("After 200 server ticks:");
        for (ServerLevel level : server.m_129785_()) {
            Map<String, Integer> entities = new TreeMap<>();
            for (Entity entity : level.m_142646_()) {
                ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
                entities.merge(type == null ? entity.getClass().getSimpleName() : type.toString(), 1, Integer::sum);
            }
            System.out.println("  " + level.m_46472_().m_135782_() + ": " + entities);
        }
        player.messages.forEach(message -> System.out.println("  the player was told: " + message.getString()));
        server.saveAll();
        for (Map.Entry<ResourceKey<Level>, Map<String, CompoundTag>> save : server.worldSave.entrySet())
            save.getValue().forEach((file, data) -> System.out.println("  saved " + save.getKey().m_135782_() + " " + file + ": " + data));
        llm.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> void set(ForgeConfigSpec.ConfigValue<?> value, T to) {
        ((ForgeConfigSpec.ConfigValue<T>) value).set(to);
    }
}
