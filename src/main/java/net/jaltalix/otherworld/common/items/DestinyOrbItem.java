package net.jaltalix.otherworld.common.items;

import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Item whose use lasts 32 ticks with the spear pose and spawns a particle near a player on each
 * tick of use. When a player finishes the use, it plays a sound and takes one orb off the stack.
 * The server then fully resets that player's character through PowerUtils. The client instead
 * passes a pre-use copy of the stack to m_109113_ and opens the character screen.
 */
public class DestinyOrbItem extends Item {
    public DestinyOrbItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        // Calls m_6672_ for the hand and returns the held stack unchanged through m_19096_. The
        // per-tick and finish hooks below run over the use that follows.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(player.m_21120_(interactionHand));
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack itemStack, int remainingTicks) {
        if(entity instanceof Player) {
            // Only players produce particles. Each particle is given zero velocity.
            level.m_7106_(ParticleTypes.f_123809_, entity.m_20208_(1.0D), entity.m_20187_(), entity.m_20262_(1.0D), 0, 0, 0);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if(entity instanceof Player player) {
            level.m_5594_(player, player.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1F, 1.0F);
            // One orb is spent on both sides before the reset or screen opens; the client shows the
            // orb as it was before.
            ItemStack used = stack.m_41777_();
            stack.m_41774_(1);
            if(level instanceof ServerLevel serverLevel) {
                PowerUtils.accessPlayerCharacter(player).fullReset(player, serverLevel, true);
            } else {
                // The nested lambda lets DistExecutor run the body only on the client
                // distribution, so client classes are not loaded on a dedicated server.
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                    Minecraft.m_91087_().f_91063_.m_109113_(used);
                    OtherworldClient.handleCharacterScreen();
                });
            }
        }
        // The returned stack already has one orb removed, so a stack of one comes back empty.
        return stack;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 32;
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return true;
    }
}
