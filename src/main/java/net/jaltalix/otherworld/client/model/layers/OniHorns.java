/*
 * Defines a horns-only model that is drawn on top of a head. createBodyLayer puts both horns in
 * one part on a 16 by 16 texture, and the constructor keeps that part. followHead passes a given
 * head part to the horns' m_104315_. The pose method is empty, so the horns take their placement
 * only from followHead.
 */
package net.jaltalix.otherworld.client.model.layers;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Two horns on top of a player-shaped head; the horns part follows the head it is given.
 */
@OnlyIn(Dist.CLIENT)
public class OniHorns<T extends LivingEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "oni_horns"), "main");
    private final ModelPart root;
    private final ModelPart horns;

    public OniHorns(ModelPart root) {
        this.root = root;
        this.horns = root.m_171324_("horns");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Two 1 by 3 by 1 cubes at x -3 and x 2, both running from y -11 to -8. Their texture
        // offsets, (0, 0) and (4, 0), make them read separate pixels of the small texture.
        partdefinition.m_171599_("horns", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -11.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(4, 0).m_171488_(2.0F, -11.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    /** Puts the horns where the head is and turns them with it. */
    public void followHead(ModelPart head) {
        this.horns.m_104315_(head);
    }

    /**
     * Nothing is set here, so the entity's movement never reaches the horns directly.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
