// Stand-in for Minecraft's MenuType (with Forge's buffer-taking factory): makes the menus of one kind.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final Factory<T> factory;

    public MenuType(Factory<T> factory) {
        this.factory = factory;
    }

    /** create: a menu opened without extra data */
    public T m_39985_(int containerId, Inventory inventory) {
        return factory.create(containerId, inventory, null);
    }

    /** create: a menu opened with the data the server wrote */
    public T create(int containerId, Inventory inventory, FriendlyByteBuf data) {
        return factory.create(containerId, inventory, data);
    }

    public interface Factory<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory, FriendlyByteBuf data);
    }
}
