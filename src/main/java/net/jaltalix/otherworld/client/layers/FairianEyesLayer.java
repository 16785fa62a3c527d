/*
 * Adds a glowing eye texture to AbstractPerson models whose race is FAIRIAN and for which m_20145_
 * is false. m_5708_ builds the render type from the fixed EYES texture. m_6494_ gets a buffer for
 * that type and redraws the parent model into it.
 */
package net.jaltalix.otherworld.client.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FairianEyesLayer<T extends AbstractPerson, M extends PlayerModel<T>> extends EyesLayer<T, M> {
    /**
     * Texture in the otherworld namespace. m_5708_ builds a fresh render type from it on each
     * call.
     */
    protected static final ResourceLocation EYES = new ResourceLocation("otherworld","textures/entity/glow/fairian_eyes.png");

    public FairianEyesLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public RenderType m_5708_() {
        return RenderType.m_110488_(EYES);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.m_20145_() && entity.getRace() == IRaces.Race.FAIRIAN) {
            VertexConsumer vertexconsumer = bufferSource.m_6299_(this.m_5708_());
            // Passes -350 instead of packedLight. The overlay comes from m_115338_ with 0.0F, and
            // all four colour factors are 1.0F, so the texture keeps its own colours.
            this.m_117386_().m_7695_(poseStack, vertexconsumer, -350, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
