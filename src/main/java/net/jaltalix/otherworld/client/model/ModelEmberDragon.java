/*
 * Defines the dragon's mesh and animates it each frame. createBodyLayer builds a 128 by 128
 * hierarchy of body, head, tail and two wings, each wing carrying a tip. The constructor binds
 * fields to those parts by the same name strings, so a name changed in one place must change in
 * the other. m_6973_ drives all wing and tail angles from one phase value, built from the dragon's
 * own tick offset plus the age in ticks. It mirrors left and right and sets the root's pitch from
 * the dragon.
 */
package net.jaltalix.otherworld.client.model;

import net.jaltalix.otherworld.common.entity.EmberDragon;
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

@OnlyIn(Dist.CLIENT)
public class ModelEmberDragon<T extends EmberDragon> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "emberdragon"), "main");
    /**
     * Root of the baked hierarchy. It is returned by m_142109_ and is also rotated directly in
     * m_6973_.
     */
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart left_wing;
    private final ModelPart left_wing_tip;
    private final ModelPart right_wing;
    private final ModelPart right_wing_tip;
    private final ModelPart tail;

    public ModelEmberDragon(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.left_wing = root.m_171324_("left_wing");
        // Each tip is taken from its wing part, not from the root, matching where createBodyLayer
        // attaches it. A tip therefore moves with its wing and adds its own angle on top.
        this.left_wing_tip = this.left_wing.m_171324_("left_wing_tip");
        this.right_wing = root.m_171324_("right_wing");
        this.right_wing_tip = this.right_wing.m_171324_("right_wing_tip");
        this.tail = root.m_171324_("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Body, head, both wings and tail hang directly off the root, and only the wing tips are
        // nested.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(58, 28).m_171488_(-3.5F, -1.5F, -4.5F, 7.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 17.1333F, -3.0025F, -0.6981F, 0.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(62, 11).m_171488_(-3.5F, -1.875F, -2.0F, 7.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(30, 61).m_171488_(-2.5F, -0.875F, -7.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(62, 21).m_171488_(-2.5F, 1.125F, -7.0F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(0, 28).m_171488_(-6.5F, -1.875F, 0.0F, 13.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.9937F, -9.9322F, 0.2182F, 0.0F, 0.0F));
        PartDefinition left_wing = partdefinition.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(54, 44).m_171488_(0.0F, -1.0F, -5.5F, 9.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, 17.8F, -2.2F, -0.9599F, 0.0F, 0.0F));
        // The tip is placed 9 units out along x, which is exactly the width of the left wing cube
        // running from x 0 to 9, so the tip starts at the wing's outer edge.
        left_wing.m_171599_("left_wing_tip", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -0.5F, -6.5F, 18.0F, 1.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(9.0F, 0.0F, 0.0F));
        PartDefinition right_wing = partdefinition.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(54, 57).m_171488_(-9.0F, -1.0F, -5.5F, 9.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, 17.8F, -2.2F, -0.9599F, 0.0F, 0.0F));
        // Mirror of the left side: the right wing cube spans x -9 to 0, its tip is offset to -9,
        // and the tip cube extends a further 18 units to -18.
        right_wing.m_171599_("right_wing_tip", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-18.0F, -0.5F, -6.5F, 18.0F, 1.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171488_(-3.0F, 1.0F, 0.0F, 5.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(0, 61).m_171488_(-2.5F, 1.5F, 8.0F, 4.0F, 1.0F, 11.0F, new CubeDeformation(0.0F)).m_171514_(0, 44).m_171488_(-5.5F, 1.5F, 19.0F, 10.0F, 0.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 17.0F, 1.0F, -0.7418F, 0.0F, 0.0F));
        // 128 by 128 is the texture size that the part definitions above are laid out for.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T dragon, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // The phase advances 7.448451 degrees per tick, converted to radians, so a full 360-degree
        // cycle takes about 48.3 ticks. Adding the dragon's offset to the tick count shifts each
        // dragon's cycle by its own amount.
        float flap = (dragon.getUniqueFlapTickOffset() + pAgeInTicks) * 7.448451F * ((float)Math.PI / 180F);
        float wingAngle = Mth.m_14089_(flap) * 32.0F * ((float)Math.PI / 180F);
        // The tips use the same phase advanced by 0.35 radians and a 20-degree factor, against the
        // wings' 32.
        float tipAngle = Mth.m_14089_(flap + 0.15F + 0.2F) * 20.0F * ((float)Math.PI / 180F);
        // The right side gets the negated angles, so the two wings move as mirror images.
        this.left_wing.f_104205_ = wingAngle;
        this.right_wing.f_104205_ = -wingAngle;
        this.left_wing_tip.f_104205_ = tipAngle;
        this.right_wing_tip.f_104205_ = -tipAngle;
        // Doubling the phase gives the tail two cycles per wing cycle. The angle is -(12 + 12
        // times the m_14089_ value) degrees, so a value of 1 gives -24 degrees and a value of -1
        // gives 0.
        this.tail.f_104203_ = -(12.0F + Mth.m_14089_(flap * 2.0F) * 12.0F) * ((float)Math.PI / 180F);
        // The dragon's m_146909_ value is treated as degrees and converted, so this tilt applies
        // to the whole hierarchy on top of the angles set above.
        this.root.f_104203_ = dragon.m_146909_() * ((float)Math.PI / 180F);
    }
}
