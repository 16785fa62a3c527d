/*
 * Places farmland, soot and crops at a fixed spot in a fresh server level and drives them with
 * single random ticks, scheduled-tick runs, falls and steps. It checks moisture, reverting, light,
 * damage and survival. Each test first calls level(), which stores the new level in the field that
 * tick() and survives() read; calling those before it fails on a null level.
 */
package net.jaltalix.otherworld.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

/**
 * B1 farmland and soot, B2 crops.
 */
class FarmAndCropTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private ServerLevel level;

    @BeforeAll
    static void start() {
        ModLoader.load();
    }

    private ServerLevel level() {
        return level = new MinecraftServer().createLevel(Level.f_46428_);
    }

    /**
     * Runs the block's tick at POS with the level's own random source, then rereads the state,
     * because the block may have replaced itself.
     */
    private BlockState tick() {
        level.m_8055_(POS).m_222972_(level, POS, level.f_46441_);
        return level.m_8055_(POS);
    }

    private static int moisture(BlockState state) {
        return state.m_61143_(OtheranFarmBlock.MOISTURE);
    }

    @Test
    void farmlandMoistensNearWaterDriesStepwiseAndRevertsOnlyWhenBare() {
        level();
        level.m_46597_(POS, OtherworldBlocks.ROSE_FARMLAND.get().m_49966_());
        // Water at offset (4, 1, 4) is within reach, so one tick takes moisture to 7.
        level.m_46597_(POS.m_7918_(4, 1, 4), Blocks.f_49990_.m_49966_());
        assertEquals(7, moisture(tick()));
        level.m_46597_(POS.m_7918_(4, 1, 4), Blocks.f_50016_.m_49966_());
        // With the water gone, each tick lowers moisture by one, from 6 down to 0.
        for (int moisture = 6; moisture >= 0; moisture--) assertEquals(moisture, moisture(tick()));
        // At moisture 0, a crop above keeps the farmland; once the crop is gone, the next tick
        // turns it into rose soil.
        level.m_46597_(POS.m_7494_(), OtherworldBlocks.ROSERYE.get().m_49966_());
        assertSame(OtherworldBlocks.ROSE_FARMLAND.get(), tick().m_60734_());
        level.m_46597_(POS.m_7494_(), Blocks.f_50016_.m_49966_());
        assertSame(OtherworldBlocks.ROSE_SOIL.get(), tick().m_60734_());
    }

    @Test
    void farmlandRulesPerWorld() {
        level();
        // Water does not count beyond the hydrate distance; rain does, where the sky is open.
        level.m_46597_(POS, OtherworldBlocks.MYSTIC_FARMLAND.get().m_49966_());
        // Water 5 blocks along x is out of reach, and this farmland reverts to mystic soil in one
        // tick.
        level.m_46597_(POS.m_7918_(5, 0, 0), Blocks.f_49990_.m_49966_());
        assertSame(OtherworldBlocks.MYSTIC_SOIL.get(), tick().m_60734_());
        level.m_46597_(POS, OtherworldBlocks.MYSTIC_FARMLAND.get().m_49966_());
        level.setRaining(true);
        assertEquals(7, moisture(tick()));
        // Glaceian farmland never changes, not even with water beside it.
        level.m_46597_(POS, OtherworldBlocks.PERMAFROST_FARMLAND.get().m_49966_());
        level.m_46597_(POS.m_7918_(1, 0, 0), Blocks.f_49990_.m_49966_());
        assertEquals(0, moisture(tick()));
        // A fence gate above does not cover it; covered farmland reverts on its scheduled tick.
        level.m_46597_(POS.m_7494_(), new FenceGateBlock(BlockBehaviour.Properties.m_284310_()).m_49966_());
        // Each run given () -> true processes scheduled ticks. The first, with the fence gate
        // above, leaves the farmland, and the stone placed next only takes effect at the following
        // run.
        level.m_8793_(() -> true);
        assertSame(OtherworldBlocks.PERMAFROST_FARMLAND.get(), level.m_8055_(POS).m_60734_());
        level.m_46597_(POS.m_7494_(), Blocks.f_50069_.m_49966_());
        assertSame(OtherworldBlocks.PERMAFROST_FARMLAND.get(), level.m_8055_(POS).m_60734_());
        level.m_8793_(() -> true);
        assertSame(OtherworldBlocks.PERMAFROST.get(), level.m_8055_(POS).m_60734_());
        // A hard fall tramples farmland.
        level.m_46597_(POS, OtherworldBlocks.ROSE_FARMLAND.get().m_49966_());
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
        // The fall distance of 10.0 is passed to the block directly; no movement of the player is
        // simulated.
        level.m_8055_(POS).m_60734_().m_142072_(level, level.m_8055_(POS), POS, player, 10.0F);
        assertSame(OtherworldBlocks.ROSE_SOIL.get(), level.m_8055_(POS).m_60734_());
    }

    @Test
    void sootMoistensByLavaNotRainGlowsOnlyWhenFullAndThenBurns() {
        level();
        level.m_46597_(POS, OtherworldBlocks.SOOT.get().m_49966_());
        level.setRaining(true);
        // In rain with no lava near, soot turns to ash in one tick.
        assertSame(OtherworldBlocks.ASH.get(), tick().m_60734_());
        level.m_46597_(POS, OtherworldBlocks.SOOT.get().m_49966_());
        level.m_46597_(POS.m_7918_(2, 0, 0), Blocks.f_49991_.m_49966_());
        BlockState full = tick();
        // Lava 2 blocks along x brings the soot to a state that emits light 12, and stepping on it
        // takes health from the player.
        assertEquals(12, full.m_60791_());
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
        float health = player.m_21223_();
        full.m_60734_().m_141947_(level, POS, full, player);
        assertTrue(player.m_21223_() < health);

        level.m_46597_(POS.m_7918_(2, 0, 0), Blocks.f_50016_.m_49966_());
        // Without lava, the next tick leaves a state that emits light 0. A fresh player is used so
        // the earlier damage cannot mask the check, and its health must still equal m_21233_().
        BlockState drier = tick();
        assertEquals(0, drier.m_60791_());
        ServerPlayer other = new ServerPlayer(level.m_7654_(), level);
        drier.m_60734_().m_141947_(level, POS, drier, other);
        assertEquals(other.m_21233_(), other.m_21223_());
    }

    @Test
    void cropSurvivesOnlyOnItsWorldsFarmlandInLightAndItsBiome() {
        level();
        BlockPos crop = POS.m_7494_();
        // Roserye takes only rose farmland, and the thornberry bush takes the vanilla block
        // f_50093_ but not rose farmland.
        assertTrue(survives(OtherworldBlocks.ROSERYE.get(), OtherworldBlocks.ROSE_FARMLAND.get()));
        assertFalse(survives(OtherworldBlocks.ROSERYE.get(), OtherworldBlocks.MYSTIC_FARMLAND.get()));
        assertFalse(survives(OtherworldBlocks.ROSERYE.get(), Blocks.f_50093_));
        assertTrue(survives(OtherworldBlocks.THORNBERRY_BUSH.get(), Blocks.f_50093_));
        assertFalse(survives(OtherworldBlocks.THORNBERRY_BUSH.get(), OtherworldBlocks.ROSE_FARMLAND.get()));
        // Stone three blocks above the crop makes roserye fail on its own farmland; the stone is
        // then removed so later checks are not affected.
        level.m_46597_(crop.m_6630_(3), Blocks.f_50069_.m_49966_());
        assertFalse(survives(OtherworldBlocks.ROSERYE.get(), OtherworldBlocks.ROSE_FARMLAND.get()));
        level.m_46597_(crop.m_6630_(3), Blocks.f_50016_.m_49966_());

        // Emberian crops need a hot or Emberian biome.
        assertFalse(survives(OtherworldBlocks.SPICEROOT.get(), OtherworldBlocks.SOOT.get()));
        // Switching the level's biome lets spiceroot survive on soot, and an ice_spikes biome lets
        // icebrussel survive on permafrost farmland.
        level.setBiome(Biomes.holder(Biomes.f_48203_));
        assertTrue(survives(OtherworldBlocks.SPICEROOT.get(), OtherworldBlocks.SOOT.get()));
        assertFalse(survives(OtherworldBlocks.ICEBRUSSEL.get(), OtherworldBlocks.PERMAFROST_FARMLAND.get()));
        level.setBiome(Biomes.holder(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256952_, new net.minecraft.resources.ResourceLocation("ice_spikes"))));
        assertTrue(survives(OtherworldBlocks.ICEBRUSSEL.get(), OtherworldBlocks.PERMAFROST_FARMLAND.get()));
    }

    /**
     * Places the soil at POS and asks whether the crop's default state could survive directly
     * above. The crop itself is never placed, and blocks placed elsewhere stay.
     */
    private boolean survives(Block crop, Block soil) {
        level.m_46597_(POS, soil.m_49966_());
        return crop.m_49966_().m_60710_(level, POS.m_7494_());
    }
}
