/*
 * Base render layer that gates drawing of a texture over a PlayerModel. The overridden RenderLayer
 * method m_6494_ asks shouldRender and, only when it returns true, hands every argument to the
 * subclass's renderTexture. Subclasses also supply getTexture to choose the texture per entity.
 */
package net.jaltalix.otherworld.client.layers.variant;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class TextureLayer <T extends LivingEntity, M extends PlayerModel<T>> extends RenderLayer<T, M> {
    public static final ResourceLocation BLANK = new ResourceLocation("otherworld", "textures/entity/layers/blank64.png");

    public TextureLayer(RenderLayerParent<T, M> layerParent) { super(layerParent); }

    @Override
    public void m_6494_(PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight, T entity,
                        float walkAnimationPosition, float pWalkAnimationSpeed, float pPartialTick, float pAgeInTicks,
                        float pNetHeadYaw, float pHeadPitch) {

        // All ten arguments are forwarded unchanged and in their original order.
        if (shouldRender(entity))
            renderTexture(pMatrixStack, pBuffer, pPackedLight, entity, walkAnimationPosition,
                    pWalkAnimationSpeed, pPartialTick, pAgeInTicks, pNetHeadYaw, pHeadPitch);
    }

    public boolean shouldRender(T entity) {
        // Players need three things: the client config flag useCharacterTextures turned on,
        // m_20145_ returning false, and a player character that reports canHaveVariant. The config
        // flag is checked first, so the player character is not accessed while the flag is off.
        if (entity instanceof Player player) {
            return OtherworldConfigs.CLIENT.useCharacterTextures.get()
                    && !player.m_20145_() && PowerUtils.accessPlayerCharacter(player).canHaveVariant();
        } else {
            // Any non-player entity reaching this layer must implement IRaces, because it is cast
            // without a check and the cast throws otherwise.
            return !entity.m_20145_() && ((IRaces) entity).canHaveVariant();
        }
    }

    /**
     * Called only from m_6494_, after shouldRender has returned true for the same entity.
     */
    public abstract void renderTexture(PoseStack poseStack, MultiBufferSource multiBufferSource, int pPackedLight, T entity,
                                       float walkAnimationPosition, float pWalkAnimationSpeed, float pPartialTick, float pAgeInTicks,
                                       float pNetHeadYaw, float pHeadPitch);

    public abstract ResourceLocation getTexture(T entity);
}
