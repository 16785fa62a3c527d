// Stand-in for Minecraft's Container: numbered item slots.
package net.minecraft.world;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize, getItem, setItem, clearContent */
    int m_6643_();

    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);

    void m_6211_();

    /** startOpen, stopOpen: a player opens or closes a menu on this container */
    default void m_5856_(Player player) {
    }

    default void m_5785_(Player player) {
    }

    /** stillValid */
    default boolean m_6542_(Player player) {
        return true;
    }

    /** hasAnyMatching */
    default boolean m_216874_(Predicate<ItemStack> test) {
        for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_() && test.test(m_8020_(i))) return true;
        return false;
    }
}
