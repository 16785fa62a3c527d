// Stand-in for Minecraft's Feature: a piece of world generation placed at one position.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    /** TREE */
    public static final Feature<net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration> f_65760_ = register("tree",
            new TreeFeature(net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration.CODEC));

    private final Codec<FC> configCodec;

    private static <F extends Feature<?>> F register(String name, F feature) {
        net.minecraftforge.registries.ForgeRegistries.FEATURES.register(new net.minecraft.resources.ResourceLocation(name), feature);
        return feature;
    }

    public Feature(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    /** codec: reads the feature's settings from a datapack */
    public Codec<FC> configCodec() {
        return configCodec;
    }

    /** place: true when something was placed */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
