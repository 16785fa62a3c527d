/*
 * Tests sapling growth, hanging fruit and log stripping, each in a fresh server level that the
 * test builds for itself. A test first calls level(), then places block states, drives them with
 * randomTicks or a simulated main-hand click through use(), and reads the outcome back with topOf
 * and height. The mod loader runs once before any test, so the OtherworldBlocks and
 * OtherworldItems entries resolve by the time a test body runs.
 */
package net.jaltalix.otherworld.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/**
 * B3 saplings and growers, B4 hanging fruit, B5 logs.
 */
class TreeBlocksTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Seeded with 1 so the fixed runs of 200 random ticks make the same draws on every run. JUnit
     * 5 builds a new test instance per method by default, so each test starts from that same seed.
     */
    private final RandomSource random = RandomSource.m_216335_(1L);
    /**
     * Stays null until level() runs, so every test must call level() before touching blocks.
     */
    private ServerLevel level;

    @BeforeAll
    static void start() {
        ModLoader.load();
    }

    private void level() {
        level = new MinecraftServer().createLevel(Level.f_46428_);
    }

    private void randomTicks(BlockPos pos, int times) {
        // The state is read again on every pass, so once the sapling has become a log, later ticks
        // go to whatever block now stands at pos rather than to the old sapling state.
        for (int i = 0; i < times; i++) level.m_8055_(pos).m_222972_(level, pos, random);
    }

    @Test
    void saplingGrowsOnlyByItsWorldsRuleIntoItsGrowersTree() {
        level();
        level.m_46597_(POS, OtherworldBlocks.CINDERBARK_SAPLING.get().m_49966_());
        // In the default level, 200 ticks must leave the sapling in place with f_55973_ still 0,
        // so ticks alone do not grow it.
        randomTicks(POS, 200);
        assertSame(OtherworldBlocks.CINDERBARK_SAPLING.get(), level.m_8055_(POS).m_60734_());
        assertEquals(0, level.m_8055_(POS).m_61143_(OtheranSaplingBlock.f_55973_));
        // After the biome changes, the same 200 ticks must grow the tree, leaving a log where the
        // sapling was and leaves at the top of the column.
        level.setBiome(Biomes.holder(Biomes.f_48203_));
        randomTicks(POS, 200);
        assertSame(OtherworldBlocks.CINDERBARK_LOG.get(), level.m_8055_(POS).m_60734_());
        assertSame(OtherworldBlocks.CINDERBARK_LEAVES.get(), topOf(POS));

        // Underlands saplings grow in the dark only.
        BlockPos willow = POS.m_7918_(10, 0, 0);
        level.m_46597_(willow, OtherworldBlocks.WILLOW_SAPLING.get().m_49966_());
        // With open sky above it, the willow sapling must still be a sapling after 200 ticks.
        randomTicks(willow, 200);
        assertSame(OtherworldBlocks.WILLOW_SAPLING.get(), level.m_8055_(willow).m_60734_());
        // A block 20 above the sapling covers it, and only then do the next 200 ticks turn it into
        // a log.
        level.m_46597_(willow.m_6630_(20), Blocks.f_50069_.m_49966_());
        randomTicks(willow, 200);
        assertSame(OtherworldBlocks.WILLOW_LOG.get(), level.m_8055_(willow).m_60734_());
    }

    @Test
    void megaGrowersNeedFourSaplingsAndMystwoodOnlyGrowsMega() {
        level();
        level.setBiome(Biomes.holder(Biomes.f_186761_));
        // Unlike the first test, the sapling starts with f_55973_ at 1.
        level.m_46597_(POS, OtherworldBlocks.ICEWOOD_SAPLING.get().m_49966_().m_61124_(OtheranSaplingBlock.f_55973_, 1));
        randomTicks(POS, 200);
        // height counts logs straight up from POS, so a lone sapling must give a trunk of 5 to 9
        // logs.
        int plain = height(POS, OtherworldBlocks.ICEWOOD_LOG.get());
        assertTrue(plain >= 5 && plain < 10, "the plain icewood tree");

        BlockPos mega = POS.m_7918_(10, 0, 0);
        // Four saplings fill a 2x2 square whose -x,-z corner is mega.
        for (BlockPos pos : List.of(mega, mega.m_7918_(1, 0, 0), mega.m_7918_(0, 0, 1), mega.m_7918_(1, 0, 1))) {
            level.m_46597_(pos, OtherworldBlocks.ICEWOOD_SAPLING.get().m_49966_().m_61124_(OtheranSaplingBlock.f_55973_, 1));
        }
        // Only the opposite corner is ticked, yet the trunk is measured from mega, so that one
        // growth must use the whole square.
        randomTicks(mega.m_7918_(1, 0, 1), 200);
        assertTrue(height(mega, OtherworldBlocks.ICEWOOD_LOG.get()) >= 10, "the mega icewood tree");
        // The ticked corner must end empty.
        assertTrue(level.m_8055_(mega.m_7918_(1, 0, 1)).m_60795_());

        level.setBiome(Biomes.holder(Biomes.f_48202_));
        BlockPos myst = POS.m_7918_(20, 0, 0);
        level.m_46597_(myst, OtherworldBlocks.MYSTWOOD_SAPLING.get().m_49966_().m_61124_(OtheranSaplingBlock.f_55973_, 1));
        // In the new biome a single mystwood sapling with f_55973_ at 1 must still be a sapling
        // after 200 ticks, because per the test name mystwood only grows as a mega tree.
        randomTicks(myst, 200);
        assertSame(OtherworldBlocks.MYSTWOOD_SAPLING.get(), level.m_8055_(myst).m_60734_());
    }

    /**
     * Walks up until the first empty position and returns the block just below it, the top of the
     * column. If pos is already empty, it returns the block under pos. The loop has no upper bound
     * and stops only at an empty state.
     */
    private Block topOf(BlockPos pos) {
        while (!level.m_8055_(pos).m_60795_()) pos = pos.m_7494_();
        return level.m_8055_(pos.m_7495_()).m_60734_();
    }

    /**
     * Counts the unbroken run of the given log going up from pos, and returns 0 when pos does not
     * hold that log. For example, logs at y 64 to 70 with anything else at 71 give 7.
     */
    private int height(BlockPos pos, Block log) {
        int height = 0;
        while (level.m_8055_(pos.m_6630_(height)).m_60713_(log)) height++;
        return height;
    }

    @Test
    void hangingFruitHangsUnderLogsOnlyAndDropsItsFruit() {
        level();
        BlockState fruit = OtherworldBlocks.HANGING_QUARTZBERRIES.get().m_49966_();
        // Support is tested on the block above POS. Going by the test name, the first block placed
        // there is not a log, while the second and third are logs.
        level.m_46597_(POS.m_7494_(), Blocks.f_50069_.m_49966_());
        assertFalse(fruit.m_60710_(level, POS));
        level.m_46597_(POS.m_7494_(), Blocks.f_49999_.m_49966_());
        assertTrue(fruit.m_60710_(level, POS));
        level.m_46597_(POS.m_7494_(), OtherworldBlocks.ROSEWOOD_LOG.get().m_49966_());
        assertTrue(fruit.m_60710_(level, POS));
        level.m_46597_(POS, fruit);
        // The drops, built from bare loot params, must be exactly one stack of quartzberries.
        // Picking the block must also give the fruit item and not the block.
        assertEquals(List.of(OtherworldItems.QUARTZBERRIES.get()), fruit.m_60734_().m_49635_(fruit, new LootParams.Builder(level)).stream().map(ItemStack::m_41720_).toList());
        assertSame(OtherworldItems.QUARTZBERRIES.get(), fruit.m_60734_().getCloneItemStack(fruit, null, level, POS, null).m_41720_());
        // Clearing the support above must empty POS at once, with no tick in between.
        level.m_46597_(POS.m_7494_(), Blocks.f_50016_.m_49966_());
        assertTrue(level.m_8055_(POS).m_60795_());
    }

    @Test
    void anAxeStripsALogKeepingItsAxisAndWears() {
        level();
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
        ItemStack axe = OtherworldItems.ONYX_AXE.get().m_7968_();
        player.m_21008_(InteractionHand.MAIN_HAND, axe);
        // The log is laid along X so the stripped block can be checked for the same axis.
        level.m_46597_(POS, OtherworldBlocks.REDSPRUCE_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X));
        assertEquals(InteractionResult.CONSUME, use(player));
        assertSame(OtherworldBlocks.STRIPPED_REDSPRUCE_LOG.get(), level.m_8055_(POS).m_60734_());
        assertEquals(Direction.Axis.X, level.m_8055_(POS).m_61143_(RotatedPillarBlock.f_55923_));
        // One strip costs the axe exactly one point of damage.
        assertEquals(1, axe.m_41773_());
        assertEquals(InteractionResult.PASS, use(player), "a stripped log strips no further");
        // A fresh log keeps its default axis, and clicking it with a sword must pass, so only the
        // axe strips.
        level.m_46597_(POS, OtherworldBlocks.REDSPRUCE_LOG.get().m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, OtherworldItems.ONYX_SWORD.get().m_7968_());
        assertEquals(InteractionResult.PASS, use(player));
    }

    private InteractionResult use(ServerPlayer player) {
        // Clicks the top face of whatever stands at POS with the main hand, using the fixed hit
        // vector Vec3.f_82478_.
        return level.m_8055_(POS).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, POS, false));
    }
}
