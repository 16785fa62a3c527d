/*
 * Holds one parsed action request: the action type, the player it targets, its string parameters
 * and the raw text it came from. Each ActionType fixes an Action.Priority, a stopLower flag and
 * the set of Action.Flags that the action occupies.
 */
package net.jaltalix.otherworld.ai.generated;

import java.util.EnumSet;
import java.util.List;

import net.jaltalix.otherworld.common.entity.npcs.ai.actions.Action;
import net.minecraft.world.entity.player.Player;

public class AiAction {
    public final ActionType actionType;
    public final Player player;
    public final List<String> parameters;
    protected final String rawOutput;

    public AiAction(String rawOutput, ActionType type, Player targetPlayer, List<String> parameters) {
        this.rawOutput = rawOutput;
        this.player = targetPlayer;
        this.actionType = type;
        this.parameters = parameters;
    }

    /**
     * FOLLOW uses P2 and GIVE_ITEM uses P1, and both set stopLower to true.
     */
    public enum ActionType {
        FOLLOW(Action.Priority.P2, true, EnumSet.of(Action.Flags.FOLLOW, Action.Flags.MOVING, Action.Flags.LOOKING)),
        GIVE_ITEM(Action.Priority.P1, true, EnumSet.of(Action.Flags.INTERACTING, Action.Flags.LOOKING));

        public final Action.Priority priority;
        public final boolean stopLower;
        /**
         * Each constant holds one EnumSet instance, so changing it would change the flags of every
         * action of that type.
         */
        public final EnumSet<Action.Flags> flags;

        ActionType(Action.Priority priority, boolean stopLower, EnumSet<Action.Flags> flags) {
            this.priority = priority;
            this.stopLower = stopLower;
            this.flags = flags;
        }
    }
}
