/*
 * Chooses the base texture for zombified descendants and adds a HornedLayer built from the
 * context's model set. The texture is picked in order: entities that can have a variant get
 * TextureLayer.BLANK, mixed-race ones get a path built from race, age and sex, and all others
 * defer to ZombifiedPersonEntityRenderer.
 */
package net.jaltalix.otherworld.client.renderer;

import java.util.Locale;

import net.jaltalix.otherworld.client.layers.HornedLayer;
import net.jaltalix.otherworld.client.layers.variant.TextureLayer;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedDescendant;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ZombifiedDescendantRenderer extends ZombifiedPersonEntityRenderer<ZombifiedDescendant> {
    private static final String location = "textures/entity/zombie/";

    public ZombifiedDescendantRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.m_115326_(new HornedLayer<>(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(ZombifiedDescendant person) {
        if(person.canHaveVariant()) return TextureLayer.BLANK;
        String sexSuffix = person.isMale() ? "male.png" : "female.png";
        if(person.isMixedRace()) {
            // Only babies that are male or FAIRIAN get a baby texture. A male baby FAIRIAN
            // resolves to textures/entity/zombie/fairian_baby_male.png, while a female baby of
            // another race uses the adult path. Lowercasing with Locale.ROOT keeps the path
            // independent of the default locale.
            if (person.m_6162_() && (person.getRace() == IRaces.Race.FAIRIAN || person.isMale())) {
                return new ResourceLocation("otherworld", location + person.getRace().name().toLowerCase(Locale.ROOT)+"_baby_" + sexSuffix);
            }
            return new ResourceLocation("otherworld", location + person.getRace().name().toLowerCase(Locale.ROOT)+"_" + sexSuffix);
        }
        return super.m_5478_(person);
    }
}
