/*
 * Draws the face texture, chosen by sex and face value and tinted by skin colour. getTexture puts
 * male_ or female_ in front of the face value, so face 0 gives male_0 or female_0. renderTexture
 * turns the skin value into three colour factors and passes them to m_7695_ with full alpha.
 */
package net.jaltalix.otherworld.client.layers.variant;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.jaltalix.otherworld.common.IVariant;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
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
public class FaceLayer<T extends LivingEntity, M extends PlayerModel<T>> extends TextureLayer<T, M> {

    private static final String path = "textures/entity/variants/";
    /**
     * Each sex has only face 0. A face value of 1 forms male_1 or female_1, which has no entry, so
     * Map.get returns null.
     */
    public static final Map<String, ResourceLocation> TEXTURES = Map.of(
            "male_0", ResourceLocation.m_214293_("otherworld", path + "male_face_0.png"),
            "female_0", ResourceLocation.m_214293_("otherworld", path + "female_face_0.png")
    );

    public FaceLayer(RenderLayerParent<T, M> layerParent) {
        super(layerParent);
    }

    @Override
    public void renderTexture(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity,
                              float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
                              float headPitch) {
        VertexConsumer consumer = multiBufferSource.m_6299_(RenderType.m_110458_(getTexture(entity)));
        // The factors stay at zero when the entity is neither IVariant nor Player.
        float[] colors = new float[3];
        if(entity instanceof  IVariant variant) {
            colors = CharacterVariation.getTextureColors(variant.getVariation().getSkin());
        }
        // This runs after the IVariant check without an else, so for a Player the player's skin
        // colour wins.
        if(entity instanceof Player player) {
            colors = CharacterVariation.getTextureColors(PowerUtils.accessPlayerCharacter(player).getVariation().getSkin());
        }
        this.m_117386_().m_7695_(poseStack, consumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), colors[0], colors[1], colors[2], 1.0F);
    }

    @Override
    public ResourceLocation getTexture(T entity) {
        if(entity instanceof Player player) {
            PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
            // Unlike the clothing and hair keys, this key has no race or child part, so every race
            // and age shares the two face textures.
            return TEXTURES.get((character.isMale() ? "male_" : "female_") + character.getVariation().getFace());
        }
        else if(entity instanceof AbstractPerson character) {
            return TEXTURES.get((character.isMale() ? "male_" : "female_") + character.getVariation().getFace());
        }
        else if(entity instanceof ZombifiedPerson zombie) {
            return TEXTURES.get((zombie.isMale() ? "male_" : "female_") + zombie.getVariation().getFace());
        }
        // Entities that match no branch get the male face 0 texture.
        return TEXTURES.get("male_0");
    }
}
