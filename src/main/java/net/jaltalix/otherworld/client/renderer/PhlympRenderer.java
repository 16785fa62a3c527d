/*
 * Draws the phlymp with ModelPhlymp baked from ModelPhlymp.LAYER_LOCATION, one fixed texture and a
 * 0.6 shadow radius, and adds no extra layers. When entity.m_6162_() is true, the pose stack is
 * scaled to half on each axis.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.model.ModelPhlymp;
import net.jaltalix.otherworld.common.entity.Phlymp;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PhlympRenderer<T extends Phlymp> extends MobRenderer<T, ModelPhlymp<T>> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/animal/phlymp.png");

    public PhlympRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelPhlymp<>(context.m_174023_(ModelPhlymp.LAYER_LOCATION)), 0.6F);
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
