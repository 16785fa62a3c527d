/*
 * Draws the ice cube with the vanilla SlimeModel baked from ICE_CUBE_LAYER, plus an
 * IceCubeOuterLayer built from this renderer and context.m_174027_(). Everything size-dependent
 * reads entity.m_33632_(). m_7392_ sets f_114477_ from it before each call to the superclass, and
 * m_7546_ combines it with the interpolated squish into a non-uniform pose scale.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.layers.IceCubeOuterLayer;
import net.jaltalix.otherworld.common.entity.IceCube;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCubeRenderer<T extends IceCube> extends MobRenderer<T, SlimeModel<T>> {
    public static final ModelLayerLocation ICE_CUBE_LAYER = new ModelLayerLocation(new ResourceLocation("otherworld", "ice_cube"), "main");
    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/animal/ice_cube.png");

    public IceCubeRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel<>(context.m_174023_(ICE_CUBE_LAYER)), 0.25F);
        this.m_115326_(new IceCubeOuterLayer<>(this, context.m_174027_()));
    }

    public ResourceLocation m_5478_(T entity) {
        return TEXTURE;
    }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        // This is recomputed on every call before super.m_7392_, so it tracks the current size:
        // size 4 gives 1.0F, and size 1 gives 0.25F.
        this.f_114477_ = 0.25F * entity.m_33632_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
        // squash and stretch the cube by its interpolated squish, scaled by size
        int size = entity.m_33632_();
        // The interpolated value from f_33585_ and f_33584_ is divided by size * 0.5 + 1, so
        // larger cubes deform less: a raw 2 becomes 1 at size 2 but about 0.67 at size 4.
        float squish = Mth.m_14179_(partialTick, entity.f_33585_, entity.f_33584_) / (size * 0.5F + 1.0F);
        // Squish 0 gives 1, squish 1 gives 0.5, and a negative squish above -1 gives values over
        // 1: at -0.5 the width doubles while the height halves.
        float widthScale = 1.0F / (squish + 1.0F);
        // Width and depth scale by widthScale, height by its inverse. At size 2, squish 1 gives 1, 4,
        // 1, and squish 0 gives an even cube of 2.
        poseStack.m_85841_(widthScale * size, 1.0F / widthScale * size, widthScale * size);
    }
}
