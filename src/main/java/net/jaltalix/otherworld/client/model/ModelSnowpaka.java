/*
 * Defines and animates the snowpaka mesh. createBodyLayer adds an empty part named "SnowCamel" at
 * y 24 and hangs the body, head, tail and legs leg1 to leg4 under it on a 128 by 64 texture, so
 * moving that one part moves the whole animal. On each frame, the pose method passes every part
 * under the root to m_233569_. It then hands five entity states (idle, walk, sprint, jump and
 * finish jump), with the matching SnowpakaAnimation definitions and ageInTicks, to m_233381_.
 */
package net.jaltalix.otherworld.client.model;

import net.jaltalix.otherworld.client.animation.SnowpakaAnimation;
import net.jaltalix.otherworld.common.entity.Snowpaka;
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
 * A long-necked mount: body, head, tail and four legs under a "SnowCamel" part, as SnowpakaAnimation
 * names them.
 */
@OnlyIn(Dist.CLIENT)
public class ModelSnowpaka<T extends Snowpaka> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "snowpaka"), "main");
    private final ModelPart root;

    public ModelSnowpaka(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // This part carries no cubes of its own; it only groups the other parts and offsets them
        // all by 24 on y.
        PartDefinition camel = meshdefinition.m_171576_().m_171599_("SnowCamel", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        camel.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -6.0F, -9.0F, 10.0F, 10.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -14.0F, 0.0F));
        // The head is two cubes in one part, each read from its own texture offset. The first is a
        // 5 by 16 by 6 neck running from the pivot to y -16. The second is a 4 by 4 by 4 block at
        // that far end (y -16 to -12), reaching forward from z -3 to -7.
        camel.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-2.5F, -16.0F, -3.0F, 5.0F, 16.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(22, 28).m_171488_(-2.0F, -16.0F, -7.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -16.0F, -8.0F));
        camel.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(40, 28).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -18.0F, 9.0F));
        for (int i = 1; i <= 4; i++) {
            // Numbering starts at 1, unlike the loop index 0 used for other models. Odd legs go to
            // x -3 and even legs to x 3; legs 1 and 2 go to z -6 and legs 3 and 4 to z 6, so leg3
            // sits at (-3, -10, 6).
            camel.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(i % 2 == 1 ? -3.0F : 3.0F, -10.0F, i <= 2 ? -6.0F : 6.0F));
        }
        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // All five states are applied on every frame in this fixed order, using the same
        // ageInTicks.
        this.m_233381_(entity.IDLE, SnowpakaAnimation.SNOWPAKA_IDLE, ageInTicks);
        this.m_233381_(entity.WALK, SnowpakaAnimation.SNOWPAKA_WALK, ageInTicks);
        this.m_233381_(entity.SPRINT, SnowpakaAnimation.SNOWPAKA_SPRINT, ageInTicks);
        this.m_233381_(entity.JUMP, SnowpakaAnimation.SNOWPAKA_JUMP, ageInTicks);
        this.m_233381_(entity.FINISH_JUMP, SnowpakaAnimation.SNOWPAKA_FINISH_JUMP, ageInTicks);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
