// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with its skin model name.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    /** The skin model: "default" (wide arms) or "slim". */
    public String modelName = "default";

    public AbstractClientPlayer(ClientLevel level) {
        super(level);
    }

    /** getModelName */
    public String m_108564_() {
        return modelName;
    }
}
