/*
 * Tests the lockable door, the sinking quicksand and soul mire, and a few fixed block properties.
 * level() builds a fresh server level, adds a player to it and returns that player, and use() then
 * clicks blocks as that player. locked() and open() read the two door properties the assertions
 * turn on. The door test relies on level.gameEvents recording each event as it happens, and clears
 * the list between its key phase and its redstone phase.
 */
package net.jaltalix.otherworld.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.fml.ModLoader;

/**
 * B6 lockable door, B7 sinking blocks, B10 the plain blocks.
 */
class WorldBlocksTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private ServerLevel level;

    @BeforeAll
    static void start() {
        ModLoader.load();
    }

    private ServerPlayer level() {
        level = new MinecraftServer().createLevel(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
        // The player is added to the level before it is returned, so it takes part in the level
        // where its clicks happen.
        level.m_7967_(player);
        return player;
    }

    @Test
    void theKeyLocksBothHalvesAndALockedDoorIgnoresHandsAndRedstone() {
        ServerPlayer player = level();
        // As placed: closed, unpowered, the lower half first.
        BlockState lower = OtherworldBlocks.LOCKABLE_DOOR.get().m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER)
                .m_61124_(DoorBlock.f_52727_, false).m_61124_(DoorBlock.f_52729_, false);
        // Both halves are placed by hand, the lower half first, and the upper half is the same
        // state with its half switched to UPPER.
        level.m_46597_(POS, lower);
        level.m_46597_(POS.m_7494_(), lower.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
        assertTrue(locked(POS) && locked(POS.m_7494_()), "doors start locked");

        use(player, POS);
        assertTrue(locked(POS) && !open(POS), "an empty hand neither unlocks nor opens");
        player.m_21008_(InteractionHand.MAIN_HAND, OtherworldItems.DOOR_KEY.get().m_7968_());
        // A key click on the upper half unlocks both halves, and the next click on the lower half
        // locks both again, so the lock is kept the same in both halves.
        use(player, POS.m_7494_());
        assertFalse(locked(POS) || locked(POS.m_7494_()));
        use(player, POS);
        assertTrue(locked(POS) && locked(POS.m_7494_()));
        // Exactly two events must be recorded: one for each turn of the key, and none for the
        // earlier empty-hand click.
        assertEquals(List.of(GameEvent.f_157792_, GameEvent.f_157792_), level.gameEvents, "each turn of the key changes the block");

        level.gameEvents.clear();
        // The block placed beside the lower half acts as the redstone source, and the door must
        // neither open nor record an event.
        level.m_46597_(POS.m_7918_(1, 0, 0), Blocks.f_50330_.m_49966_());
        assertFalse(open(POS) || open(POS.m_7494_()), "redstone does not open a locked door");
        assertEquals(List.of(), level.gameEvents, "nor seems to");
        level.m_46597_(POS.m_7918_(1, 0, 0), Blocks.f_50016_.m_49966_());
        // With the power removed, this key click unlocks the door, which was locked. The click
        // after the hand is emptied then opens both halves.
        use(player, POS);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        use(player, POS);
        assertTrue(open(POS) && open(POS.m_7494_()), "an unlocked door opens by hand");
        // This click closes the door again. The power then goes at (1, 1, 0), beside the upper
        // half, and must open both halves.
        use(player, POS);
        level.m_46597_(POS.m_7918_(1, 1, 0), Blocks.f_50330_.m_49966_());
        assertTrue(open(POS) && open(POS.m_7494_()), "and by redstone at either half");
    }

    private boolean locked(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(LockableDoorBlock.LOCKED);
    }

    private boolean open(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(DoorBlock.f_52727_);
    }

    private void use(ServerPlayer player, BlockPos pos) {
        level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
    }

    @Test
    void quicksandSlowsAndHurtsWhatSinksAndGivesItsBucketThatPutsItBack() {
        ServerPlayer player = level();
        BlockState sand = OtherworldBlocks.QUICKSAND.get().m_49966_();
        // Quicksand fills POS and the block above it, and the player is set at x 0.5, y 64, z 0.5,
        // inside the lower block.
        level.m_46597_(POS, sand);
        level.m_46597_(POS.m_7494_(), sand);
        player.m_6034_(0.5, 64, 0.5);
        // The collision shape is empty for the player, so the player sinks in rather than standing
        // on top.
        assertTrue(sand.m_60742_(level, POS, CollisionContext.m_82750_(player)).m_83281_());
        // Each pass sets the motion to (1, 1, 1) and runs the block's inside-contact hook. X must
        // drop to 0.25 while Y stays 1.0. The loop stops at the first loss of health, or after 50
        // passes.
        for (int i = 0; i < 50 && player.m_21223_() == player.m_21233_(); i++) {
            player.m_20334_(1, 1, 1);
            sand.m_60682_(level, POS, player);
            assertEquals(0.25, player.m_20184_().f_82479_);
            assertEquals(1.0, player.m_20184_().f_82480_);
        }
        // Exactly one point of damage is taken before the loop ends. If no hit lands within 50
        // passes, this check fails.
        assertEquals(player.m_21233_() - 1.0F, player.m_21223_());

        // Taking the quicksand out must return a quicksand bucket and leave POS empty.
        ItemStack bucket = ((SinkingBlock) sand.m_60734_()).m_142598_(level, POS, sand);
        assertSame(OtherworldItems.QUICKSAND_BUCKET.get(), bucket.m_41720_());
        assertTrue(level.m_8055_(POS).m_60795_());
        // The bucket puts its block back.
        bucket.m_41661_(new UseOnContext(level, new BlockHitResult(Vec3.m_82512_(POS.m_7495_()), Direction.UP, POS.m_7495_(), false)));
        assertSame(sand, level.m_8055_(POS));
    }

    @Test
    void underlandsMireSparesTheUndeadUnlessTheyWearSoulImmuneBoots() {
        ServerPlayer player = level();
        BlockState mire = OtherworldBlocks.SOUL_MIRE.get().m_49966_();
        level.m_46597_(POS, mire);
        LivingEntity zombie = new net.minecraft.world.entity.monster.Zombie(null, level);
        // A zombie moving at 1 on x keeps that speed in the mire, and it gets a full-block
        // collision shape, so it stands on top.
        zombie.m_20334_(1, 1, 1);
        mire.m_60682_(level, POS, zombie);
        assertEquals(1.0, zombie.m_20184_().f_82479_);
        assertEquals(Shapes.m_83144_(), mire.m_60742_(level, POS, CollisionContext.m_82750_(zombie)));
        // Rosegold boots keep the full shape, while onyx boots make the shape empty, so a zombie
        // wearing onyx boots sinks.
        zombie.m_8061_(EquipmentSlot.FEET, OtherworldItems.ROSEGOLD_BOOTS.get().m_7968_());
        assertEquals(Shapes.m_83144_(), mire.m_60742_(level, POS, CollisionContext.m_82750_(zombie)));
        zombie.m_8061_(EquipmentSlot.FEET, OtherworldItems.ONYX_BOOTS.get().m_7968_());
        assertTrue(mire.m_60742_(level, POS, CollisionContext.m_82750_(zombie)).m_83281_());
        assertTrue(mire.m_60742_(level, POS, CollisionContext.m_82750_(player)).m_83281_());
        // With a fall distance of 3, the player's shape must top out at 0.9, within 1e-6, so the
        // player lands on a slightly lowered surface.
        player.f_19789_ = 3.0F;
        assertEquals(0.9, mire.m_60742_(level, POS, CollisionContext.m_82750_(player)).m_83215_().f_82292_, 1e-6, "a falling entity lands");
    }

    @Test
    void plainBlocks() {
        level();
        OtheranOreBlock ore = OtherworldBlocks.SAPPHIRE_ORE.get();
        // With the random seeded with 3, no fortune and no silk touch, the experience drop must be
        // 3 to 7. With silk touch at 1, the same call gives 0.
        int xp = ore.getExpDrop(ore.m_49966_(), level, RandomSource.m_216335_(3L), POS, 0, 0);
        assertTrue(xp >= 3 && xp <= 7);
        assertEquals(0, ore.getExpDrop(ore.m_49966_(), level, RandomSource.m_216335_(3L), POS, 0, 1), "silk touch");
        assertEquals(IWorlds.Worlds.GLACEIA, ore.getWorldType());
        assertEquals(IWorlds.Worlds.UNDERLANDS, OtherworldBlocks.SHADESTONE.get().getWorldType());
        // Cinderbark leaves must not be flammable, while icewood leaves are.
        assertFalse(OtherworldBlocks.CINDERBARK_LEAVES.get().isFlammable(OtherworldBlocks.CINDERBARK_LEAVES.get().m_49966_(), level, POS, Direction.UP));
        assertTrue(OtherworldBlocks.ICEWOOD_LEAVES.get().isFlammable(OtherworldBlocks.ICEWOOD_LEAVES.get().m_49966_(), level, POS, Direction.UP));
    }
}
