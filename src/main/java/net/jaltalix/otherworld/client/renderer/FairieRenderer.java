/*
 * Draws fairies as PersonEntityRenderer does and adds FairieWingsLayer, built with
 * context.m_174027_(), after every layer that constructor adds, so the wings come last in layer
 * order.
 */
package net.jaltalix.otherworld.client.renderer;

import net.jaltalix.otherworld.client.layers.FairieWingsLayer;
import net.jaltalix.otherworld.common.entity.npcs.Fairie;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FairieRenderer extends PersonEntityRenderer<Fairie> {
    public FairieRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.m_115326_(new FairieWingsLayer<>(this, context.m_174027_()));
    }
}
