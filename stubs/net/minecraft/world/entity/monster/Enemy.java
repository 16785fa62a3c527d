// Stand-in for Minecraft's Enemy: the marker of hostile creatures.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
