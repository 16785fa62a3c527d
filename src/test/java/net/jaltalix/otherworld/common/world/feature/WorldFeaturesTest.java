/*
 * Places the mod's spring feature and Fairling dwelling tree decorator in a new level, looked up
 * through Forge's registries and the level's configured features. It also reads the mod's datapack
 * JSON to check that the spring and spawn biome modifiers point at real features, entity types and
 * biome tags. level() builds a new server and level on each call, so a test calls it again
 * whenever a case must start from an empty world. rock() and spring() build the stone cube and
 * place the spring in it. data() reads a file and also asserts that it exists.
 */
package net.jaltalix.otherworld.common.world.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.IWorlds.Worlds;
import net.jaltalix.otherworld.common.entity.Fairling;
import net.jaltalix.otherworld.common.entity.OtheranAnimal;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldFeatures;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * W5: the spring feature and the Fairling dwelling tree decorator, taken from the mod's registries and placed
 * through its worldgen data; the creatures' spawn entries.
 */
class WorldFeaturesTest {
    /**
     * The cube, the springs and the decorator's trunk are all built around this point.
     */
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    private static ServerLevel level() {
        ModLoader.load();
        return new MinecraftServer().createLevel(Level.f_46428_);
    }

    /** A 3x3x3 cube of stone around ORIGIN with the given sides open. */
    private static void rock(ServerLevel level, Direction... holes) {
        for (BlockPos pos : BlockPos.m_121940_(ORIGIN.m_7918_(-1, -1, -1), ORIGIN.m_7918_(1, 1, 1))) level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        // Each hole is the block next to ORIGIN on that side, so the centre of the cube stays
        // stone until the spring is placed.
        for (Direction hole : holes) level.m_46597_(ORIGIN.m_121945_(hole), Blocks.f_50016_.m_49966_());
    }

    /** A file of the mod's datapack, as the game reads it. */
    private static JsonObject data(String path) {
        // The path is looked up on the test classpath: a path p is read from
        // data/otherworld/p.json. A missing file fails the assert, with the path as its message.
        InputStream in = WorldFeaturesTest.class.getClassLoader().getResourceAsStream("data/otherworld/" + path + ".json");
        assertNotNull(in, path);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static ConfiguredFeature<?, ?> configured(ServerLevel level, String name) {
        // The name is parsed as a ResourceLocation, so it needs its namespace; without one it
        // would fall back to minecraft.
        return level.m_9598_().m_175515_(Registries.f_256911_).getValue(new ResourceLocation(name));
    }

    /** Places the mod's spring at ORIGIN inside a 3x3x3 cube of stone with the given sides open. */
    @SuppressWarnings("unchecked")
    private static boolean spring(ServerLevel level, int holeCount, Direction... holes) {
        rock(level, holes);
        Feature<SpringConfiguration> feature = (Feature<SpringConfiguration>) ForgeRegistries.FEATURES.getValue(new ResourceLocation(Otherworld.MODID, "otherworld_spring"));
        // The config places water, needs the block below and counts stone as rock; holeCount is
        // the one value the tests vary.
        SpringConfiguration config = SpringConfiguration.CODEC.decode(JsonParser.parseString("{\"state\": {\"Name\": \"minecraft:water\"}, \"requires_block_below\": true,"
                + " \"rock_count\": 4, \"hole_count\": " + holeCount + ", \"valid_blocks\": [\"minecraft:stone\"]}"));
        // Returns the result of placing, which is false when the spring's rules are not met.
        return feature.m_142674_(new FeaturePlaceContext<>(level, level.m_213780_(), ORIGIN, config));
    }

    @Test
    void theSpringPutsItsFluidIntoTheRockAcrossFromAHole() {
        ServerLevel level = level();
        assertTrue(spring(level, 1, Direction.WEST));
        // With hole_count 1 and WEST open, the fluid goes into the rock on the opposite EAST side,
        // and the origin turns into another block. The first entry of level.fluidTicks holds that
        // EAST position.
        assertSame(Blocks.f_49990_, level.m_8055_(ORIGIN.m_121945_(Direction.EAST)).m_60734_());
        assertSame(Blocks.f_50627_, level.m_8055_(ORIGIN).m_60734_());
        assertEquals(ORIGIN.m_121945_(Direction.EAST), level.fluidTicks.get(0)[0]);
    }

    @Test
    void theSpringsRulesForHolesAndRock() {
        // Two holes: the last matching side in Direction order (EAST, across from WEST) wins.
        ServerLevel level = level();
        assertTrue(spring(level, 1, Direction.NORTH, Direction.WEST));
        assertSame(Blocks.f_49990_, level.m_8055_(ORIGIN.m_121945_(Direction.EAST)).m_60734_());
        assertSame(Blocks.f_50069_, level.m_8055_(ORIGIN.m_121945_(Direction.SOUTH)).m_60734_());
        // No hole where one is needed: nothing is placed.
        level = level();
        assertFalse(spring(level, 1));
        assertSame(Blocks.f_50069_, level.m_8055_(ORIGIN).m_60734_());
        // No hole needed and none there: the fluid stays at the origin.
        level = level();
        assertTrue(spring(level, 0));
        assertSame(Blocks.f_49990_, level.m_8055_(ORIGIN).m_60734_());
        // Open below: the rock under the spring is required.
        level = level();
        assertFalse(spring(level, 1, Direction.DOWN));
    }

    @Test
    void theDecoratorMakesOneDwellingOfFairlingsThatTheNestLetsOut() {
        ServerLevel level = level();
        // A probability of 1.0 keeps chance from skipping the decorator.
        TreeDecorator decorator = (TreeDecorator) ForgeRegistries.TREE_DECORATOR_TYPES.getValue(new ResourceLocation(Otherworld.MODID, "fairling_dwellings"))
                .m_70043_().decode(JsonParser.parseString("{\"probability\": 1.0}"));
        // A trunk on dirt and a branch log over air: only the branch has air below.
        level.m_46597_(ORIGIN.m_7495_(), Blocks.f_50493_.m_49966_());
        // The logs are three trunk blocks going up from ORIGIN and two lone logs at (3, 66, 0) and
        // (3, 66, 3).
        List<BlockPos> logs = new ArrayList<>(List.of(ORIGIN, ORIGIN.m_7494_(), ORIGIN.m_6630_(2), new BlockPos(3, 66, 0), new BlockPos(3, 66, 3)));
        BlockState log = OtherworldBlocks.WILLOW_LOG.get().m_49966_();
        logs.forEach(pos -> level.m_46597_(pos, log));
        // The positions are copied before the decorator runs, so the scan below checks exactly the
        // positions that held logs.
        List<BlockPos> trunk = List.copyOf(logs);
        // The fixed seed 7 makes the choice of nest repeatable, which the assert on its position
        // relies on.
        decorator.m_214187_(new TreeDecorator.Context(level, level::m_46597_, RandomSource.m_216335_(7L), logs));

        List<BlockPos> nests = trunk.stream().filter(pos -> level.m_8055_(pos).m_60713_(OtherworldBlocks.FAIRLING_DWELLING.get())).toList();
        assertEquals(1, nests.size());
        BlockPos nest = nests.get(0);
        assertEquals(new BlockPos(3, 66, 0), nest);
        ListTag stored = level.m_7702_(nest).m_187482_().m_128437_("Entities", Tag.TAG_COMPOUND);
        // The nest starts with 1 to 3 stored entities, and the first of them is a Fairling.
        assertTrue(stored.size() >= 1 && stored.size() <= 3);
        assertEquals("otherworld:fairling", stored.m_128728_(0).m_128469_("EntityData").m_128461_("id"));

        for (int i = 0; i < 600; i++) level.m_8793_(() -> true);
        // After the ticks, the box around the nest grown by 32.0 must hold exactly as many
        // Fairlings as were stored, and the nest must be empty.
        assertEquals(stored.size(), level.m_6443_(Fairling.class, new AABB(nest).m_82400_(32.0D), e -> true).size());
        assertEquals(0, level.m_7702_(nest).m_187482_().m_128437_("Entities", Tag.TAG_COMPOUND).size());
    }

    @Test
    void theEnchantiaTreesCarryFairlingDwellings() {
        ServerLevel level = level();
        List<ResourceKey<ConfiguredFeature<?, ?>>> trees = List.of(OtherworldFeatures.MYSTWOOD_TREE, OtherworldFeatures.MEGA_MYSTWOOD_TREE);
        // Each tree type gets its own row, z 0 for the first and z 8 for the second, with 50
        // placements 4 blocks apart in x.
        for (int i = 0; i < trees.size(); i++) {
            int dwellings = 0;
            for (int x = 0; x < 50; x++) {
                // Set over air, the stand-in's straight trunk has the log over air that the trunk placer's branches give.
                BlockPos pos = new BlockPos(4 * x, 64, 8 * i);
                // Seeding with x makes each placement repeatable.
                configured(level, trees.get(i).m_135782_().toString()).m_224953_(level, null, RandomSource.m_216335_(x), pos);
                if (level.m_8055_(pos).m_60713_(OtherworldBlocks.FAIRLING_DWELLING.get())) dwellings++;
            }
            // Dwellings must appear on some trees but not on all 50, so they are left to chance.
            assertTrue(dwellings > 0 && dwellings < 50, "dwellings: " + dwellings);
        }
    }

    @Test
    void springsOfWaterAndLavaArePlacedThroughTheWorldgenData() {
        for (Block fluid : List.of(Blocks.f_49990_, Blocks.f_49991_)) {
            // The modifier file is named after the block's registry path: a block with path p is
            // read from forge/biome_modifier/p_spring.json.
            JsonObject modifier = data("forge/biome_modifier/" + ForgeRegistries.BLOCKS.getKey(fluid).getPath() + "_spring");
            assertEquals("forge:add_features", modifier.get("type").getAsString());
            // Only the path of the modifier's feature id is used, so the placed feature must be
            // among the mod's own data.
            JsonObject placed = data("worldgen/placed_feature/" + new ResourceLocation(modifier.get("features").getAsString()).getPath());
            ServerLevel level = level();
            rock(level, Direction.WEST);
            // In the same west-open cube, the configured feature named by the placed feature must
            // put this fluid on the east side, as the direct spring test does with water.
            assertTrue(configured(level, placed.get("feature").getAsString()).m_224953_(level, null, level.m_213780_(), ORIGIN));
            assertSame(fluid, level.m_8055_(ORIGIN.m_121945_(Direction.EAST)).m_60734_());
        }
    }

    @Test
    void everyCreatureButTheFairlingHasSpawnsInItsWorldsBiomes() {
        ServerLevel level = level();
        // Twelve entity types are checked; the Fairling is left out.
        for (RegistryObject<? extends EntityType<?>> type : List.of(OtherworldEntities.YETI, OtherworldEntities.GRIZZLY, OtherworldEntities.EMBER_DRAGON,
                OtherworldEntities.FERAL_WOLF, OtherworldEntities.GOATEER, OtherworldEntities.CRYSTLING, OtherworldEntities.ICE_CUBE, OtherworldEntities.PHLYMP,
                OtherworldEntities.PYROBOAR, OtherworldEntities.ROSE_QUARTZ_GOLEM, OtherworldEntities.SNOWPAKA, OtherworldEntities.WHISP)) {
            JsonObject modifier = data("forge/biome_modifier/" + type.getId().getPath());
            assertEquals("forge:add_spawns", modifier.get("type").getAsString());
            // The modifier must name this very entity type in its spawners entry.
            assertSame(type.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(modifier.getAsJsonObject("spawners").get("type").getAsString())));
            JsonElement biomes = modifier.get("biomes");
            // biomes is either an object holding a values array or a single tag. The first
            // character, the # of a tag reference, is cut off and only the path is kept; data()
            // then asserts that the biome tag file exists.
            for (JsonElement tag : biomes.isJsonObject() ? biomes.getAsJsonObject().getAsJsonArray("values") : List.of(biomes)) {
                data("tags/worldgen/biome/" + new ResourceLocation(tag.getAsString().substring(1)).getPath());
            }
            Entity entity = type.get().m_20615_(level);
            // The world type comes from IWorlds or from OtheranAnimal, and stays null for other
            // entities.
            Worlds world = entity instanceof IWorlds creature ? creature.getWorldType() : entity instanceof OtheranAnimal animal ? animal.getWorldType() : null;
            // When the world type is known and biomes is a single tag, it must be that world's
            // tag: a world named SOME_WORLD needs #otherworld:is_some_world. Locale.ROOT keeps the
            // lower-casing independent of the system locale.
            if (world != null && biomes.isJsonPrimitive()) assertEquals("#otherworld:is_" + world.name().toLowerCase(Locale.ROOT), biomes.getAsString());
        }
    }
}
