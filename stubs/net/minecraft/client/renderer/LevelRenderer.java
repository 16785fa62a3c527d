// Stand-in for Minecraft's LevelRenderer: draws nothing; its sky pass records the colour the moon is drawn with.
package net.minecraft.client.renderer;

import org.joml.Matrix4f;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class LevelRenderer {
    private static final ResourceLocation SUN_LOCATION = new ResourceLocation("textures/environment/sun.png");
    private static final ResourceLocation MOON_LOCATION = new ResourceLocation("textures/environment/moon_phases.png");
    /** The shader colour the moon was last drawn with. */
    public float[] moonColor;

    /** renderSky: the sun, then the moon, each drawn with its texture in the shader colour */
    public void m_202423_(PoseStack poseStack, Matrix4f projectionMatrix, float partialTick) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, SUN_LOCATION);
        RenderSystem.setShaderTexture(0, MOON_LOCATION);
        moonColor = RenderSystem.getShaderColor().clone();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
