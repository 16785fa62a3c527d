/*
 * Draws the snowpaka with ModelSnowpaka baked from ModelSnowpaka.LAYER_LOCATION, one fixed texture
 * and a 0.8 shadow radius, and adds no extra layers. When entity.m_6162_() is true, the pose stack
 * is scaled to half on each axis.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.model.ModelSnowpaka;
import net.jaltalix.otherworld.common.entity.Snowpaka;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SnowpakaRenderer<T extends Snowpaka> extends MobRenderer<T, ModelSnowpaka<T>> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/animal/snowpaka.png");

    public SnowpakaRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelSnowpaka<>(context.m_174023_(ModelSnowpaka.LAYER_LOCATION)), 0.8F);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(T entity, PoseStack stack, float partialTick) {
        if (entity.m_6162_()) stack.m_85841_(0.5F, 0.5F, 0.5F);
    }
}
