// Stand-in for Forge's PlayerInteractEvent: here only its EntityInteract, posted when a player interacts with an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    public static class EntityInteract extends PlayerInteractEvent {
        private final Player player;
        private final Entity target;

        public EntityInteract(Player player, Entity target) {
            this.player = player;
            this.target = target;
        }

        public Player getEntity() {
            return player;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
