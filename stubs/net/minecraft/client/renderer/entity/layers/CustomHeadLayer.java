// Stand-in for Minecraft's CustomHeadLayer: only its placing of a worn item on the head.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

public class CustomHeadLayer {
    /** translateToHead: moves up onto the head and shrinks to head size, turned to face forward */
    public static void m_174483_(PoseStack poseStack, boolean villager) {
        poseStack.m_252880_(0.0F, -0.25F, 0.0F);
        poseStack.m_85841_(0.625F, -0.625F, -0.625F);
        if (villager) poseStack.m_252880_(0.0F, 0.1875F, 0.0F);
    }
}
