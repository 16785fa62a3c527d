/*
 * Maps a race to the banner item its patrol leader carries, building a new one-item stack on each
 * call.
 */
package net.jaltalix.otherworld.common;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The flag a race's patrol leader carries.
 */
public class RaceFlags {

    public static ItemStack getFlagItem(IRaces.Race race) {
        return new ItemStack(switch (race) {
            case ONI, ONIMAN -> Items.RED_BANNER;
            case ROSEIAN -> Items.PINK_BANNER;
            case FAIRIE, FAIRIAN -> Items.PURPLE_BANNER;
            case EMBERIAN -> Items.ORANGE_BANNER;
            case ICEIAN -> Items.LIGHT_BLUE_BANNER;
            case GHOUL -> Items.BLACK_BANNER;
            case OASIAN -> Items.GREEN_BANNER;
            // Every race without a case of its own falls back to a white banner.
            default -> Items.WHITE_BANNER;
        });
    }
}
