// Stand-in for Minecraft's BakedModel: a block's model, ready to draw.
package net.minecraft.client.resources.model;

public interface BakedModel {
}
