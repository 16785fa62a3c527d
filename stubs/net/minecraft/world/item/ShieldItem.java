// Stand-in for Minecraft's ShieldItem: an item raised (used) as long as its holder wants.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }

    /** getUseDuration */
    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }
}
