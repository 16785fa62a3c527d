/*
 * Draws the rose quartz golem on the client with a ModelRoseQuartzGolem baked from its layer
 * location and one fixed base texture. The constructor adds two layers on top: an EyesLayer for
 * the emissive glow texture and an ItemInHandLayer for held items. Every golem is shrunk uniformly
 * to 0.65 before rendering.
 */
package net.jaltalix.otherworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.client.model.ModelRoseQuartzGolem;
import net.jaltalix.otherworld.common.entity.RoseQuartzGolem;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RoseQuartzGolemRenderer<T extends RoseQuartzGolem> extends MobRenderer<T, ModelRoseQuartzGolem<T>> {

    protected static final ResourceLocation TEXTURE = new ResourceLocation("otherworld", "textures/entity/animal/rose_quartz_golem.png");
    protected static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("otherworld", "textures/entity/glow/rose_quartz_golem_emissive.png");

    public RoseQuartzGolemRenderer(EntityRendererProvider.Context context) {
        // The 0.5f handed to MobRenderer is the shadow radius.
        super(context, new ModelRoseQuartzGolem<>(context.m_174023_(ModelRoseQuartzGolem.LAYER_LOCATION)), 0.5f);
        this.m_115326_(new EyesLayer<T, ModelRoseQuartzGolem<T>>(this) {
            // The glow pass overrides m_5708_ so that its render type is built from GLOW_TEXTURE,
            // and the emissive map is drawn as a second pass over the base model.
            @Override
            public RenderType m_5708_() { return RenderType.m_110488_(RoseQuartzGolemRenderer.GLOW_TEXTURE); }
        });
        // The held-item renderer taken from the context draws whatever the golem holds.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    /**
     * Every golem gets the same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(T rose) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(T rose, PoseStack stack, float partialTick) {
        stack.m_85841_(0.65f, 0.65f, 0.65f);
    }
}
