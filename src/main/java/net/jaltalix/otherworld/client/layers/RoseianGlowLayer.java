/*
 * Overlays a glow texture on Roseian NPCs and players. getRenderType picks one of six prebuilt
 * render types by m_6162_, sex, soldier status and, for players, the skin model string. m_6494_
 * first filters players by two client config switches and then draws the parent model with the
 * chosen type. A null type skips the draw.
 */
package net.jaltalix.otherworld.client.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RoseianGlowLayer<T extends LivingEntity, M extends PlayerModel<T>> extends EyesLayer<T, M> {
    /**
     * All six are built once when the class loads and are shared by every instance.
     */
    private static final RenderType ROSEIAN_FEMALE = RenderType.m_110488_(new ResourceLocation("otherworld","textures/entity/glow/roseian_female.png"));
    private static final RenderType ROSEIAN_FEMALE_BABY = RenderType.m_110488_(new ResourceLocation("otherworld","textures/entity/glow/roseian_baby_female.png"));
    private static final RenderType ROSEIAN_MALE = RenderType.m_110488_(new ResourceLocation("otherworld","textures/entity/glow/roseian_male.png"));
    private static final RenderType ROSEIAN_MALE_BABY = RenderType.m_110488_(new ResourceLocation("otherworld","textures/entity/glow/roseian_baby_male.png"));
    private static final RenderType ROSEIAN_MALE_SLIM = RenderType.m_110488_(new ResourceLocation("otherworld","textures/entity/glow/roseian_male_slim.png"));
    private static final RenderType ROSEIAN_MALE_OUTER_HAIR = RenderType.m_110488_(new ResourceLocation("otherworld","textures/entity/glow/roseian_male_outer_hair.png"));

    public RoseianGlowLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Non-players always pass. Players pass only when renderLayersOnPlayer and
        // useCharacterTextures are both true.
        if (!(entity instanceof Player)
                || (OtherworldConfigs.CLIENT.renderLayersOnPlayer.get() && OtherworldConfigs.CLIENT.useCharacterTextures.get())) {
            RenderType renderType = getRenderType(entity);
            // Null here means a non-Roseian entity, or one of any other type.
            if (renderType != null && !entity.m_20145_()) {
                VertexConsumer vertexconsumer = bufferSource.m_6299_(renderType);
                // Uses the same fixed -350 light, m_115338_ overlay and full colour as the eyes
                // layer.
                this.m_117386_().m_7695_(poseStack, vertexconsumer, -350, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public RenderType m_5708_() {
        // A fixed value. The m_6494_ here does not read it and takes the texture from
        // getRenderType instead.
        return ROSEIAN_MALE;
    }

    /**
     * Checks the AbstractPerson branch first, then AbstractClientPlayer through its
     * PlayerCharacter. Everything else gets null.
     */
    public static RenderType getRenderType(LivingEntity entity) {
        if (entity instanceof AbstractPerson person && person.isRoseian()) {
            if (person.m_6162_()) {
                return person.isMale() ? ROSEIAN_MALE_BABY : ROSEIAN_FEMALE_BABY;
            } else {
                // Example: an adult male soldier gets ROSEIAN_MALE and an adult male non-soldier
                // gets ROSEIAN_MALE_OUTER_HAIR. Adult females get ROSEIAN_FEMALE whether or not
                // they are soldiers.
                return person.isMale() ? (person.isSoldier() ? ROSEIAN_MALE : ROSEIAN_MALE_OUTER_HAIR) : ROSEIAN_FEMALE;
            }
        } else if (entity instanceof AbstractClientPlayer player) {
            PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
            if (character.isRoseian()) {
                if (player.m_6162_()) {
                    return character.isMale() ? ROSEIAN_MALE_BABY : ROSEIAN_FEMALE_BABY;
                } else {
                    // The slim check applies only to adult males, so a slim female still gets
                    // ROSEIAN_FEMALE. No player path returns ROSEIAN_MALE.
                    if (player.m_108564_().equals("slim") && character.isMale()) {
                        return ROSEIAN_MALE_SLIM;
                    }
                    return character.isMale() ? ROSEIAN_MALE_OUTER_HAIR : ROSEIAN_FEMALE;
                }
            }
        }
        return null;
    }
}
