/*
 * Tints the screen while the client player's drunk factor is at or above their alcohol tolerance.
 * A client tick handler eases the shared static drunkTime toward 1 while drunk and toward 0
 * otherwise. renderTexture uses drunkTime as the clock for a pulsing warm colour whose strength is
 * a smoothstep of the drunk factor, then draws two translucent full-window quads, the tint and
 * then a black layer.
 */
package net.jaltalix.otherworld.client.gui.overlay;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DrunkOverlay extends OtherworldOverlay {
    /**
     * Shared by the tick handler and the renderer, and kept between 0 and 1. From 0 while drunk it
     * goes 0.1, 0.19, 0.271 over the first ticks.
     */
    private static float drunkTime = 0f;

    @Override
    protected void renderTexture(ForgeGui gui, GuiGraphics graphics, float partialTicks, int width, int height) {
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

        Minecraft mc = Minecraft.m_91087_();
        PoseStack poseStack = RenderSystem.getModelViewStack();
        // Pushed here and popped at the end, so the model-view stack stays balanced.
        poseStack.m_85836_();
        RenderSystem.applyModelViewMatrix();

        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();

        PlayerCharacter pc = OtherworldClient.getPlayerCharacter();
        int drunkenness = pc.drunkFactor();
        // smoothstep of the drunk level, saturating at 8
        float t = Math.min(1.0f, drunkenness / 8.0f);
        // Example: drunkenness 4 gives t 0.5, so intensity is 0.5. At 8 or more, intensity is 1.
        float intensity = t * t * (3.0f - 2.0f * t);

        // Because drunkTime levels off at 1, the sine phase levels off at 9 and the pulse settles
        // near 0.71 instead of cycling.
        float time = drunkTime * 3.0f;
        float pulse = (float)(0.5 + 0.5 * Math.sin(time * 3.0f));

        float baseR = 1.0f;
        float baseG = 0.65f + 0.15f * pulse;
        float baseB = 0.55f + 0.10f * (1.0f - pulse);

        // Blends toward white. At intensity 0 the colour is white, and at 1 it is the pulsing
        // base.
        float mix = 1.0f - intensity;
        float r = baseR * intensity + mix;
        float g = baseG * intensity + mix;
        float b = baseB * intensity + mix;

        float alpha = 0.35f * intensity;

        // Skips drawing when intensity is about zero, for example when the drunk factor is 0.
        if (alpha > 0.001f) {
            RenderSystem.setShader(GameRenderer::m_172811_);
            Tesselator tess = Tesselator.m_85913_();
            BufferBuilder buf = tess.m_85915_();
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            // The corners run bottom-left, bottom-right, top-right, top-left over the whole w by h
            // area.
            buf.m_5483_(0, h, 0).m_85950_(r, g, b, alpha).m_5752_();
            buf.m_5483_(w, h, 0).m_85950_(r, g, b, alpha).m_5752_();
            buf.m_5483_(w, 0, 0).m_85950_(r, g, b, alpha).m_5752_();
            buf.m_5483_(0, 0, 0).m_85950_(r, g, b, alpha).m_5752_();
            tess.m_85914_();
        }

        if (alpha > 0.001f) {
            RenderSystem.setShader(GameRenderer::m_172811_);
            // This black layer covers the same full rectangle at up to 0.3 alpha.
            float edgeAlpha = 0.3f * intensity;

            Tesselator tess = Tesselator.m_85913_();
            BufferBuilder buf = tess.m_85915_();
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

            buf.m_5483_(0, h, 0).m_85950_(0.0f, 0.0f, 0.0f, edgeAlpha).m_5752_();
            buf.m_5483_(w, h, 0).m_85950_(0.0f, 0.0f, 0.0f, edgeAlpha).m_5752_();
            buf.m_5483_(w, 0, 0).m_85950_(0.0f, 0.0f, 0.0f, edgeAlpha).m_5752_();
            buf.m_5483_(0, 0, 0).m_85950_(0.0f, 0.0f, 0.0f, edgeAlpha).m_5752_();

            tess.m_85914_();
        }

        // Undoes the state changes made above in reverse order, and resets the shader colour for
        // later rendering.
        poseStack.m_85849_();
        RenderSystem.applyModelViewMatrix();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.enableDepthTest();
    }

    @Override
    protected boolean shouldRender(ForgeGui gui) {
        return isDrunk();
    }

    protected static boolean isDrunk() {
        PlayerCharacter pc = OtherworldClient.getPlayerCharacter();
        // Example: with a tolerance of 3, a factor of 3 already counts as drunk.
        return pc.drunkFactor() >= pc.alcoholTolerance();
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Running only in the END phase makes the easing step happen once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        float target = isDrunk() ? 1f : 0f;
        // Each tick closes 10% of the gap to the target.
        drunkTime += (target - drunkTime) * 0.1f;

        // Snaps to exactly 0 once sober and below 0.001, so the value does not shrink forever.
        if (drunkTime < 0.001f && target == 0f) {
            drunkTime = 0f;
        }
    }
}
