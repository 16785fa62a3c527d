// Stand-in for Minecraft's CriteriaTriggers: advancement triggers (advancements are not kept; a trigger records its last use).
package net.minecraft.advancements;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    /** ITEM_USED_ON_BLOCK */
    public static final ItemUsedOnLocationTrigger f_10562_ = new ItemUsedOnLocationTrigger();
    /** CONSUME_ITEM */
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();

    public static class ItemUsedOnLocationTrigger {
        /** trigger */
        public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) {
        }
    }

    public static class ConsumeItemTrigger {
        /** trigger */
        public void m_23682_(ServerPlayer player, ItemStack stack) {
        }
    }
}
