/*
 * Places a spring during world generation. The origin and the block above it must match
 * springConfiguration.f_68128_, and so must the block below when f_68125_ is set. Enough of the
 * six neighbours must also pass m_60795_ and match f_68128_. The fluid can go one block to the
 * side of the origin, toward a matching neighbour whose opposite neighbour passes m_60795_, while
 * the origin itself is set to Blocks.f_50627_.
 */
package net.jaltalix.otherworld.common.world.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.SpringFeature;
import net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration;

public class OtherworldSpringFeature extends SpringFeature {

    public OtherworldSpringFeature(Codec<SpringConfiguration> springCodec) {
        super(springCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<SpringConfiguration> context) {
        SpringConfiguration springConfiguration = context.m_159778_();
        WorldGenLevel worldgenlevel = context.m_159774_();
        BlockPos blockpos = context.m_159777_();
        if (!worldgenlevel.m_8055_(blockpos.m_7494_()).m_204341_(springConfiguration.f_68128_)) {
            return false;
        } else if (springConfiguration.f_68125_ && !worldgenlevel.m_8055_(blockpos.m_7495_()).m_204341_(springConfiguration.f_68128_)) {
            return false;
        } else {
            BlockState blockstate = worldgenlevel.m_8055_(blockpos);
            if (!blockstate.m_204341_(springConfiguration.f_68128_)) {
                return false;
            } else {
                int i = 0;
                int j = 0;
                Direction direction = null;
                // i counts neighbours that pass m_60795_ and j counts neighbours that match
                // f_68128_; direction ends as the last direction in Direction.values() order whose
                // neighbour matches and whose opposite neighbour passes m_60795_.
                for(Direction direction1 : Direction.values()) {
                    BlockState blockstate1 = worldgenlevel.m_8055_(blockpos.m_121945_(direction1));
                    if (blockstate1.m_60795_()) {
                        ++i;
                    }
                    if (blockstate1.m_204341_(springConfiguration.f_68128_)) {
                        BlockState blockstate2 = worldgenlevel.m_8055_(blockpos.m_121945_(direction1.m_122424_()));
                        if (blockstate2.m_60795_()) {
                            direction = direction1;
                        }
                        ++j;
                    }
                }
                // Example: if f_68127_ is 1 and f_68126_ is 3, a spot with four matching
                // neighbours and one passing m_60795_ is accepted, while a spot with only two
                // matching neighbours is rejected.
                if (i >= springConfiguration.f_68127_ && j >= springConfiguration.f_68126_) {
                    // With no offset, fluidPos is the origin, and the fluid written next replaces
                    // the block set at the origin.
                    BlockPos fluidPos = direction != null ? blockpos.m_121945_(direction) : blockpos;
                    // The origin is overwritten even when the fluid goes to a neighbour, and both
                    // writes pass flag 2.
                    worldgenlevel.m_7731_(blockpos, Blocks.f_50627_.m_49966_(), 2);
                    worldgenlevel.m_7731_(fluidPos, springConfiguration.f_68124_.m_76188_(), 2);
                    // This call targets fluidPos, where the fluid was actually written, rather
                    // than the origin.
                    worldgenlevel.m_186469_(fluidPos, springConfiguration.f_68124_.m_76152_(), 0);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
