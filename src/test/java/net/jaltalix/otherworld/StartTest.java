/*
 * Checks that loading the mods constructs Otherworld under its mod id and that the registrations
 * are in place: menus and a menu screen, network packets, blocks and their items, items, entity
 * types with attributes, and spawn placements. A second test opens the built jar and checks that
 * its manifest names a mixin config which is packed inside the same jar.
 */
package net.jaltalix.otherworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.c2s.ChooseCharacterC2S;
import net.jaltalix.otherworld.network.s2c.SyncPlayerCharacterS2C;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.jaltalix.otherworld.registry.OtherworldMenus;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * S1: the game finds and constructs the mod, and the mod's registrations are in place.
 */
class StartTest {
    @Test
    void theModLoadsAndRegisters() {
        // Each assertion below depends on this load having filled the registries; without it the
        // RegistryObject fields have no value.
        ModLoader loader = ModLoader.load();
        assertInstanceOf(Otherworld.class, loader.mods.get(Otherworld.MODID));
        // Menus, their screens and the channel's packets.
        assertSame(OtherworldMenus.FAKE_INVENTORY.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(Otherworld.MODID, "fake_inventory")));
        assertSame(OtherworldMenus.LOADING_SCREEN.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(Otherworld.MODID, "loading_screen")));
        assertNotNull(MenuScreens.SCREENS.get(OtherworldMenus.FAKE_INVENTORY.get()));
        // containsAll passes as long as both packet classes are among the registered ones,
        // whatever else is there.
        assertTrue(NetworkMessages.INSTANCE.messages.keySet().containsAll(List.of(SyncPlayerCharacterS2C.class, ChooseCharacterC2S.class)));
        // Blocks with their block items, and items.
        assertSame(OtherworldBlocks.SOOT.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(Otherworld.MODID, "soot")));
        // The soot block's item (m_5456_) must be a BlockItem whose block (m_40614_) is soot
        // again, so block and item point at each other; any other item type yields null and fails
        // assertSame.
        assertSame(OtherworldBlocks.SOOT.get(), OtherworldBlocks.SOOT.get().m_5456_() instanceof BlockItem item ? item.m_40614_() : null);
        // The icebrussel block's item is the seeds item, not a block item of its own.
        assertSame(OtherworldItems.ICEBRUSSEL_SEEDS.get(), OtherworldBlocks.ICEBRUSSEL.get().m_5456_());
        assertSame(OtherworldItems.ONYX_BOOTS.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation(Otherworld.MODID, "onyx_boots")));
        // Entity types with their attributes, and the creatures' spawn placements.
        assertSame(OtherworldEntities.YETI.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(Otherworld.MODID, "yeti")));
        // Every registered entity type must have default attributes; the type's id is the failure
        // message, so the missing one is named.
        OtherworldEntities.ENTITY_TYPES.getEntries().forEach(type -> assertTrue(DefaultAttributes.m_22301_(type.get()), type.getId().toString()));
        // The yeti's default value for Attributes.f_22276_ must be exactly 30.0.
        assertEquals(30.0, DefaultAttributes.m_22297_(OtherworldEntities.YETI.get()).m_22245_(Attributes.f_22276_));
        assertSame(SpawnPlacements.Type.NO_RESTRICTIONS, SpawnPlacements.m_21752_(OtherworldEntities.EMBER_DRAGON.get()));
    }

    /** The real game finds the mixin config through the mod jar's manifest. */
    @Test
    void theModJarsManifestNamesTheMixinConfig() throws IOException {
        // The path is relative to the working directory, so the jar must already be built; if it
        // is not there, the constructor throws IOException and the test fails.
        try (JarFile jar = new JarFile("target/otherworld-1.0.0.jar")) {
            String config = jar.getManifest().getMainAttributes().getValue("MixinConfigs");
            assertEquals("otherworld.mixins.json", config);
            // The named config must also be an entry of the same jar, not just a name in the
            // manifest.
            assertNotNull(jar.getEntry(config));
        }
    }
}
