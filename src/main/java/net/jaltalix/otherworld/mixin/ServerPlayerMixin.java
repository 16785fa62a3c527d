/*
 * Carries the character over from the old ServerPlayer to the new one at the end of m_9015_,
 * whatever keepEverything is.
 */
package net.jaltalix.otherworld.mixin;

import net.jaltalix.otherworld.common.player.IOtherworldPlayer;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A respawned player keeps its character.
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {

    /**
     * The copy goes through a saved tag, so the new player gets a separate PlayerCharacter built
     * by load instead of sharing the old object.
     */
    @Inject(method = "m_9015_", at = @At("TAIL"))
    private void otherworld$restoreCharacter(ServerPlayer oldPlayer, boolean keepEverything, CallbackInfo ci) {
        ((IOtherworldPlayer) this).setPlayerCharacterTag(((IOtherworldPlayer) oldPlayer).getPlayerCharacterTag());
    }
}
