package net.jaltalix.otherworld.common.world.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.entity.Fairling;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * W5: the spring feature and the Fairling dwelling tree decorator, taken from the mod's registries.
 */
class WorldFeaturesTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    private static ServerLevel level() {
        ModLoader.load();
        return new MinecraftServer().createLevel(Level.f_46428_);
    }

    /** Places the mod's spring at ORIGIN inside a 3x3x3 cube of stone with the given sides open. */
    @SuppressWarnings("unchecked")
    private static boolean spring(ServerLevel level, int holeCount, Direction... holes) {
        for (BlockPos pos : BlockPos.m_121940_(ORIGIN.m_7918_(-1, -1, -1), ORIGIN.m_7918_(1, 1, 1))) level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        for (Direction hole : holes) level.m_46597_(ORIGIN.m_121945_(hole), Blocks.f_50016_.m_49966_());
        Feature<SpringConfiguration> feature = (Feature<SpringConfiguration>) ForgeRegistries.FEATURES.getValue(new ResourceLocation(Otherworld.MODID, "otherworld_spring"));
        SpringConfiguration config = SpringConfiguration.CODEC.decode(JsonParser.parseString("{\"state\": {\"Name\": \"minecraft:water\"}, \"requires_block_below\": true,"
                + " \"rock_count\": 4, \"hole_count\": " + holeCount + ", \"valid_blocks\": [\"minecraft:stone\"]}"));
        return feature.m_142674_(new FeaturePlaceContext<>(level, level.m_213780_(), ORIGIN, config));
    }

    @Test
    void theSpringPutsItsFluidIntoTheRockAcrossFromAHole() {
        ServerLevel level = level();
        assertTrue(spring(level, 1, Direction.WEST));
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
        TreeDecorator decorator = (TreeDecorator) ForgeRegistries.TREE_DECORATOR_TYPES.getValue(new ResourceLocation(Otherworld.MODID, "fairling_dwellings"))
                .m_70043_().decode(JsonParser.parseString("{\"probability\": 1.0}"));
        // A trunk on dirt and a branch log over air: only the branch has air below.
        level.m_46597_(ORIGIN.m_7495_(), Blocks.f_50493_.m_49966_());
        List<BlockPos> logs = new ArrayList<>(List.of(ORIGIN, ORIGIN.m_7494_(), ORIGIN.m_6630_(2), new BlockPos(3, 66, 0), new BlockPos(3, 66, 3)));
        BlockState log = OtherworldBlocks.WILLOW_LOG.get().m_49966_();
        logs.forEach(pos -> level.m_46597_(pos, log));
        List<BlockPos> trunk = List.copyOf(logs);
        decorator.m_214187_(new TreeDecorator.Context(level, level::m_46597_, RandomSource.m_216335_(7L), logs));

        List<BlockPos> nests = trunk.stream().filter(pos -> level.m_8055_(pos).m_60713_(OtherworldBlocks.FAIRLING_DWELLING.get())).toList();
        assertEquals(1, nests.size());
        BlockPos nest = nests.get(0);
        assertEquals(new BlockPos(3, 66, 0), nest);
        ListTag stored = level.m_7702_(nest).m_187482_().m_128437_("Entities", Tag.TAG_COMPOUND);
        assertTrue(stored.size() >= 1 && stored.size() <= 3);
        assertEquals("otherworld:fairling", stored.m_128728_(0).m_128469_("EntityData").m_128461_("id"));

        for (int i = 0; i < 600; i++) level.m_8793_(() -> true);
        assertEquals(stored.size(), level.m_6443_(Fairling.class, new AABB(nest).m_82400_(32.0D), e -> true).size());
        assertEquals(0, level.m_7702_(nest).m_187482_().m_128437_("Entities", Tag.TAG_COMPOUND).size());
    }
}
