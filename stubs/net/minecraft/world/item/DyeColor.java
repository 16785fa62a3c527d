// Stand-in for Minecraft's DyeColor: the dye colours the code names, with their text colour.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE(0xF9FFFE);

    private final int textColor;

    DyeColor(int textColor) {
        this.textColor = textColor;
    }

    /** getTextColor */
    public int m_41071_() {
        return this.textColor;
    }
}
