// Stand-in for Minecraft's Font: the client's text font (no glyphs are drawn here).
package net.minecraft.client.gui;

public class Font {
}
