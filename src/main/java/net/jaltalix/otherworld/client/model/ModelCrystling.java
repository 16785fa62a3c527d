/*
 * Defines a crystling body made of a box body, a head and four short legs, bakes them from the
 * root passed in, and each frame aims the head and swings the legs; body() hands the body part out
 * to the layer that uses it.
 */
package net.jaltalix.otherworld.client.model;

import net.jaltalix.otherworld.common.entity.Crystling;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A small four-legged body; the crystal layer places its block on the body part.
 */
@OnlyIn(Dist.CLIENT)
public class ModelCrystling<T extends Crystling> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "crystling"), "main");
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart[] legs;

    public ModelCrystling(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        // These names must match those created in createBodyLayer, leg0 to leg3.
        this.legs = new ModelPart[]{root.m_171324_("leg0"), root.m_171324_("leg1"), root.m_171324_("leg2"), root.m_171324_("leg3")};
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // On the 64 by 32 texture a box takes 2*(width+depth) by depth+height pixels: the body's
        // 8x5x10 box fills u 0 to 35 and v 0 to 14, which is why the head starts at v 15 and the
        // legs at u 36.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -3.0F, -5.0F, 8.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-3.0F, -3.0F, -5.0F, 6.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, -5.0F));
        for (int i = 0; i < 4; i++) {
            // Even i sit at x -2.5 and odd i at +2.5; i below 2 sit at z -3.5, on the head's side
            // since the head is at z -5, and the rest at +3.5, so legs 0 and 3 are diagonal to
            // each other.
            partdefinition.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(i % 2 == 0 ? -2.5F : 2.5F, 21.0F, i < 2 ? -3.5F : 3.5F));
        }
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    public ModelPart body() {
        return body;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Head angles come in degrees and are converted to radians, e.g. 90 degrees of yaw becomes
        // about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        // Diagonal legs swing together, opposite to the other pair.
        for (int i = 0; i < 4; i++) {
            // Legs 0 and 3 use phase 0 and legs 1 and 2 phase pi; the swing is that term times 1.4
            // times limbSwingAmount, so a standing crystling with limbSwingAmount 0 keeps its legs
            // straight.
            this.legs[i].f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (i == 0 || i == 3 ? 0.0F : (float)Math.PI)) * 1.4F * limbSwingAmount;
        }
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
