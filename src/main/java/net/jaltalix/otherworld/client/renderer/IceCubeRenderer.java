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
        // This shadow radius only applies until the first render, which replaces it from the
        // cube's size.
        super(context, new SlimeModel<>(context.m_174023_(ICE_CUBE_LAYER)), 0.25F);
        this.m_115326_(new IceCubeOuterLayer<>(this, context.m_174027_()));
    }

    public ResourceLocation m_5478_(T p_115829_) {
        return TEXTURE;
    }

    public void m_7392_(T p_115831_, float p_115832_, float p_115833_, com.mojang.blaze3d.vertex.PoseStack p_115834_, MultiBufferSource p_115835_, int p_115836_) {
        // Shadow radius tracks the current size each frame, e.g. size 4 gives 1.0.
        this.f_114477_ = 0.25F * (float)p_115831_.m_33632_();
        super.m_7392_(p_115831_, p_115832_, p_115833_, p_115834_, p_115835_, p_115836_);
    }

    protected void m_7546_(T p_115838_, PoseStack p_115839_, float p_115840_) {
        // squash and stretch the cube by its interpolated squish, scaled by size
        int i = p_115838_.m_33632_();
        // Interpolates from f_33585_ to f_33584_ by partial tick, then damps larger cubes: size 2
        // divides by 2, size 4 by 3.
        float f = Mth.m_14179_(p_115840_, p_115838_.f_33585_, p_115838_.f_33584_) / ((float)i * 0.5F + 1.0F);
        float f1 = 1.0F / (f + 1.0F);
        // Width and depth scale by f1, height by its inverse. At size 2, f of 1 gives 1, 4, 1, and
        // f of 0 gives an even cube of 2.
        p_115839_.m_85841_(f1 * (float)i, 1.0F / f1 * (float)i, f1 * (float)i);
    }
}
