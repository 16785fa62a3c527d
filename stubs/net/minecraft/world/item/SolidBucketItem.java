// Stand-in for Minecraft's SolidBucketItem: a bucket of a solid block, which it places against the face it is used on.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class SolidBucketItem extends BlockItem {
    public SolidBucketItem(Block block, SoundEvent placeSound, Properties properties) {
        super(block, properties);
    }

    /** useOn: the block goes where the face points, if that place can be replaced */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!context.m_43725_().m_8055_(pos).m_247087_()) return InteractionResult.FAIL;
        context.m_43725_().m_46597_(pos, m_40614_().m_49966_());
        return InteractionResult.m_19078_(context.m_43725_().m_5776_());
    }
}
