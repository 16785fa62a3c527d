/*
 * Opens the ominous book screen and renders it once. It must draw only the background and then
 * page one at the centre of the screen, and m_7043_ must be false.
 */
package net.jaltalix.otherworld.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

class OminousBookScreenTest {
    @Test
    void opensWithItsPageCentredAndDoesNotPause() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(new OminousBookScreen());
        GuiGraphics graphics = new GuiGraphics();
        minecraft.f_91080_.m_88315_(graphics, 0, 0, 0.0F);
        // Centres a 148 by 185 page: the left and top margins are each half the space left over on
        // that axis.
        int left = (Minecraft.WIDTH - 148) / 2, top = (Minecraft.HEIGHT - 185) / 2;
        assertEquals(List.of(new GuiGraphics.Drawn("background", null, 0, 0),
                new GuiGraphics.Drawn("blit", new ResourceLocation("otherworld", "textures/gui/ominous_book_page_1.png"), left, top)), graphics.drawn);
        assertFalse(minecraft.f_91080_.m_7043_());
        minecraft.f_91080_.m_7379_();
    }
}
