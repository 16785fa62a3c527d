/*
 * Renders zombified persons much like PersonEntityRenderer, but on a ModelZombifiedPerson baked
 * from this class's own LAYER_LOCATION. It reuses PersonEntityRenderer.addVariantLayers so the six
 * variant layers come first, then adds only ItemInHandLayer, with no eyes or banner layer. The
 * base texture is BLANK for races with variants and otherwise comes from the zombie texture
 * folder.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import net.jaltalix.otherworld.client.layers.variant.TextureLayer;
import net.jaltalix.otherworld.client.model.ModelZombifiedPerson;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws zombified persons on the player model, with the same variant layers as living persons;
 * races without variants use one zombie texture per race and sex.
 */
@OnlyIn(Dist.CLIENT)
public class ZombifiedPersonEntityRenderer<T extends ZombifiedPerson> extends MobRenderer<T, ModelZombifiedPerson<T>> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("otherworld", "zombified_person"), "main");
    /**
     * This folder differs from the person folder, so the zombie and living textures of a race are
     * separate files.
     */
    private static final String location = "textures/entity/zombie/";

    public ZombifiedPersonEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelZombifiedPerson<>(context.m_174023_(LAYER_LOCATION), false), 0.5F);
        PersonEntityRenderer.addVariantLayers(this);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(PlayerModel.createMesh(CubeDeformation.f_171458_, false), 64, 64);
    }

    @Override
    public ResourceLocation m_5478_(T person) {
        // Variant races start from the blank texture and get their whole look from the variant
        // layers.
        if (person.canHaveVariant()) return TextureLayer.BLANK;
        // Example: a race named GHOUL with isMale() true gives
        // otherworld:textures/entity/zombie/ghoul_male.png.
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
