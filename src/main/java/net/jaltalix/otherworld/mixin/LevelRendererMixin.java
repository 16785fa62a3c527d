/*
 * Tints the moon red when the client's current level reports a red moon.
 */
package net.jaltalix.otherworld.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.jaltalix.otherworld.common.world.OtherworldLevel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the moon red while the client level's moon is red.
 */
@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {
    /**
     * Runs right after the second setShaderTexture call inside m_202423_ (ordinal 1, counted from
     * zero), so the tint applies to what is drawn after that texture is bound.
     */
    @Inject(method = "m_202423_", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V", ordinal = 1, shift = At.Shift.AFTER))
    private void otherworld$redMoon(CallbackInfo ci) {
        if (Minecraft.m_91087_().f_91073_ instanceof OtherworldLevel level && level.isMoonRed()) {
            // Keeps red at full and scales green and blue down to 0.2, while reusing the current
            // alpha so any fade already set is kept.
            RenderSystem.setShaderColor(1.0F, 0.2F, 0.2F, RenderSystem.getShaderColor()[3]);
        }
    }
}
