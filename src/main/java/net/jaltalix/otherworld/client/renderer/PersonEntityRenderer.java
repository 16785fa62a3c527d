/*
 * Renders persons on a ModelPerson baked from LAYER_LOCATION, whose mesh createBodyLayer takes
 * from PlayerModel.createMesh on a 64 by 64 texture. The constructor adds the six variant layers
 * first, then FairianEyesLayer, WearableBannerLayer and ItemInHandLayer; the last two get
 * context.m_234598_(). m_5478_ picks the base texture: BLANK when the race can have a variant, so
 * only the variant layers paint the body, or otherwise a path built from the race name and sex.
 * addVariantLayers is static and generic so that ZombifiedPersonEntityRenderer can add the same
 * six layers to its own model.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import net.jaltalix.otherworld.client.layers.FairianEyesLayer;
import net.jaltalix.otherworld.client.layers.WearableBannerLayer;
import net.jaltalix.otherworld.client.layers.variant.ClothingLayer;
import net.jaltalix.otherworld.client.layers.variant.EyeWhitesLayer;
import net.jaltalix.otherworld.client.layers.variant.EyesLayer;
import net.jaltalix.otherworld.client.layers.variant.FaceLayer;
import net.jaltalix.otherworld.client.layers.variant.HairLayer;
import net.jaltalix.otherworld.client.layers.variant.SkinLayer;
import net.jaltalix.otherworld.client.layers.variant.TextureLayer;
import net.jaltalix.otherworld.client.model.ModelPerson;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws persons on the player model. Races with variants are drawn by the variant layers over a
 * blank base texture; the others use one texture per race and sex.
 */
@OnlyIn(Dist.CLIENT)
public class PersonEntityRenderer<T extends AbstractPerson> extends MobRenderer<T, ModelPerson<T>> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "person"), "main");
    /**
     * Folder prefix that m_5478_ joins with the lower-cased race name and a sex suffix.
     */
    private static final String location = "textures/entity/person/";

    public PersonEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelPerson<>(context.m_174023_(LAYER_LOCATION), false), 0.5F);
        // The variant layers go in before the others, so they come first in layer order.
        addVariantLayers(this);
        this.m_115326_(new FairianEyesLayer<>(this));
        this.m_115326_(new WearableBannerLayer<>(this, context.m_234598_()));
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    /**
     * Adds the variant layers, in the order they are drawn.
     */
    public static <E extends LivingEntity, M extends PlayerModel<E>> void addVariantLayers(LivingEntityRenderer<E, M> renderer) {
        // Skin comes first and clothing last, so each later layer lands on top of the earlier
        // ones; reordering these lines changes what covers what.
        renderer.m_115326_(new SkinLayer<>(renderer));
        renderer.m_115326_(new FaceLayer<>(renderer));
        renderer.m_115326_(new EyeWhitesLayer<>(renderer));
        renderer.m_115326_(new EyesLayer<>(renderer));
        renderer.m_115326_(new HairLayer<>(renderer));
        renderer.m_115326_(new ClothingLayer<>(renderer));
    }

    public static LayerDefinition createBodyLayer() {
        // ZombifiedPersonEntityRenderer builds its layer the same way, so both renderers share the
        // 64 by 64 player mesh.
        return LayerDefinition.m_171565_(PlayerModel.createMesh(CubeDeformation.f_171458_, false), 64, 64);
    }

    @Override
    public ResourceLocation m_5478_(T person) {
        if (person.canHaveVariant()) return TextureLayer.BLANK;
        // Example: a race named ROSEIAN with isMale() false gives
        // otherworld:textures/entity/person/roseian_female.png. Locale.ROOT keeps the lower-casing
        // the same on every system locale.
        return new ResourceLocation("otherworld", location + person.getRace().name().toLowerCase(Locale.ROOT) + (person.isMale() ? "_male.png" : "_female.png"));
    }

    /**
     * Children are drawn at half size.
     */
    @Override
    protected void m_7546_(T person, PoseStack stack, float partialTick) {
        if (person.m_6162_()) stack.m_85841_(0.5F, 0.5F, 0.5F);
    }
}
