/*
 * Draws persons exactly as PersonEntityRenderer does, then adds HornedLayer, built from this
 * renderer and context.m_174027_(). HornedLayer is added after every layer that constructor adds,
 * so it comes last in layer order.
 */
package net.jaltalix.otherworld.client.renderer;

import net.jaltalix.otherworld.client.layers.HornedLayer;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/** Persons of oni blood, Descendants and Oni, drawn with horns. */
@OnlyIn(Dist.CLIENT)
public class DescendantRenderer<T extends AbstractPerson> extends PersonEntityRenderer<T> {
    public DescendantRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.m_115326_(new HornedLayer<>(this, context.m_174027_()));
    }
}
