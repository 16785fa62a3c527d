// Stand-in for Minecraft's ChatFormatting: the text colours and styles the code uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, RED, BOLD, ITALIC
}
