// Stand-in for Minecraft's BlockRenderDispatcher: block models are not drawn here; it keeps the states it was asked to draw.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
    public final List<BlockState> drawn = new ArrayList<>();

    /** getBlockModel */
    public BakedModel m_110910_(BlockState state) {
        return new BakedModel() {
        };
    }

    /** getModelRenderer */
    public ModelBlockRenderer m_110937_() {
        return modelRenderer;
    }

    /** renderSingleBlock */
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        drawn.add(state);
    }
}
