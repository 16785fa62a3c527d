// The example: plays the game's part (the stand-in host) to start the Otherworld mod, and prints what it did.
package example;

import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Example {
    public static void main(String[] args) {
        ModLoader loader = ModLoader.load();
        System.out.println("Loaded mods: " + loader.mods.keySet());
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            long ours = registry.getKeys().stream().filter(k -> k.getNamespace().equals("otherworld")).count();
            if (ours > 0) System.out.println("  " + registry.getRegistryKey().m_135782_() + ": " + ours + " entries");
        }
    }
}
