package net.jaltalix.otherworld.common.util;

import net.jaltalix.otherworld.common.player.IOtherworldPlayer;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.minecraft.world.entity.player.Player;

/**
 * Reaches the mod's data kept on players.
 */
public class PowerUtils {

    /**
     * The player's character, kept on every player by the player mixin.
     */
    public static PlayerCharacter accessPlayerCharacter(Player player) {
        return ((IOtherworldPlayer) player).getPlayerCharacter();
    }
}
