package net.jaltalix.otherworld.common.player;

import net.minecraft.nbt.CompoundTag;

/**
 * Accessors for the player's character and its saved tag.
 */

public interface IOtherworldPlayer {
    PlayerCharacter getPlayerCharacter();
    CompoundTag getPlayerCharacterTag();
    void setPlayerCharacter(PlayerCharacter character);
    void setPlayerCharacterTag(CompoundTag tag);
}
