/*
 * A pillar block that, when used with an AxeItem and given a non-null replacement block, swaps
 * itself for that block's default state carrying the same f_55923_ value. It fires an advancement
 * trigger for server players, plays a sound, posts a game event and takes one point of damage from
 * the axe. With no replacement, or a stack that is not an axe, use returns PASS and nothing
 * changes.
 */
package net.jaltalix.otherworld.common.blocks;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class LogBlock extends RotatedPillarBlock {
    @Nullable
    private final Block stripped;
    public LogBlock(BlockBehaviour.Properties properties, @Nullable Block strippedLog) {
        super(properties);

        this.stripped = strippedLog;
    }

    @Nullable
    public Block getStripped() {
        return this.stripped;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (getStripped() != null) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_41720_() instanceof AxeItem) {
                // Only f_55923_ is carried over and other properties keep the new block's
                // defaults; the replacement must define f_55923_, or setting it throws.
                BlockState result = getStripped().m_49966_().m_61124_(f_55923_, state.m_61143_(f_55923_));
                // Only server-side players feed the trigger; when the player is not a ServerPlayer
                // this step is skipped.
                if (player instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10562_.m_285767_(serverPlayer, pos, stack);
                }

                level.m_5594_(player, pos, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 1.0F);
                level.m_7731_(pos, result, 11);
                level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223719_(player, result));
                // Damage amount is 1, and the callback gets the hand that was used, so any
                // follow-up refers to that hand's slot.
                stack.m_41622_(1, player, plr -> {
                    plr.m_21190_(hand);
                });

                // The level's f_46443_ flag picks the success result, so the value depends on the
                // side running the use.
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
        return InteractionResult.PASS;
    }
}
