/*
 * Draws a chest-style screen for FakeInventoryMenu from the vanilla generic_54 background, sized
 * by the menu's row count read once in the constructor. The background is cut into a slot-rows
 * part and an inventory part so that any row count fits.
 */
package net.jaltalix.otherworld.client.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.jaltalix.otherworld.client.gui.menu.FakeInventoryMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class FakeInventoryScreen extends AbstractContainerScreen<FakeInventoryMenu> implements MenuAccess<FakeInventoryMenu> {
    private static final ResourceLocation CONTAINER_BACKGROUND = new ResourceLocation("textures/gui/container/generic_54.png");
    private final int containerRows;

    public FakeInventoryScreen(FakeInventoryMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.containerRows = pMenu.m_39265_();
        // Each row adds 18 pixels to a 114-pixel base; for 3 rows this gives 168, and the next
        // line gives 74.
        this.f_97727_ = 114 + this.containerRows * 18;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics context, int mouseX, int mouseY, float delta) {
        m_280273_(context);
        super.m_88315_(context, mouseX, mouseY, delta);
        m_280072_(context, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderTexture(0, CONTAINER_BACKGROUND);
        // Centers the background in the screen on both axes.
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;
        // Top slice: a 17-pixel header plus 18 per row, taken from the top of the texture; for 3
        // rows it is 71 pixels tall.
        graphics.m_280218_(CONTAINER_BACKGROUND, left, top, 0, 0, this.f_97726_, this.containerRows * 18 + 17);
        // The 96-pixel lower section is cut from texture row 126 and placed directly under the top
        // slice, so every row count reuses the same image.
        graphics.m_280218_(CONTAINER_BACKGROUND, left, top + this.containerRows * 18 + 17, 0, 126, this.f_97726_, 96);
    }
}
