// Stand-in for Minecraft's SpringFeature: a fluid source in a wall of rock (the mod overrides place).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;

public abstract class SpringFeature extends Feature<SpringConfiguration> {
    public SpringFeature(Codec<SpringConfiguration> codec) {
        super(codec);
    }
}
