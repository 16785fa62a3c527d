// Stand-in for Minecraft's ItemInHandRenderer: draws nothing, it only keeps the last item it was asked to draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    public ItemStack lastItem;
    public ItemDisplayContext lastContext;

    /** renderItem */
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        lastItem = stack;
        lastContext = context;
    }
}
