/*
 * Draws a row of item stacks inside a GUI widget, stepping 20 pixels right per stack from a start
 * point left of half of m_5711_. setItems swaps the list between draws, and narration adds
 * nothing.
 */
package net.jaltalix.otherworld.client.gui.widgets;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ItemListWidget extends AbstractWidget {

    /**
     * Held by reference and replaced whole by setItems; null or empty draws nothing.
     */
    private List<ItemStack> items;

    public ItemListWidget(int x, int y, int width, int height, List<ItemStack> items) {
        super(x, y, width, height, Component.m_237113_(""));
        this.items = items;
    }

    public void setItems(List<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (items != null && !items.isEmpty()) {
            // Example: with m_5711_ 100 and three stacks, xPos starts at 50 - 30 = 20 and the
            // stacks land at 20, 40 and 60; a single stack starts at 50 - 20 = 30.
            int xPos = this.m_5711_() / 2 - (items.size() == 1 ? 20 : 10 * items.size());
            for (ItemStack stack : items) {
                guiGraphics.m_280203_(stack, xPos, this.m_252907_());
                // Uses the same x and y as the call above, so it draws over that stack.
                guiGraphics.m_280370_(Minecraft.m_91087_().f_91062_, stack, xPos, this.m_252907_());
                xPos += 20;
            }
        }
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {

    }
}
