/*
 * Draws a second slime model, baked from ICE_CUBE_OUTER_LAYER, around an ice cube entity. Each
 * draw copies state from the parent model into it, runs m_6839_ and m_6973_ with that frame's
 * values, and renders it with the texture from m_117347_. Outline mode only changes the render
 * type.
 */
package net.jaltalix.otherworld.client.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.jaltalix.otherworld.common.entity.IceCube;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCubeOuterLayer<T extends IceCube> extends RenderLayer<T, SlimeModel<T>> {
    /**
     * Key looked up in the EntityModelSet once, in the constructor.
     */
    public static final ModelLayerLocation ICE_CUBE_OUTER_LAYER = new ModelLayerLocation(new ResourceLocation("otherworld", "ice_cube"), "outer");
    /**
     * One model per layer instance, reused for every entity this layer draws, so its state is
     * overwritten on each draw.
     */
    private final EntityModel<T> model;

    public IceCubeOuterLayer(RenderLayerParent<T, SlimeModel<T>> pRenderer, EntityModelSet modelSet) {
        super(pRenderer);
        this.model = new SlimeModel<>(modelSet.m_171103_(ICE_CUBE_OUTER_LAYER));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // outline is true only when m_91314_ and m_20145_ both hold. The layer draws when m_20145_
        // is false or outline is set.
        boolean outline = minecraft.m_91314_(entity) && entity.m_20145_();
        if (!entity.m_20145_() || outline) {
            VertexConsumer vertexconsumer;
            // outline selects the m_110491_ render type, otherwise m_110473_. Both use the texture
            // from m_117347_.
            if (outline) {
                vertexconsumer = bufferSource.m_6299_(RenderType.m_110491_(this.m_117347_(entity)));
            } else {
                vertexconsumer = bufferSource.m_6299_(RenderType.m_110473_(this.m_117347_(entity)));
            }

            // Copy first, then m_6839_, then m_6973_, so that the pose is set before drawing.
            // Because the model is shared, skipping these would draw it with state left over from
            // the last entity.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // Draws with the entity's packedLight and the overlay from m_115338_ with 0.0F.
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1f, 1f, 1f, 1f);
        }
    }
}
