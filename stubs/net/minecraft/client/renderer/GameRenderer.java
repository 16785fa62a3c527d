// Stand-in for Minecraft's GameRenderer: the shaders the code asks for.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
    /** The item last shown by displayItemActivation (the totem-style pop-up). */
    public net.minecraft.world.item.ItemStack activatedItem;

    /** displayItemActivation: records the item instead of animating it */
    public void m_109113_(net.minecraft.world.item.ItemStack stack) {
        this.activatedItem = stack;
    }

    /** getPositionColorShader */
    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }
}
