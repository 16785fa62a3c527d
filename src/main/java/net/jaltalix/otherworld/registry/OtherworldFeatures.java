/*
 * Registers the mod's single spring feature and single tree decorator type through two deferred
 * registers, and builds resource keys for tree configured features that are defined in data rather
 * than code. The registered entries only exist after register has attached both deferred registers
 * to the mod bus. The keys are plain names that are resolved later against a world's registries.
 */
package net.jaltalix.otherworld.registry;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.world.feature.OtherworldSpringFeature;
import net.jaltalix.otherworld.common.world.feature.decorators.FairlingDwellingDecorator;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's world generation: its features, its tree decorator types and the keys of the tree
 * features (in the datapack) that the saplings' growers pick.
 */
public class OtherworldFeatures {
    /**
     * Both deferred registers are declared before the fields that call them, because static
     * initializers run in textual order.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, Otherworld.MODID);
    public static final DeferredRegister<TreeDecoratorType<?>> TREE_DECORATORS = DeferredRegister.create(ForgeRegistries.TREE_DECORATOR_TYPES, Otherworld.MODID);

    /**
     * The feature's configuration is decoded with the same codec that vanilla springs use, so its
     * data takes the vanilla spring shape.
     */
    public static final RegistryObject<OtherworldSpringFeature> OTHERWORLD_SPRING = FEATURES.register("otherworld_spring", () -> new OtherworldSpringFeature(SpringConfiguration.CODEC));
    /**
     * Wraps the decorator's own codec, so tree configurations in data can name this decorator
     * type.
     */
    public static final RegistryObject<TreeDecoratorType<FairlingDwellingDecorator>> FAIRLING_DWELLINGS = TREE_DECORATORS.register("fairling_dwellings", () -> new TreeDecoratorType<>(FairlingDwellingDecorator.CODEC));

    /**
     * These are keys only: nothing here checks that a feature with the name exists, so the name
     * must match the data file exactly.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CINDERBARK_TREE = tree("cinderbark_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ICEWOOD_TREE = tree("icewood_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_ICEWOOD_TREE = tree("mega_icewood_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOSSWOOD_TREE = tree("mosswood_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MYSTWOOD_TREE = tree("mystwood_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_MYSTWOOD_TREE = tree("mega_mystwood_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> REDSPRUCE_TREE = tree("redspruce_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_REDSPRUCE_TREE = tree("mega_redspruce_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ROSEWOOD_TREE = tree("rosewood_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WILLOW_TREE_PLANTED = tree("willow_tree_planted");

    /**
     * Places the name in the mod's namespace, inside the configured-feature registry taken from
     * Registries.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> tree(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation(Otherworld.MODID, name));
    }

    /**
     * Both deferred registers need the same mod bus, and must be attached before the registry
     * events fire.
     */
    public static void register(IEventBus modBus) {
        FEATURES.register(modBus);
        TREE_DECORATORS.register(modBus);
    }
}
