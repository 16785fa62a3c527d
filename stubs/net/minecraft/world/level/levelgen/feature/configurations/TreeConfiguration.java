// Stand-in for Minecraft's TreeConfiguration: a tree's trunk and foliage blocks and trunk height, read from the
// datapack's tree feature (trunk_provider / foliage_provider states, trunk_placer heights, decorators).
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraftforge.registries.ForgeRegistries;

public record TreeConfiguration(BlockState trunk, BlockState foliage, int baseHeight, int heightRandA, List<TreeDecorator> decorators) implements FeatureConfiguration {
    public static final Codec<TreeConfiguration> CODEC = new Codec<>() {
        @Override
        public TreeConfiguration decode(JsonElement json) {
            JsonObject config = json.getAsJsonObject();
            JsonObject placer = config.getAsJsonObject("trunk_placer");
            List<TreeDecorator> decorators = new ArrayList<>();
            for (JsonElement decorator : config.getAsJsonArray("decorators")) {
                ResourceLocation type = new ResourceLocation(decorator.getAsJsonObject().get("type").getAsString());
                decorators.add(ForgeRegistries.TREE_DECORATOR_TYPES.getValue(type).m_70043_().decode(decorator));
            }
            // height_rand_b is not read, so trunks never get Minecraft's second random addition to
            // the height.
            return new TreeConfiguration(state(config, "trunk_provider"), state(config, "foliage_provider"),
                    placer.get("base_height").getAsInt(), placer.get("height_rand_a").getAsInt(), decorators);
        }
    };

    private static BlockState state(JsonObject config, String provider) {
        // Only a provider's single state name is read and the block's default state used, so other
        // provider kinds fail here.
        String name = config.getAsJsonObject(provider).getAsJsonObject("state").get("Name").getAsString();
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        if (block == null) throw new IllegalArgumentException("Unknown block " + name);
        return block.m_49966_();
    }
}
