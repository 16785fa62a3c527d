// Stand-in for Minecraft's GameEvent: named game events (listeners such as sculk are not modelled).
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    /** BLOCK_CHANGE */
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    /** EAT */
    public static final GameEvent f_157806_ = new GameEvent("eat");
    /** BLOCK_CLOSE */
    public static final GameEvent f_157793_ = new GameEvent("block_close");
    /** BLOCK_OPEN */
    public static final GameEvent f_157796_ = new GameEvent("block_open");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "GameEvent{" + name + "}";
    }

    /** The source entity and block state of an event. */
    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        /** of */
        public static Context m_223719_(@Nullable Entity entity, @Nullable BlockState state) {
            return new Context(entity, state);
        }
    }
}
