/*
 * Draws an untinted eye-whites texture over a player-shaped model for players, persons and
 * zombified persons. getTexture reads the face value from the entity's variation and looks it up
 * in a table keyed by that number. renderTexture binds the result and draws the parent model with
 * white colour and full alpha.
 */
package net.jaltalix.otherworld.client.layers.variant;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EyeWhitesLayer<T extends LivingEntity, M extends PlayerModel<T>> extends TextureLayer<T, M> {

    private static final String path = "textures/entity/variants/";
    /**
     * Only face 0 has an entry, so any other face value makes these lookups return null from
     * Map.get.
     */
    private static final Map<Integer, ResourceLocation> TEXTURES = Map.of(
            0, ResourceLocation.m_214293_("otherworld", path + "eyewhites_0.png")
    );

    public EyeWhitesLayer(RenderLayerParent<T, M> layerParent) {
        super(layerParent);
    }

    @Override
    public void renderTexture(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity,
                              float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
                              float headPitch) {
        VertexConsumer consumer = multiBufferSource.m_6299_(RenderType.m_110458_(getTexture(entity)));
        this.m_117386_().m_7695_(poseStack, consumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation getTexture(T entity) {
        // The choice follows the face value, not a separate eye-whites value, so this layer
        // changes only when the face changes.
        if(entity instanceof Player player) {
            return TEXTURES.get(PowerUtils.accessPlayerCharacter(player).getVariation().getFace());
        }
        else if(entity instanceof AbstractPerson person) {
            return TEXTURES.get(person.getVariation().getFace());
        }
        else if(entity instanceof ZombifiedPerson zombie) {
            return TEXTURES.get(zombie.getVariation().getFace());
        }
        // Entities that match none of the branches get the face 0 texture.
        return TEXTURES.get(0);
    }
}
