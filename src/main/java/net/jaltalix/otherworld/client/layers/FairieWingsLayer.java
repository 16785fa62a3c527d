/*
 * Builds a two-plane wing mesh, bakes it from the model set when the layer is made, and each frame
 * draws it in the body's pose with the fairie wings texture, skipping entities for which m_20145_
 * is true.
 */
package net.jaltalix.otherworld.client.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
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
 * Draws a pair of flat fairie wings on the back of a player-shaped body.
 */
@OnlyIn(Dist.CLIENT)
public class FairieWingsLayer<T extends LivingEntity, M extends PlayerModel<T>> extends RenderLayer<T, M> {
    /**
     * Must match the location registered in OtherworldClient.registerLayerDefinitions, since the
     * constructor bakes the part from it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "fairie_wings"), "main");
    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/layers/fairie_wings.png");
    private final ModelPart wings;

    public FairieWingsLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
        this.wings = modelSet.m_171103_(LAYER_LOCATION);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Each wing is a zero-depth 10 by 14 plane placed 2 units back; the left spans x 0 to 10,
        // the right mirrors it from -10 to 0, and y rotations of -0.4 and 0.4 radians, about 23
        // degrees, angle them apart.
        partdefinition.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -4.0F, 0.0F, 10.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 2.0F, 0.0F, -0.4F, 0.0F));
        partdefinition.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-10.0F, -4.0F, 0.0F, 10.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0F, 2.0F, 0.0F, 0.4F, 0.0F));
        // A box's UV area is 2*(width+depth) by depth+height, here 20 by 14, so on the 32 by 32
        // texture the left wing uses rows 0 to 13 and the right wing rows 14 to 27.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.m_20145_()) {
            // Pushed so the body transform applied next is popped again and does not leak into
            // layers drawn after this one.
            poseStack.m_85836_();
            // The wings sit on the body, so they lean and turn with it.
            this.m_117386_().f_102810_.m_104299_(poseStack);
            this.wings.render(poseStack, bufferSource.m_6299_(RenderType.m_110473_(TEXTURE)), packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F));
            poseStack.m_85849_();
        }
    }
}
