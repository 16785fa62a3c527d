/*
 * Renders a block model on a Crystling, placed by the parent model's part transforms, and draws
 * nothing while m_6162_ holds. The block comes from getHeadBlock and its baked model from the
 * stored dispatcher. renderCrystal then picks between drawing into an outline buffer and the
 * dispatcher's normal block draw. The pose is pushed before the transforms and popped after
 * drawing.
 */
package net.jaltalix.otherworld.client.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.jaltalix.otherworld.client.model.ModelCrystling;
import net.jaltalix.otherworld.common.entity.Crystling;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CrystlingCrystalLayer<T extends Crystling> extends RenderLayer<T, ModelCrystling<T>> {
    /**
     * Set once in the constructor; it supplies both the baked model and the draw calls.
     */
    private final BlockRenderDispatcher blockRenderer;

    public CrystlingCrystalLayer(RenderLayerParent<T, ModelCrystling<T>> pRenderer, BlockRenderDispatcher pBlockRenderer) {
        super(pRenderer);
        this.blockRenderer = pBlockRenderer;
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        if (!pLivingEntity.m_6162_()) {
            Minecraft minecraft = Minecraft.m_91087_();
            // outline is true only when both m_91314_ and m_20145_ hold. The layer draws when
            // m_20145_ is false or outline is set, and outline picks the outline path.
            boolean outline = minecraft.m_91314_(pLivingEntity) && pLivingEntity.m_20145_();
            if (!pLivingEntity.m_20145_() || outline) {
                BlockState blockstate = pLivingEntity.getHeadBlock();
                BakedModel bakedmodel = this.blockRenderer.m_110910_(blockstate);
                // Paired with the pop below, so the translations and scales here do not carry into
                // later layers that share the stack.
                pPoseStack.m_85836_();
                // Applies the m_142109_ part's transform and then body's; the order matters
                // because each composes onto the last.
                this.m_117386_().m_142109_().m_104299_(pPoseStack);
                this.m_117386_().body().m_104299_(pPoseStack);
                pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

                pPoseStack.m_252880_(0.0F, -0.34375F, 0.0F);

                // Negative y and z flip those axes. A block's x span 0..1 becomes -0.5..0.5
                // through the translate below, then -0.3125..0.3125 through this scale.
                pPoseStack.m_85841_(0.625F, -0.625F, -0.625F);
                pPoseStack.m_252880_(-0.5F, -0.45F, -0.5F);

                // Only for this one block. The scale applies to vertices before the offset above,
                // so x 0..1 becomes 0..0.8, then -0.5..0.3, then -0.3125..0.1875.
                if (blockstate.m_60713_(Blocks.f_50083_)) {
                    pPoseStack.m_85841_(0.8f, 1f, 0.8f);
                }

                // Passes the constant 15728880 instead of pPackedLight, so the entity's own light
                // value does not reach the block.
                this.renderCrystal(pPoseStack, pBuffer, 15728880, OverlayTexture.f_118083_, outline, blockstate, bakedmodel);
                pPoseStack.m_85849_();
            }
        }
    }

    /**
     * With outline set, it tesselates the baked model through m_110937_ into a buffer from
     * m_110491_ on the block atlas, at offset zero. Otherwise the whole draw goes to m_110912_. It
     * is protected, so a subclass can replace it.
     */
    protected void renderCrystal(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, boolean outline, BlockState blockState, BakedModel model) {
        if (outline) {
            this.blockRenderer.m_110937_().m_111067_(poseStack.m_85850_(), bufferSource.m_6299_(RenderType.m_110491_(TextureAtlas.f_118259_)), blockState, model, 0.0F, 0.0F, 0.0F, packedLight, packedOverlay);
        } else {
            this.blockRenderer.m_110912_(blockState, poseStack, bufferSource, packedLight, packedOverlay);
        }

    }
}
