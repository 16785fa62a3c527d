/*
 * Renders zombified fairies as zombified persons, with a FairieWingsLayer added on top.
 */
package net.jaltalix.otherworld.client.renderer;

import net.jaltalix.otherworld.client.layers.FairieWingsLayer;
import net.jaltalix.otherworld.client.model.layers.OniHorns;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedFairie;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ZombifiedFairieRenderer extends ZombifiedPersonEntityRenderer<ZombifiedFairie> {
    public ZombifiedFairieRenderer(EntityRendererProvider.Context context) {
        super(context);
        context.m_174023_(OniHorns.LAYER_LOCATION);
        // The wings layer is added after the superclass constructor has set up the person model
        // and its layers, so it draws over them.
        this.m_115326_(new FairieWingsLayer<>(this, context.m_174027_()));
    }
}
