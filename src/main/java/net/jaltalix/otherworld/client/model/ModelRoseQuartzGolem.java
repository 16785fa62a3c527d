/*
 * Describes a small humanoid golem model and poses it every frame. createBodyLayer builds the
 * parts, the constructor fetches them by the same names, and m_6973_ first runs one per-part call
 * over the whole tree. It then sets the head turn and walk swings, passes both arms to a shared
 * helper, and finishes with setupAttackAnimation. The right arm also carries an empty child,
 * rightItem, whose position m_6002_ uses to place a held item for either arm.
 */
package net.jaltalix.otherworld.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.common.entity.RoseQuartzGolem;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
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
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelRoseQuartzGolem<T extends RoseQuartzGolem> extends HierarchicalModel<T> implements HeadedModel, ArmedModel{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "rose_quartz_golem"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	private final ModelPart rightItem;
	private final ModelPart left_leg;
	private final ModelPart right_leg;


	/**
	 * Every name looked up here must match one given in createBodyLayer; rightItem is read from
	 * right_arm rather than from root because it is created as that arm's child.
	 */
	public ModelRoseQuartzGolem(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.rightItem = right_arm.m_171324_("rightItem");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	/**
	 * Head and both arms pivot at height 13 while body and legs pivot at 19; the arms sit at x 4
	 * and -4 and the legs at 2 and -2, so each pair mirrors across the centre.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(1, 15).m_171488_(-4.0F, -6.0F, -4.0F, 8.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 40).m_171488_(-2.0F, -3.0F, -5.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-5.0F, -7.0F, -3.0F, 10.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13.0F, 0.0F));

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-4.0F, -6.0F, -3.0F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 28).m_171488_(-4.0F, -6.0F, 3.0F, 8.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 14).m_171488_(0.0F, -1.0F, -2.0F, 2.0F, 10.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 38).m_171488_(-0.5F, -1.5F, -2.5F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 13.0F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-2.0F, -1.0F, -2.0F, 2.0F, 10.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 40).m_171488_(-2.5F, -1.5F, -2.5F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 13.0F, 0.0F));

		// Built with no cubes, so it draws nothing and serves only as the point (-1, 7.4, -1) from
		// the right arm's pivot that m_6002_ moves to.
		right_arm.m_171599_("rightItem", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 7.4F, -1.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(44, 14).m_171488_(-1.1F, 0.0F, -2.0F, 3.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 19.0F, 0.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(44, 38).m_171488_(-1.9F, 0.0F, -1.99F, 3.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 19.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part below the root goes through the same per-part call first, before any rotation
		// in this method or in setupAttackAnimation is set or added to.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Yaw and pitch arrive in degrees; multiplying by PI/180 gives radians, so 90 becomes
		// about 1.5708.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// Adding PI to the phase puts the right arm and left leg half a cycle apart from the left
		// arm and right leg, so each arm moves with the opposite leg; a limbSwingAmount of 0 holds
		// all four at 0, and 1.4 scales the peak.
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		// Runs after the walk swing is written, so the helper works on arms that already hold this
		// frame's swing.
		AnimationUtils.m_102082_(this.right_arm, this.left_arm, ageInTicks);
		this.setupAttackAnimation();
	}

	// Twists the body and swings the right arm down while an attack is in progress.
	protected void setupAttackAnimation() {
		// Nothing here runs while the inherited progress value is 0 or less; every step below
		// reads that value.
		if (!(this.f_102608_ <= 0.0F)) {
			ModelPart attackArm = this.right_arm;
			float f1 = this.f_102608_;
			this.body.f_104204_ = Mth.m_14031_(Mth.m_14116_(f1) * ((float)Math.PI * 2.0F)) * 0.2F;
			// The right arm gets the negated pair of offsets the left arm gets, keeping the two
			// arms mirrored across the centre at 5 units from it as the body twists.
			this.right_arm.f_104202_ = Mth.m_14031_(this.body.f_104204_) * 5.0F;
			this.right_arm.f_104200_ = -Mth.m_14089_(this.body.f_104204_) * 5.0F;
			this.left_arm.f_104202_ = -Mth.m_14031_(this.body.f_104204_) * 5.0F;
			this.left_arm.f_104200_ = Mth.m_14089_(this.body.f_104204_) * 5.0F;
			// Both arms turn with the body on the same axis, and the left arm also gets the body
			// value added to the field the walk swing wrote.
			this.right_arm.f_104204_ += this.body.f_104204_;
			this.left_arm.f_104204_ += this.body.f_104204_;
			this.left_arm.f_104203_ += this.body.f_104204_;
			// Eases the progress p into f1 = 1 - (1 - p)^4, so p = 0.5 gives 1 - 0.0625 = 0.9375
			// and p = 1 gives 1, making f1 rise quickly toward 1.
			f1 = 1.0F - this.f_102608_;
			f1 *= f1;
			f1 *= f1;
			f1 = 1.0F - f1;
			float f2 = Mth.m_14031_(f1 * (float)Math.PI);
			// f3 uses the head's current pitch minus 0.7, so where the head is looking changes how
			// far the arm comes down.
			float f3 = Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -(this.head.f_104203_ - 0.7F) * 0.75F;
			// attackArm is right_arm, so only the right arm is pitched down.
			attackArm.f_104203_ -= f2 * 1.2F + f3;
			// Together with the earlier add, the right arm ends up turned by three times the body
			// value on this axis, against once for the left arm.
			this.right_arm.f_104204_ += this.body.f_104204_ * 2.0F;
			this.right_arm.f_104205_ += Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -0.4F;
		}

	}

	/**
	 * Returns the part passed to the constructor, which m_6973_ uses to reach every part.
	 */
	public ModelPart m_142109_() {
		return this.root;
	}

	/**
	 * The arm argument is never read: items for either side go through right_arm and then
	 * rightItem, and finally shift by -0.5 on y.
	 */
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		this.right_arm.m_104299_(poseStack);
		this.rightItem.m_104299_(poseStack);
		poseStack.m_252880_(0.0F, -0.5F, 0.0F);
	}

	/**
	 * Returns the part that m_6973_ turns with netHeadYaw and headPitch.
	 */
	public ModelPart m_5585_() {
		return this.head;
	}
}
