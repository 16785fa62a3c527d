/*
 * Defines and animates the phlymp mesh. createBodyLayer builds one part named "root" holding the
 * 12 by 10 by 16 body cube, then adds two ears and six legs under it so they follow it; the
 * texture is 64 by 64. On each frame, the pose method passes every part under the model root to
 * m_233569_. It then gives the entity's JUMPING and FLOATING states, with the matching
 * PhlympAnimation definitions and ageInTicks, to m_233381_.
 */
package net.jaltalix.otherworld.client.model;

import net.jaltalix.otherworld.client.animation.PhlympAnimation;
import net.jaltalix.otherworld.common.entity.Phlymp;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A floating body with two ears and six legs, under a "root" part, as PhlympAnimation names them.
 */
@OnlyIn(Dist.CLIENT)
public class ModelPhlymp<T extends Phlymp> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "phlymp"), "main");
    private final ModelPart root;

    public ModelPhlymp(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition body = meshdefinition.m_171576_().m_171599_("root", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -10.0F, -8.0F, 12.0F, 10.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 0.0F));
        // The two ears mirror each other: ear0 is pinned at x 6 and its cube runs 0 to 5 outward,
        // while ear1 is pinned at x -6 and runs -5 to 0.
        body.m_171599_("ear0", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(0.0F, -1.0F, -1.5F, 5.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, -8.0F, -6.0F));
        body.m_171599_("ear1", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(-5.0F, -1.0F, -1.5F, 5.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, -8.0F, -6.0F));
        for (int i = 0; i < 6; i++) {
            // Legs alternate sides by parity (even i at x 4, odd i at x -4) and step back in rows
            // by i / 2. Legs 0 and 1 sit at z -5, legs 2 and 3 at z 0, and legs 4 and 5 at z 5.
            body.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(i % 2 == 0 ? 4.0F : -4.0F, 0.0F, -5.0F + (i / 2) * 5.0F));
        }
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // JUMP is applied before FLOATING on every frame, and both use the same ageInTicks.
        this.m_233381_(entity.JUMPING, PhlympAnimation.JUMP, ageInTicks);
        this.m_233381_(entity.FLOATING, PhlympAnimation.FLOATING, ageInTicks);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
