/*
 * Draws the ember dragon with a ModelEmberDragon built from its LAYER_LOCATION, a fixed body
 * texture, and an EyesLayer that draws the emissive GLOW_LAYER texture on top. Both textures
 * resolve under the otherworld namespace. The scaling hook halves the model on all three axes when
 * m_6162_ is true, and otherwise keeps the superclass behaviour.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.model.ModelEmberDragon;
import net.jaltalix.otherworld.common.entity.EmberDragon;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EmberDragonRenderer<T extends EmberDragon> extends MobRenderer<T, ModelEmberDragon<T>> {

    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/animal/emberdragon.png");
    protected static final ResourceLocation GLOW_LAYER = new ResourceLocation("otherworld", "textures/entity/glow/emberdragon_emissive.png");


    public EmberDragonRenderer(EntityRendererProvider.Context context) {
        // The 0.75F passed to MobRenderer is the shadow radius, given alongside the model baked
        // from ModelEmberDragon.LAYER_LOCATION.
        super(context, new ModelEmberDragon<>(context.m_174023_(ModelEmberDragon.LAYER_LOCATION)), 0.75F);
        this.m_115326_(new EyesLayer<T, ModelEmberDragon<T>>(this) {
            @Override
            public RenderType m_5708_() {
                return RenderType.m_110488_(GLOW_LAYER);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTick);
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
        // When m_6162_ is true, the pose is halved on every axis and the superclass scaling is
        // skipped entirely, so the two never compound.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        } else {
            super.m_7546_(entity, poseStack, partialTick);
        }
    }
}
