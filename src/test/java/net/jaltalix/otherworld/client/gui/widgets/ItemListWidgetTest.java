/*
 * Renders an item list widget placed at y 7 and 100 wide, reading the x of each item drawn as its
 * list goes from three items to one item to null.
 */
package net.jaltalix.otherworld.client.gui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class ItemListWidgetTest {
    private static List<Integer> itemXs(ItemListWidget widget) {
        GuiGraphics graphics = new GuiGraphics();
        widget.m_88315_(graphics, 0, 0, 0.0F);
        // Every entry drawn, item or not, must sit at the widget's y of 7.
        graphics.drawn.forEach(d -> assertEquals(7, d.y()));
        return graphics.drawn.stream().filter(d -> d.what().equals("item")).map(GuiGraphics.Drawn::x).toList();
    }

    @Test
    void laysItsItemsOutInARowAroundTheMiddle() {
        ItemListWidget widget = new ItemListWidget(0, 7, 100, 20, List.of(new ItemStack(Items.f_42405_), new ItemStack(Items.f_42416_), new ItemStack(Items.f_42412_)));
        assertEquals(List.of(20, 40, 60), itemXs(widget));
        widget.setItems(List.of(new ItemStack(Items.f_42405_)));
        assertEquals(List.of(30), itemXs(widget));
        // A null list draws no item and does not throw.
        widget.setItems(null);
        assertEquals(List.of(), itemXs(widget));
    }
}
