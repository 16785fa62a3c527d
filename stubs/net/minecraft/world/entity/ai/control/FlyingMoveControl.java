// Stand-in for Minecraft's FlyingMoveControl: steps straight toward the wanted position in all three axes.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void m_8126_() {
        if (f_24981_ == Operation.MOVE_TO) {
            f_24981_ = Operation.WAIT;
            f_24974_.m_20242_(true);
            step(true);
        } else {
            if (!hoversInPlace) f_24974_.m_20242_(false);
            f_24974_.m_21564_(0.0F);
        }
    }
}
