package net.jaltalix.otherworld.common.items;

import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Item whose display name is a translated key styled dark red and bold, and whose use depends on
 * whether the player's character from PowerUtils is a ghoul. For a ghoul the client plays two
 * sounds and opens the book screen, and both sides return the stack through m_19096_. Anyone else
 * gets a red message from the server, the client plays one sound, and both sides return the stack
 * through m_19098_.
 */
public class OminousBookItem extends Item {

    public OminousBookItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component m_7626_(ItemStack itemStack) {
        return Component.m_237115_("item.otherworld.ominous_book").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        PlayerCharacter data = PowerUtils.accessPlayerCharacter(player);
        if(data.isGhoul()) {
            // Sounds and the screen happen only on the client. The server only returns the stack,
            // and neither side changes it.
            if(!(level instanceof ServerLevel)) {
                level.m_245747_(player.m_20183_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 1F, 1F, false);
                level.m_245747_(player.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1F, 0.5F, false);
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> OtherworldClient::openOminousBook);
            }
            return InteractionResultHolder.m_19096_(player.m_21120_(interactionHand));
        }
        // Each side gives its own feedback once: the server sends the refusal text, and the client
        // plays the lower-pitched sound.
        if(player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_240418_(Component.m_237115_("event.otherworld.ominous_book.cant_open").m_130940_(ChatFormatting.RED), true);
        } else
            level.m_245747_(player.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1F, 0.5F, false);
        return InteractionResultHolder.m_19098_(player.m_21120_(interactionHand));
    }


}
