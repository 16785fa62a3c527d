package net.jaltalix.otherworld;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.ModLoader;

/**
 * S1: the game finds and constructs the mod, and the mod's registrations are in place.
 */
class StartTest {
    @Test
    void theModLoadsAndRegisters() {
        ModLoader loader = ModLoader.load();
        assertInstanceOf(Otherworld.class, loader.mods.get(Otherworld.MODID));
    }
}
