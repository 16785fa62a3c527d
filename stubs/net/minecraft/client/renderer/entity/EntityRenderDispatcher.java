// Stand-in for Minecraft's EntityRenderDispatcher: builds every registered renderer and finds the one for an entity.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers;
    private final Map<String, EntityRenderer<? extends Player>> playerRenderers;

    public EntityRenderDispatcher() {
        // Renderers are built once here from a fresh model set, block dispatcher and item
        // renderer, whereas Minecraft's dispatcher builds them on each resource reload from the
        // game's shared helpers.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(), new BlockRenderDispatcher(), new ItemInHandRenderer());
        renderers = EntityRenderers.m_174049_(context);
        playerRenderers = Map.of("default", new PlayerRenderer(context, false), "slim", new PlayerRenderer(context, true));
    }

    /** getSkinMap */
    public Map<String, EntityRenderer<? extends Player>> getSkinMap() {
        return playerRenderers;
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) return (EntityRenderer<? super T>) playerRenderers.getOrDefault(player.m_108564_(), playerRenderers.get("default"));
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }
}
