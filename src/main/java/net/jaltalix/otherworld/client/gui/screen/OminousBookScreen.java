/*
 * Shows a single 148 by 185 page image centered on the screen. m_7856_ computes the position and
 * m_88315_ draws it each frame.
 */
package net.jaltalix.otherworld.client.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class OminousBookScreen extends Screen {
    private static final ResourceLocation PAGE_1 = new ResourceLocation("otherworld", "textures/gui/ominous_book_page_1.png");
    protected int leftPos;
    protected int topPos;

    private final int imageWidth;
    private final int imageHeight;

    protected int pageY;

    public OminousBookScreen() {
        super(Component.m_237113_(""));
        this.imageWidth = 148;
        this.imageHeight = 185;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.leftPos = (this.f_96543_ - this.imageWidth) / 2;
        this.topPos = (this.f_96544_ - this.imageHeight) / 2;
        // pageY starts at the centered top, and the draw uses it rather than topPos, so changing
        // pageY alone moves the page vertically.
        this.pageY = topPos;
    }

    @Override
    public void m_88315_(GuiGraphics context, int mouseX, int mouseY, float delta) {
        m_280273_(context);
        // Color is reset to opaque white, and blending is enabled only around the page draw.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The texture size passed equals the drawn size, so the whole image is drawn once at 1:1.
        context.m_280163_(PAGE_1, leftPos, pageY, 0.0F, 0.0F, imageWidth, imageHeight, 148, 185);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
