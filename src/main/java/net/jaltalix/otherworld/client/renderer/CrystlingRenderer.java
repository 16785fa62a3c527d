/*
 * Draws the crystling with ModelCrystling baked from its layer, one fixed texture and a shadow
 * radius of 0.4. It also adds CrystlingCrystalLayer, which receives this renderer and the block
 * render dispatcher from the context.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.layers.CrystlingCrystalLayer;
import net.jaltalix.otherworld.client.model.ModelCrystling;
import net.jaltalix.otherworld.common.entity.Crystling;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CrystlingRenderer<T extends Crystling> extends MobRenderer<T, ModelCrystling<T>> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/animal/crystling.png");

    public CrystlingRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelCrystling<>(context.m_174023_(ModelCrystling.LAYER_LOCATION)), 0.4F);
        this.m_115326_(new CrystlingCrystalLayer<>(this, context.getBlockRenderDispatcher()));
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(T entity, PoseStack stack, float partialTick) {
        // The pose stack is scaled by 0.5 on each axis only when entity.m_6162_() is true;
        // otherwise the model keeps full size.
        if (entity.m_6162_()) stack.m_85841_(0.5F, 0.5F, 0.5F);
    }
}
