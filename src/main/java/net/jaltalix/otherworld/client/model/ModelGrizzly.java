/*
 * Defines and poses the bear mesh. createBodyLayer lays out a body, a head and four legs on a 128
 * by 64 texture, and the constructor takes the head and legs back out of the baked root by those
 * same part names, so the names in both places must match. On each frame, the pose method first
 * passes every part under the root to m_233569_. It then turns the head by the view angles and
 * swings the legs in diagonal pairs.
 */
package net.jaltalix.otherworld.client.model;

import net.jaltalix.otherworld.common.entity.Grizzly;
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
 * A bear: body, head and four legs. The armour layer redraws this model with the armour texture.
 */
@OnlyIn(Dist.CLIENT)
public class ModelGrizzly<T extends Grizzly> extends HierarchicalModel<T> {
    /**
     * GrizzlyRenderer passes this key to context.m_174023_ to get the root part this model is
     * built from.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "grizzly"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart[] legs;

    public ModelGrizzly(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        // The array order fixes the indexes the pose method relies on: 0 right front, 1 left
        // front, 2 right hind, 3 left hind.
        this.legs = new ModelPart[]{root.m_171324_("right_front_leg"), root.m_171324_("left_front_leg"), root.m_171324_("right_hind_leg"), root.m_171324_("left_hind_leg")};
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -7.0F, -12.0F, 14.0F, 14.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 9.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-4.5F, -4.0F, -8.0F, 9.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 8.0F, -12.0F));
        String[] names = {"right_front_leg", "left_front_leg", "right_hind_leg", "left_hind_leg"};
        for (int i = 0; i < 4; i++) {
            // Even i go to x -4 and odd i to x 4; i below 2 go to z -8 and the rest to z 8. So
            // names[2], right_hind, sits at (-4, 16, 8). The names array must stay in step with
            // these rules and with the constructor's array.
            partdefinition.m_171599_(names[i], CubeListBuilder.m_171558_().m_171514_(76, 0).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(i % 2 == 0 ? -4.0F : 4.0F, 16.0F, i < 2 ? -8.0F : 8.0F));
        }
        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Yaw and pitch arrive in degrees, and the factor pi/180 turns them into radians: 90
        // degrees becomes about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        // Diagonal legs swing together, opposite to the other pair.
        for (int i = 0; i < 4; i++) {
            // Legs 0 and 3 take phase 0 and legs 1 and 2 take phase pi. The result is scaled by
            // 1.4 * limbSwingAmount, so with limbSwingAmount 0 every leg rests at angle 0.
            this.legs[i].f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (i == 0 || i == 3 ? 0.0F : (float)Math.PI)) * 1.4F * limbSwingAmount;
        }
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
