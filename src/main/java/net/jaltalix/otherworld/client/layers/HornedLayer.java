/*
 * Bakes an OniHorns model from its registered layer location once, then each frame copies the
 * parent model's head pose onto the horns and draws them with the oni horns texture.
 */
package net.jaltalix.otherworld.client.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.model.layers.OniHorns;
import net.jaltalix.otherworld.common.IRaces;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws oni horns on the head of entities of oni blood (Oni and Oniman).
 */
@OnlyIn(Dist.CLIENT)
public class HornedLayer<T extends LivingEntity, M extends PlayerModel<T>> extends RenderLayer<T, M> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/layers/oni_horns.png");
    private final OniHorns<T> horns;

    public HornedLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
        this.horns = new OniHorns<>(modelSet.m_171103_(OniHorns.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Entities that are not IRaces, or are of any other race, get nothing, as do those for
        // which m_20145_ is true; so a ZombifiedOni gets horns only if its getRace returns ONI or
        // ONIMAN.
        if (!entity.m_20145_() && entity instanceof IRaces races && (races.getRace() == IRaces.Race.ONI || races.getRace() == IRaces.Race.ONIMAN)) {
            // The head pose is copied every frame before drawing, so the horns follow head yaw and
            // pitch.
            this.horns.followHead(this.m_117386_().f_102808_);
            // The four 1.0 values draw the texture untinted and fully opaque.
            this.horns.m_7695_(poseStack, bufferSource.m_6299_(RenderType.m_110458_(TEXTURE)), packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
