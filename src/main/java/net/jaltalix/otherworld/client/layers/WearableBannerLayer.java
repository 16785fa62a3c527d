/*
 * Draws the stack from an AbstractPerson's getBanner as a head-worn item. It pushes the pose,
 * applies the head part's transform and CustomHeadLayer's m_174483_, and renders the stack through
 * ItemInHandRenderer in the HEAD context before popping.
 */
package net.jaltalix.otherworld.client.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WearableBannerLayer<T extends AbstractPerson, M extends PlayerModel<T>> extends RenderLayer<T, M> {

    /**
     * Passed in by the constructor and used for the banner draw.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    public WearableBannerLayer(RenderLayerParent<T, M> parent, ItemInHandRenderer itemInHandRenderer) {
        super(parent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack itemstack = entity.getBanner();
        // An empty stack skips the whole block, so the push and pop below always come as a pair.
        if (!itemstack.m_41619_()) {
            poseStack.m_85836_();
            // A scale of 1f on every axis leaves the pose unchanged.
            poseStack.m_85841_(1f, 1f, 1f);
            // The head transform goes before m_174483_; each composes onto the previous pose.
            this.m_117386_().m_5585_().m_104299_(poseStack);
            CustomHeadLayer.m_174483_(poseStack, false);
            // Passes false and the entity's packedLight through, with HEAD as the display context.
            this.itemInHandRenderer.m_269530_(entity, itemstack, ItemDisplayContext.HEAD, false, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
