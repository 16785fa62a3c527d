// Stand-in for Minecraft's BlockTags: the vanilla block tags the code reads, with the game's own members bound.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /** LOGS */
    public static final TagKey<Block> f_13035_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("logs")).bind("minecraft:oak_log");
}
