package net.jaltalix.otherworld.client.renderer;

import net.jaltalix.otherworld.client.layers.HornedLayer;
import net.jaltalix.otherworld.common.entity.npcs.Descendant;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DescendantRenderer extends PersonEntityRenderer<Descendant> {
    public DescendantRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.m_115326_(new HornedLayer<>(this, context.m_174027_()));
    }
}
