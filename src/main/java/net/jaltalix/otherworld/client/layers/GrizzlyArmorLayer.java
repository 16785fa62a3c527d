/*
 * Draws an armor texture over the grizzly model when isArmored holds and neither m_20145_ nor
 * m_6162_ does. The texture comes from the armor stack's MobArmorItem, and the parent model is
 * redrawn with it at the entity's packed light.
 */
package net.jaltalix.otherworld.client.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.jaltalix.otherworld.client.model.ModelGrizzly;
import net.jaltalix.otherworld.common.entity.Grizzly;
import net.jaltalix.otherworld.common.items.MobArmorItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GrizzlyArmorLayer<T extends Grizzly> extends RenderLayer<T, ModelGrizzly<T>> {
    
    public GrizzlyArmorLayer(RenderLayerParent<T, ModelGrizzly<T>> pRenderer) {
        super(pRenderer);
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!pLivingEntity.m_20145_() && !pLivingEntity.m_6162_()) {
            if (pLivingEntity.isArmored()) {
                // Casts the item of getArmor to MobArmorItem. If isArmored is true while the stack
                // holds any other item, this throws ClassCastException.
                ResourceLocation texture = ((MobArmorItem)pLivingEntity.getArmor().m_41720_()).getTexture();
                VertexConsumer vc = pBuffer.m_6299_(RenderType.m_110473_(texture));
                // Passes pPackedLight through, takes the overlay from OverlayTexture.f_118083_,
                // and keeps colour at 1f.
                this.m_117386_().m_7695_(pPoseStack, vc, pPackedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
            }
        }
    }
}
