// Stand-in for Forge's ForgeGui: the in-game HUD; draws the registered overlays in order.
package net.minecraftforge.client.gui.overlay;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class ForgeGui {
    /** Overlays registered through RegisterGuiOverlaysEvent, by id, in drawing order. */
    public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    private final Minecraft minecraft;

    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void render(GuiGraphics graphics, float partialTick) {
        int width = minecraft.m_91268_().m_85445_();
        int height = minecraft.m_91268_().m_85446_();
        for (IGuiOverlay overlay : OVERLAYS.values()) overlay.render(this, graphics, partialTick, width, height);
    }
}
