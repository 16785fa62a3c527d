// Stand-in for Minecraft's ItemDisplayContext: where an item is shown (worn on the head, held in the right hand).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    HEAD, THIRD_PERSON_RIGHT_HAND
}
