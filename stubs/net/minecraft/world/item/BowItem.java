// Stand-in for Minecraft's BowItem: an item drawn (used) as long as its holder wants.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    /** getUseDuration */
    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }
}
