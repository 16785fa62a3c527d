/*
 * Runs one AiAction at a time as an Action of the person. setCurrentAction stops whatever is
 * running and installs the new action, canStart is true only while an action is set, and tick
 * carries it out according to its type. While an action is set, its type supplies the priority,
 * the stop-lower setting and the flags; otherwise the base Action does.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import net.jaltalix.otherworld.ai.generated.AiAction;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class AiActionWrapper extends Action {

    protected AiAction currentAction = null;

    public AiActionWrapper(AbstractPerson person) {
        super(person);
    }

    /**
     * stop clears currentAction, so the new action must be assigned after it.
     */
    public void setCurrentAction(AiAction action){
        this.stop();
        this.currentAction = action;
    }

    @Override
    public boolean canStart() {
        return currentAction != null;
    }

    @Override
    public boolean canContinue() {
        return super.canContinue();
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void tick() {
        if (currentAction != null) {
            try {
                // Any other type does nothing here and stays set until it is stopped elsewhere.
                switch (currentAction.actionType) {
                    case FOLLOW:
                        double distance = person.m_20270_(currentAction.player);
                        // FOLLOW never ends by itself, and it moves only while the m_20270_ value
                        // is above 3.
                        if (distance > 3) {
                            ActionUtils.lookAndMoveTo(person, currentAction.player, 0.9D);
                        }
                        break;
                    case GIVE_ITEM:
                        // Gives the named item (namespace:id, amount default 1) from the person's inventory, then ends.
                        ActionUtils.lookAndTurnTo(person, currentAction.player);
                        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(currentAction.parameters.get(0)));
                        // The amount comes from the second parameter, so ["ns:id","5"] asks for 5
                        // and a lone id asks for 1. A non-numeric amount throws and ends up in the
                        // catch.
                        ItemStack given = person.getInventory().m_19170_(item, currentAction.parameters.size() > 1 ? Integer.parseInt(currentAction.parameters.get(1)) : 1);
                        // m_36176_ is called only when m_36054_ returns false.
                        if (!currentAction.player.m_150109_().m_36054_(given)) currentAction.player.m_36176_(given, false);
                        this.stop();
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                // A missing parameter, a bad id, a bad number or any other failure ends the action
                // instead of failing again on every tick.
                this.stop();
            }
        }

    }

    @Override
    public void stop() {
        super.stop();
        this.person.getNavigation().m_26573_();
        this.currentAction = null;
    }

    @Override
    public Priority getPriority() {
        if (currentAction != null) {
            return currentAction.actionType.priority;
        }
        return super.getPriority();
    }

    @Override
    public boolean stopLowerPriorities() {
        if (currentAction != null) {
            return currentAction.actionType.stopLower;
        }
        return super.stopLowerPriorities();
    }

    @Override
    public EnumSet<Flags> getFlags() {
        if (currentAction != null) {
            return currentAction.actionType.flags;
        }
        return super.getFlags();
    }
}
