// Stand-in for Minecraft's SpringConfiguration: the fluid of a spring and the rock it must sit in.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.registries.ForgeRegistries;

public class SpringConfiguration implements FeatureConfiguration {
    /** Reads {"state": {"Name": fluid}, "requires_block_below", "rock_count", "hole_count", "valid_blocks": [block...]}. */
    public static final Codec<SpringConfiguration> CODEC = new Codec<>() {
        @Override
        public SpringConfiguration decode(JsonElement json) {
            JsonObject o = json.getAsJsonObject();
            FluidState state = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(o.getAsJsonObject("state").get("Name").getAsString())).m_76145_();
            List<Block> blocks = new ArrayList<>();
            // Only a list of block names is read here; Minecraft also accepts a block tag.
            o.getAsJsonArray("valid_blocks").forEach(e -> blocks.add(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(e.getAsString()))));
            // Each field must be present here; Minecraft's codec falls back to true, 4 and 1 when
            // one is missing.
            return new SpringConfiguration(state, o.get("requires_block_below").getAsBoolean(), o.get("rock_count").getAsInt(), o.get("hole_count").getAsInt(), blocks);
        }
    };

    /** state */
    public final FluidState f_68124_;
    /** requiresBlockBelow */
    public final boolean f_68125_;
    /** rockCount */
    public final int f_68126_;
    /** holeCount */
    public final int f_68127_;
    /** validBlocks */
    public final HolderSet<Block> f_68128_;

    public SpringConfiguration(FluidState state, boolean requiresBlockBelow, int rockCount, int holeCount, List<Block> validBlocks) {
        this.f_68124_ = state;
        this.f_68125_ = requiresBlockBelow;
        this.f_68126_ = rockCount;
        this.f_68127_ = holeCount;
        this.f_68128_ = HolderSet.m_205809_(validBlocks.toArray(new Block[0]));
    }
}
