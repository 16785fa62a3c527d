// Stand-in for Minecraft's PlayerRenderer: draws client players on the wide ("default") or slim player model.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final ResourceLocation skin;

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        // No layers are added, whereas Minecraft's player renderer adds armour, held items,
        // arrows, cape and others.
        super(context, new PlayerModel<>(LayerDefinition.m_171565_(PlayerModel.createMesh(CubeDeformation.f_171458_, slim), 64, 64).bakeRoot(), slim), 0.5F);
        skin = new ResourceLocation(slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) {
        // Every player gets the fixed default skin, whereas Minecraft returns each player's own
        // skin.
        return skin;
    }
}
