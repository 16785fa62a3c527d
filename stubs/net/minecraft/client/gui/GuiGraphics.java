// Stand-in for Minecraft's GuiGraphics: records what a screen or widget draws and where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** One draw call: what was drawn (blit, item, decorations, background), the texture or stack, and the position. */
    public record Drawn(String what, Object thing, int x, int y) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    /** blit, with the texture's size */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Drawn("blit", texture, x, y));
    }

    /** blit, from a 256 by 256 texture */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(new Drawn("blit", texture, x, y));
    }

    /** renderItem */
    public void m_280203_(ItemStack stack, int x, int y) {
        drawn.add(new Drawn("item", stack, x, y));
    }

    /** renderItemDecorations */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        drawn.add(new Drawn("decorations", stack, x, y));
    }
}
