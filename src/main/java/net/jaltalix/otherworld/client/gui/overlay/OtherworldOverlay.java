/*
 * Fixes the render flow for each subclass: Forge calls render every frame, and a subclass supplies
 * only the check and the drawing, which receives the screen size as width and height. When
 * shouldRender is false, nothing is drawn that frame.
 */
package net.jaltalix.otherworld.client.gui.overlay;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Base for the mod's HUD overlays: draws the texture only while shouldRender allows it.
 */
@OnlyIn(Dist.CLIENT)
public abstract class OtherworldOverlay implements IGuiOverlay {
    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        if (shouldRender(gui)) renderTexture(gui, graphics, partialTick, screenWidth, screenHeight);
    }

    protected abstract void renderTexture(ForgeGui gui, GuiGraphics graphics, float partialTicks, int width, int height);

    protected abstract boolean shouldRender(ForgeGui gui);
}
