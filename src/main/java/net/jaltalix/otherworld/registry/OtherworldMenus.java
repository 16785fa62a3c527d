/*
 * Registers the mod's two menu types in its namespace through a deferred register, each built by
 * Forge's menu-type factory from its menu class's constructor. The entries are only created once
 * register has hooked the deferred register to the event bus passed in. Until then, get() on
 * either field has nothing to return.
 */
package net.jaltalix.otherworld.registry;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.client.gui.menu.FakeInventoryMenu;
import net.jaltalix.otherworld.client.gui.menu.LoadingScreenMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OtherworldMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, Otherworld.MODID);

    /**
     * The supplier runs only when the registry is filled, not when the class loads; StartTest
     * checks that the registry holds the same instance under the name "fake_inventory".
     */
    public static final RegistryObject<MenuType<FakeInventoryMenu>> FAKE_INVENTORY = MENUS.register("fake_inventory",
            () -> IForgeMenuType.create(FakeInventoryMenu::new));
    public static final RegistryObject<MenuType<LoadingScreenMenu>> LOADING_SCREEN = MENUS.register("loading_screen",
            () -> IForgeMenuType.create(LoadingScreenMenu::new));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
