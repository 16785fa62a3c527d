/*
 * Defines a large yeti model whose poses come from keyframe data rather than from per-frame
 * arithmetic. createBodyLayer builds six named parts on a 256 by 256 texture, and the constructor
 * fetches them by those names. m_6973_ first runs one per-part call over the whole tree, then
 * applies six animations from YetiAnimations, each keyed by a state field read from the entity.
 * Unlike the golem and zombie models, the head angles and limb swing arguments go unused; only
 * ageInTicks reaches the animations.
 */
package net.jaltalix.otherworld.client.model;

import net.jaltalix.otherworld.client.animation.YetiAnimations;
import net.jaltalix.otherworld.common.entity.Yeti;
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

@OnlyIn(Dist.CLIENT)
public class ModelYeti<T extends Yeti> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "yeti"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart right_leg;
	private final ModelPart left_leg;
	private final ModelPart right_arm;
	private final ModelPart left_arm;

	/**
	 * Every name read here must match one created in createBodyLayer; all six parts hang directly
	 * off the root, so no nested lookups are needed.
	 */
	public ModelYeti(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Two of the head's cubes, the 39 by 27 one and the 18 by 12 one, have a depth of 0, so
		// they render as flat planes rather than boxes; head and body share the pivot (0, -24, 0)
		// and the same tilt value of 0.0873, so they start aligned.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-9.5F, -18.0F, -8.0F, 19.0F, 18.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-19.5F, -28.0F, 0.0F, 39.0F, 27.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(106, 24).m_171488_(-9.0F, -5.0F, -10.0F, 18.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(8, 27).m_171488_(-8.0F, -6.0F, -10.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 27).m_171488_(5.0F, -6.0F, -10.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 109).m_171488_(-9.0F, 0.0F, -7.0F, 18.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 61).m_171488_(-10.0F, 1.0F, -5.0F, 20.0F, 14.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 61).m_171488_(-9.0F, 13.0F, -4.0F, 18.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 103).m_171488_(-8.0F, 0.0F, -4.0F, 16.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// The legs pivot at y 0, x -5 and 5, z 2, below the head and body at -24 and the arms at
		// -19; the arm pivots are not symmetric, with the right arm at x -11 and the left at 12.
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 106).m_171488_(-4.0F, 1.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 0).m_171488_(-5.0F, 9.0F, -4.0F, 9.0F, 15.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 0.0F, 2.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(110, 113).m_171488_(-4.0F, 1.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(102, 42).m_171488_(-4.0F, 9.0F, -4.0F, 9.0F, 15.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 0.0F, 2.0F));

		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(90, 81).m_171488_(-8.0F, 8.0F, -4.0F, 10.0F, 20.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 84).m_171488_(-8.0F, -4.0F, -5.0F, 11.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-11.0F, -19.0F, 0.0F));

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(70, 19).m_171488_(-3.0F, 3.0F, -4.0F, 10.0F, 24.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 81).m_171488_(-4.0F, -4.0F, -5.0F, 11.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(12.0F, -19.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part goes through the same per-part call before any animation runs, so all six
		// calls below act after it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// All six calls run every frame in this order, each with the same ageInTicks; the entity
		// field passed in decides which ones move the parts, and TRANSITION_IDLE is paired with
		// crawl_transition.
		this.m_233381_(entity.IDLE, YetiAnimations.idle, ageInTicks);
		this.m_233381_(entity.WALK, YetiAnimations.walk, ageInTicks);
		this.m_233381_(entity.RUN, YetiAnimations.run, ageInTicks);
		this.m_233381_(entity.STAND, YetiAnimations.stand_idle, ageInTicks);
		this.m_233381_(entity.TRANSITION_STAND, YetiAnimations.stand_transition, ageInTicks);
		this.m_233381_(entity.TRANSITION_IDLE, YetiAnimations.crawl_transition, ageInTicks);
	}

	/**
	 * Returns the root passed to the constructor, which m_6973_ uses to reach every part.
	 */
	public ModelPart m_142109_() {
		return this.root;
	}
}
