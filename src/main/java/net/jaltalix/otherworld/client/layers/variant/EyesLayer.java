/*
 * Draws the iris texture over a player-shaped model, tinted by the entity's eye colour. getTexture
 * chooses the texture by face value. renderTexture separately turns the eye value into colour
 * factors through CharacterVariation.getTextureColors and passes them as red, green and blue with
 * full alpha.
 */
package net.jaltalix.otherworld.client.layers.variant;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.jaltalix.otherworld.common.IVariant;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.jaltalix.otherworld.common.player.IOtherworldPlayer;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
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
public class EyesLayer<T extends LivingEntity, M extends PlayerModel<T>> extends TextureLayer<T, M> {

    private static final String path = "textures/entity/variants/";
    /**
     * Only face 0 has an eye texture, so other face values look up null.
     */
    private static final Map<Integer, ResourceLocation> TEXTURES = Map.of(
        0, ResourceLocation.m_214293_("otherworld", path + "eyes_0.png")
    );

    public EyesLayer(RenderLayerParent<T, M> layerParent) {
        super(layerParent);
    }

    @Override
    public void renderTexture(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity,
                              float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
                              float headPitch) {
        VertexConsumer consumer = multiBufferSource.m_6299_(RenderType.m_110458_(getTexture(entity)));
        // Starts as three zeros, so an entity that is neither IVariant nor Player gets zero red,
        // green and blue factors.
        float[] colors = new float[3];
        if(entity instanceof IVariant variant) {
            colors = CharacterVariation.getTextureColors(variant.getVariation().getEyes());
        }
        // This check runs after the IVariant check and is not an else, so for a Player the player
        // character's eye colour replaces any IVariant value.
        if(entity instanceof Player player) {
            colors = CharacterVariation.getTextureColors(PowerUtils.accessPlayerCharacter(player).getVariation().getEyes());
        }
        // Reads indices 0 to 2, so getTextureColors must return at least three values.
        this.m_117386_().m_7695_(poseStack, consumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), colors[0], colors[1], colors[2], 1.0F);
    }

    @Override
    public ResourceLocation getTexture(T entity) {
        if(entity instanceof Player player) {
            // Rebuilds the character from the player's stored tag on every call through the
            // IOtherworldPlayer cast, not through PowerUtils as the colour step does. The cast
            // requires the player to implement IOtherworldPlayer.
            PlayerCharacter character = PlayerCharacter.load(((IOtherworldPlayer)player).getPlayerCharacterTag());
            return TEXTURES.get(character.getVariation().getFace());
        }
        else if(entity instanceof AbstractPerson person) {
            return TEXTURES.get(person.getVariation().getFace());
        }
        else if(entity instanceof ZombifiedPerson zombie) {
            return TEXTURES.get(zombie.getVariation().getFace());
        }
        return TEXTURES.get(0);
    }
}
