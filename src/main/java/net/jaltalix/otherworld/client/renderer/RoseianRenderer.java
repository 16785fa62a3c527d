/*
 * Renders Roseian NPCs with the shared person renderer and adds a RoseianGlowLayer after the
 * superclass constructor's layers, so the glow is drawn after them.
 */
package net.jaltalix.otherworld.client.renderer;

import net.jaltalix.otherworld.client.layers.RoseianGlowLayer;
import net.jaltalix.otherworld.common.entity.npcs.Roseian;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RoseianRenderer extends PersonEntityRenderer<Roseian> {
    public RoseianRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.m_115326_(new RoseianGlowLayer<>(this));
    }
}
