/*
 * Declares the mod's settings as two Forge config specs, one kept per world on the server side and
 * one for the game client, grouped into named sections. The static initializer fills each builder
 * through the Server or Client constructor before building it, because only values defined before
 * build() end up in the spec. register() hands both specs to the mod loading context, and game
 * code reads the live values through the public SERVER and CLIENT holders.
 */
package net.jaltalix.otherworld.common;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The mod's settings: SERVER ones kept with each world, CLIENT ones with the game.
 */
public class OtherworldConfigs {
    /**
     * SERVER_SPEC and SERVER come from the same builder, so the holder's values are exactly the
     * entries of that spec; the same pairing holds for CLIENT_SPEC and CLIENT.
     */
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Server SERVER;
    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final Client CLIENT;

    static {
        ForgeConfigSpec.Builder server = new ForgeConfigSpec.Builder();
        SERVER = new Server(server);
        SERVER_SPEC = server.build();
        ForgeConfigSpec.Builder client = new ForgeConfigSpec.Builder();
        CLIENT = new Client(client);
        CLIENT_SPEC = client.build();
    }

    /**
     * Needs to be called while this mod is being loaded, since ModLoadingContext.get() is what
     * ties both specs to the mod.
     */
    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SERVER_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CLIENT_SPEC);
    }

    public static class Server {
        public final ForgeConfigSpec.BooleanValue doGhoulWarTimer;
        public final ForgeConfigSpec.IntValue ghoulWarTriggerTime;
        public final ForgeConfigSpec.BooleanValue doCriminalsRoamFree;
        public final ForgeConfigSpec.IntValue criminalSpawnCooldown;
        public final ForgeConfigSpec.BooleanValue spawnSoldierPatrols;
        public final ForgeConfigSpec.IntValue soldierPatrolCooldown;
        public final ForgeConfigSpec.BooleanValue doNpcsDefendLoot;
        public final ForgeConfigSpec.ConfigValue<String> llmAddress;
        public final ForgeConfigSpec.ConfigValue<String> llmModel;

        /**
         * Each push opens a section that the next pop closes, so entries land under story, people
         * and llm; an unmatched push would nest every later entry inside that section.
         */
        Server(ForgeConfigSpec.Builder builder) {
            builder.push("story");
            doGhoulWarTimer = builder.comment("Whether the ghoul war timer runs while players are online.").define("doGhoulWarTimer", true);
            // Times count game ticks, twenty per second: the default 240000 is 200 minutes of
            // play, criminals come every 9600 ticks (8 minutes) and patrols every 4600 (230
            // seconds), and each range accepts 0 up to Integer.MAX_VALUE.
            ghoulWarTriggerTime = builder.comment("Ticks of play before the ghoul war starts.").defineInRange("ghoulWarTriggerTime", 240000, 0, Integer.MAX_VALUE);
            doCriminalsRoamFree = builder.comment("Whether criminals spawn near players in the Otherworld.").define("doCriminalsRoamFree", true);
            criminalSpawnCooldown = builder.comment("Ticks between criminal spawns.").defineInRange("criminalSpawnCooldown", 9600, 0, Integer.MAX_VALUE);
            spawnSoldierPatrols = builder.comment("Whether soldier patrols spawn near players in the Otherworld.").define("spawnSoldierPatrols", true);
            soldierPatrolCooldown = builder.comment("Ticks between soldier patrols.").defineInRange("soldierPatrolCooldown", 4600, 0, Integer.MAX_VALUE);
            builder.pop();
            builder.push("people");
            doNpcsDefendLoot = builder.comment("Whether persons of a structure defend their chest from players stealing from it.").define("doNpcsDefendLoot", true);
            builder.pop();
            builder.push("llm");
            // Both LLM entries are plain strings defined without any range or format check, so any
            // text in the file is accepted.
            llmAddress = builder.comment("Address of the LLM server (Ollama's chat API) persons talk through.").define("llmAddress", "http://127.0.0.1:11434");
            llmModel = builder.comment("The LLM model persons talk with.").define("llmModel", "llama3");
            builder.pop();
        }
    }

    public static class Client {
        public final ForgeConfigSpec.BooleanValue useCharacterTextures;
        public final ForgeConfigSpec.BooleanValue renderLayersOnPlayer;

        Client(ForgeConfigSpec.Builder builder) {
            builder.push("rendering");
            useCharacterTextures = builder.comment("Whether players are drawn with their character's variant textures.").define("useCharacterTextures", true);
            renderLayersOnPlayer = builder.comment("Whether race layers (such as the Roseian glow) are drawn on players.").define("renderLayersOnPlayer", true);
            builder.pop();
        }
    }
}
