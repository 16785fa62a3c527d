/*
 * Draws a tinted skin texture over player-shaped models. getTexture picks one of six textures from
 * the entity's sex, the m_6162_ flag and, for client players, the string returned by m_108564_.
 * renderTexture renders the model with that texture and with three colour values derived from the
 * entity's variation skin. It is only reached through TextureLayer.m_6494_, which calls
 * renderTexture only after shouldRender passes, so the entity has already been checked there.
 */
package net.jaltalix.otherworld.client.layers.variant;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.jaltalix.otherworld.common.IVariant;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.jaltalix.otherworld.common.player.IOtherworldPlayer;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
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
public class SkinLayer <T extends LivingEntity, M extends PlayerModel<T>> extends TextureLayer<T, M> {
    /**
     * The six textures differ by sex, slim or wide arms, and child size. There is no slim child
     * texture, so getTexture never gives a slim-armed child a child-sized skin.
     */
    public static final ResourceLocation SKIN_MALE_WIDE = ResourceLocation.m_214293_("otherworld", "textures/entity/variants/skin_male_wide.png");
    public static final ResourceLocation SKIN_FEMALE_WIDE = ResourceLocation.m_214293_("otherworld", "textures/entity/variants/skin_female_wide.png");
    public static final ResourceLocation SKIN_MALE_SLIM = ResourceLocation.m_214293_("otherworld", "textures/entity/variants/skin_male_slim.png");
    public static final ResourceLocation SKIN_FEMALE_SLIM = ResourceLocation.m_214293_("otherworld", "textures/entity/variants/skin_female_slim.png");
    public static final ResourceLocation SKIN_MALE_CHILD_WIDE = ResourceLocation.m_214293_("otherworld", "textures/entity/variants/skin_male_child_wide.png");
    public static final ResourceLocation SKIN_FEMALE_CHILD_WIDE = ResourceLocation.m_214293_("otherworld", "textures/entity/variants/skin_female_child_wide.png");

    public SkinLayer(RenderLayerParent<T, M> layerParent) {
        super(layerParent);
    }

    @Override
    public void renderTexture(PoseStack poseStack, MultiBufferSource multiBufferSource, int pPackedLight, T entity,
                              float walkAnimationPosition, float pWalkAnimationSpeed, float pPartialTick, float pAgeInTicks,
                              float pNetHeadYaw, float pHeadPitch) {

        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110458_(this.getTexture(entity)));
        // Starts as three zeros, and those zeros are what reach the model if the entity is neither
        // an IVariant nor a Player.
        float[] colors = new float[3];
        if (entity instanceof IVariant variant) {
            colors = CharacterVariation.getTextureColors(variant.getVariation().getSkin());
        }
        // Checked after IVariant, so for an entity that is both, the player character's skin
        // colours replace the variant's.
        if (entity instanceof Player player) {
            colors = CharacterVariation.getTextureColors(PowerUtils.accessPlayerCharacter(player).getVariation().getSkin());
        }

        // The three colour values are passed in index order 0, 1, 2, followed by a constant 1.0F,
        // and the texture comes from getTexture for this same entity.
        this.m_117386_().m_7695_(poseStack, vertexConsumer, pPackedLight,
                LivingEntityRenderer.m_115338_(entity, 0.0F),
                colors[0], colors[1], colors[2], 1.0F);
    }

    @Override
    public ResourceLocation getTexture(T entity) {
        // Client players are checked first. A model string equal to "slim" selects the slim pair
        // regardless of the m_6162_ flag, and any other string counts as wide. Example: a female
        // character whose player reports "slim" gets SKIN_FEMALE_SLIM even as a child, while the
        // same child with any other string gets SKIN_FEMALE_CHILD_WIDE.
        if (entity instanceof AbstractClientPlayer player) {
            boolean wide = !player.m_108564_().equals("slim");
            // The character is rebuilt from the player's stored tag on every call, and only its
            // isMale result is used here.
            PlayerCharacter character = PlayerCharacter.load(((IOtherworldPlayer) player).getPlayerCharacterTag());
            if (wide ){
                if (player.m_6162_()) // isBaby
                    return character.isMale() ? SKIN_MALE_CHILD_WIDE : SKIN_FEMALE_CHILD_WIDE;
                else return character.isMale() ? SKIN_MALE_WIDE : SKIN_FEMALE_WIDE;
            } else {
                return character.isMale() ? SKIN_MALE_SLIM : SKIN_FEMALE_SLIM;
            }
        } else if (entity instanceof AbstractPerson character) {
            // Non-player people always use wide textures. The outer choice is sex and the inner
            // one is the m_6162_ flag.
            return character.isMale() ? character.m_6162_() ? SKIN_MALE_CHILD_WIDE : SKIN_MALE_WIDE
                    : character.m_6162_() ? SKIN_FEMALE_CHILD_WIDE : SKIN_FEMALE_WIDE;
        } else if (entity instanceof ZombifiedPerson zombie) {
            // Same selection as for AbstractPerson, applied to zombified people.
            return zombie.isMale() ? zombie.m_6162_() ? SKIN_MALE_CHILD_WIDE : SKIN_MALE_WIDE
                    : zombie.m_6162_() ? SKIN_FEMALE_CHILD_WIDE : SKIN_FEMALE_WIDE;
        } else {
            // Any other entity falls back to the adult male wide texture.
            return SKIN_MALE_WIDE;
        }
    }
}
