package net.jaltalix.otherworld.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/**
 * B8: the totem lights a frame; an entity in the portal goes to the other world and comes back
 * through the portal found there; a broken frame clears the portal.
 */
class PortalBlockTest {
    private final MinecraftServer server = new MinecraftServer();

    /** A frame on axis Z around a 2x3 opening whose lower-left block is at pos. */
    private static void frame(Level level, BlockPos pos) {
        for (int x = -1; x <= 2; x++) {
            for (int y = -1; y <= 3; y++) {
                if (x == -1 || x == 2 || y == -1 || y == 3) level.m_46597_(pos.m_7918_(0, y, x), OtherworldBlocks.OTHERWORLD_PORTAL_FRAME.get().m_49966_());
            }
        }
    }

    private static int portalBlocks(Level level, BlockPos around) {
        int count = 0;
        for (BlockPos pos : BlockPos.m_121940_(around.m_7918_(-8, -8, -8), around.m_7918_(8, 8, 8))) {
            if (level.m_8055_(pos).m_60713_(OtherworldBlocks.OTHERWORLD_PORTAL.get())) count++;
        }
        return count;
    }

    private static InteractionResult useTotem(Level level, BlockPos clicked) {
        ItemStack totem = new ItemStack(OtherworldItems.OTHERWORLD_TOTEM.get());
        return totem.m_41661_(new UseOnContext(level, new BlockHitResult(Vec3.m_82512_(clicked), Direction.UP, clicked, false)));
    }

    @Test
    void anEntityTravelsThroughThePortalAndBack() {
        ModLoader.load();
        ServerLevel overworld = server.createLevel(Level.f_46428_);
        ServerLevel otherworld = server.createLevel(Otherworld.OTHERWORLD);
        BlockPos base = new BlockPos(0, 70, 0);
        frame(overworld, base);
        assertEquals(InteractionResult.CONSUME, useTotem(overworld, base.m_7495_()));
        assertEquals(6, portalBlocks(overworld, base));

        ItemEntity entity = new ItemEntity(overworld, 0.5D, 71.0D, 0.5D, new ItemStack(Items.f_42436_));
        overworld.m_7967_(entity);
        overworld.m_8055_(base.m_7494_()).m_60682_(overworld, base.m_7494_(), entity);
        // Nothing stood in the Otherworld, so the teleporter built a portal on the entry's axis where the entity arrived.
        assertSame(otherworld, entity.m_9236_());
        BlockPos arrival = entity.m_20183_();
        assertTrue(otherworld.m_8055_(arrival).m_60713_(OtherworldBlocks.OTHERWORLD_PORTAL.get()));
        assertEquals(6, portalBlocks(otherworld, arrival));
        assertEquals(Direction.Axis.Z, otherworld.m_8055_(arrival).m_61143_(PortalBlock.AXIS));

        // Fresh from a portal, the entity stays until its cooldown has run out.
        otherworld.m_8055_(arrival).m_60682_(otherworld, arrival, entity);
        assertSame(otherworld, entity.m_9236_());
        for (int i = 0; i < 300; i++) entity.m_8119_();
        otherworld.m_8055_(arrival).m_60682_(otherworld, arrival, entity);
        // Back in the overworld through the portal found there: no second one is built.
        assertSame(overworld, entity.m_9236_());
        assertTrue(overworld.m_8055_(entity.m_20183_()).m_60713_(OtherworldBlocks.OTHERWORLD_PORTAL.get()));
        assertEquals(6, portalBlocks(overworld, base));
    }

    @Test
    void aBrokenOrOpenFrameHoldsNoPortal() {
        ModLoader.load();
        ServerLevel overworld = server.createLevel(Level.f_46428_);
        BlockPos base = new BlockPos(0, 70, 0);
        frame(overworld, base);
        overworld.m_46597_(base.m_7918_(0, 3, 1), Blocks.f_50016_.m_49966_());
        assertEquals(InteractionResult.PASS, useTotem(overworld, base.m_7495_()));
        assertEquals(0, portalBlocks(overworld, base));

        frame(overworld, base);
        assertEquals(InteractionResult.CONSUME, useTotem(overworld, base.m_7495_()));
        overworld.m_46597_(base.m_7918_(0, 1, -1), Blocks.f_50016_.m_49966_());
        assertEquals(0, portalBlocks(overworld, base));
    }
}
