/*
 * Draws the grizzly with ModelGrizzly baked from ModelGrizzly.LAYER_LOCATION, one fixed texture
 * and a 0.9 shadow radius, and adds GrizzlyArmorLayer, which is given this renderer.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.layers.GrizzlyArmorLayer;
import net.jaltalix.otherworld.client.model.ModelGrizzly;
import net.jaltalix.otherworld.common.entity.Grizzly;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GrizzlyRenderer<T extends Grizzly> extends MobRenderer<T, ModelGrizzly<T>> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/animal/grizzly.png");

    public GrizzlyRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelGrizzly<>(context.m_174023_(ModelGrizzly.LAYER_LOCATION)), 0.9F);
        this.m_115326_(new GrizzlyArmorLayer<>(this));
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(T entity, PoseStack stack, float partialTick) {
        // Scales the pose stack to half on every axis only when entity.m_6162_() is true.
        if (entity.m_6162_()) stack.m_85841_(0.5F, 0.5F, 0.5F);
    }
}
