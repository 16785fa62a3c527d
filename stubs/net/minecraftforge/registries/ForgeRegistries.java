// Stand-in for Forge's ForgeRegistries: the game registries the mod fills or reads. The item and entity type ones
// answer an unknown name with their default (air, pig), as the game's do.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Each field is built by create, which also adds it to ALL, a list that Forge's class does not
 * have; BLOCKS and FLUIDS answer an unknown name with null here, unlike Forge, which gives air and
 * empty.
 */
public class ForgeRegistries {
    public static final List<IForgeRegistry<?>> ALL = new ArrayList<>();
    public static final IForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS = create("block");
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = create("item", "air");
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = create("entity_type", "pig");
    public static final IForgeRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECTS = create("mob_effect");
    public static final IForgeRegistry<net.minecraft.world.inventory.MenuType<?>> MENU_TYPES = create("menu");
    public static final IForgeRegistry<net.minecraft.world.level.material.Fluid> FLUIDS = create("fluid");
    public static final IForgeRegistry<net.minecraft.world.level.biome.Biome> BIOMES = create("worldgen/biome");
    public static final IForgeRegistry<net.minecraft.world.entity.ai.village.poi.PoiType> POI_TYPES = create("point_of_interest_type");
    public static final IForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    public static final IForgeRegistry<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURES = create("worldgen/feature");
    public static final IForgeRegistry<net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType<?>> TREE_DECORATOR_TYPES = create("worldgen/tree_decorator_type");

    private static <V> IForgeRegistry<V> create(String name) {
        return create(name, null);
    }

    private static <V> IForgeRegistry<V> create(String name, String defaultName) {
        ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation(name));
        Registry<V> registry = new Registry<>(key);
        IForgeRegistry<V> forge = new IForgeRegistry<>() {
            @Override
            public ResourceKey<Registry<V>> getRegistryKey() {
                return key;
            }

            @Override
            public Registry<V> vanilla() {
                return registry;
            }

            @Override
            public V getValue(ResourceLocation key) {
                V value = registry.getValue(key);
                return value == null && defaultName != null ? registry.getValue(new ResourceLocation(defaultName)) : value;
            }
        };
        ALL.add(forge);
        return forge;
    }
}
