// Stand-in for Minecraft's TieredItem: an item of a tool material, wearing out after the material's uses.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
    }
}
