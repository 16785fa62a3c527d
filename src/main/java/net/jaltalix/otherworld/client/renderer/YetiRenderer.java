/*
 * Renders the yeti on the client with ModelYeti, a single base texture and an EyesLayer that draws
 * the emissive map over it. Size is set in m_7546_, which shrinks every yeti to 0.65 and shrinks
 * those for which m_6162_ is true further still.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.model.ModelYeti;
import net.jaltalix.otherworld.common.entity.Yeti;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class YetiRenderer<T extends Yeti> extends MobRenderer<T, ModelYeti<T>> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/animal/yeti.png");
    protected static final ResourceLocation EMISSIVE = new ResourceLocation("otherworld", "textures/entity/glow/yeti_emissive.png");

    public YetiRenderer(EntityRendererProvider.Context context) {
        // 0.7F is the shadow radius passed to MobRenderer.
        super(context, new ModelYeti<>(context.m_174023_(ModelYeti.LAYER_LOCATION)), 0.7F);

        // The eyes layer overrides m_5708_ with a render type built from EMISSIVE, so only that
        // texture is drawn in the glow pass.
        this.m_115326_(new EyesLayer<T, ModelYeti<T>>(this) {
            @Override
            public RenderType m_5708_() {
                return RenderType.m_110488_(YetiRenderer.EMISSIVE);
            }
        });
    }

    public ResourceLocation m_5478_(T yeti) {
        return TEXTURE;
    }

    protected void m_7546_(T yeti, PoseStack stack, float partialTick) {
        stack.m_85841_(0.65F, 0.65F, 0.65F);
        // The two scale calls multiply, so a yeti for which m_6162_ is true ends at 0.65 × 0.5 =
        // 0.325 of model size. Otherwise the superclass scaling runs after the 0.65 step.
        if (yeti.m_6162_()) {
            stack.m_85841_(0.5f, 0.5f, 0.5f);
        } else {
            super.m_7546_(yeti, stack, partialTick);
        }
    }
}
