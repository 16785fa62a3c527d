/*
 * Gives every Player a PlayerCharacter. It is written into the player's saved tag under
 * OtherworldCharacter and read back from that tag on load. Each tick it calls the character's
 * tick, but only on the server side. The getters and setters let other code either swap the whole
 * character object or rebuild it from a tag.
 */
package net.jaltalix.otherworld.mixin;

import net.jaltalix.otherworld.common.player.IOtherworldPlayer;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps a character on every player, saves and loads it with the player, and lets its
 * drunkenness wear off on the server.
 */
@Mixin(Player.class)
public abstract class PlayerMixin implements IOtherworldPlayer {
    @Unique
    private static final String CHARACTER_TAG = "OtherworldCharacter";

    /**
     * Starts as a fresh character, so a player whose saved tag has no character keeps this
     * default.
     */
    @Unique
    private PlayerCharacter otherworld$character = new PlayerCharacter();

    @Override
    public PlayerCharacter getPlayerCharacter() {
        return this.otherworld$character;
    }

    @Override
    public CompoundTag getPlayerCharacterTag() {
        return this.otherworld$character.save();
    }

    @Override
    public void setPlayerCharacter(PlayerCharacter character) {
        this.otherworld$character = character;
    }

    @Override
    public void setPlayerCharacterTag(CompoundTag tag) {
        this.otherworld$character = PlayerCharacter.load(tag);
    }

    @Inject(method = "m_7380_", at = @At("TAIL"))
    private void otherworld$saveCharacter(CompoundTag tag, CallbackInfo ci) {
        // Injected at TAIL, so the character entry is added after m_7380_ has written everything
        // else.
        tag.m_128365_(CHARACTER_TAG, getPlayerCharacterTag());
    }

    @Inject(method = "m_7378_", at = @At("TAIL"))
    private void otherworld$loadCharacter(CompoundTag tag, CallbackInfo ci) {
        // A tag without the key leaves the current character in place instead of resetting it.
        if (tag.m_128441_(CHARACTER_TAG)) setPlayerCharacterTag(tag.m_128469_(CHARACTER_TAG));
    }

    @Inject(method = "m_8119_", at = @At("TAIL"))
    private void otherworld$tickCharacter(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        // The tick is skipped when f_46443_ is set on the player's level, which confines it to the
        // server as the class comment says.
        if (!player.m_9236_().f_46443_) this.otherworld$character.tick(player);
    }
}
