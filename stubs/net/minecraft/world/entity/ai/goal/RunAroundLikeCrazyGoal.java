// Stand-in for Minecraft's RunAroundLikeCrazyGoal: an untamed horse with a rider runs about; now and then it is
// tamed (more likely the higher its temper) or throws the rider off and gets madder.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;

public class RunAroundLikeCrazyGoal extends Goal {
    private final AbstractHorse horse;
    private final double speedModifier;

    public RunAroundLikeCrazyGoal(AbstractHorse horse, double speed) {
        this.horse = horse;
        this.speedModifier = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return !horse.m_30614_() && horse.m_20160_();
    }

    @Override
    public void m_8056_() {
        var r = horse.m_217043_();
        // The spot is picked here, on a plain square at the horse's height; Minecraft's goal asks
        // DefaultRandomPos in canUse and does not start when none is found.
        horse.m_21573_().m_26519_(horse.m_20185_() + r.m_188503_(11) - 5, horse.m_20186_(), horse.m_20189_() + r.m_188503_(11) - 5, speedModifier);
    }

    @Override
    public boolean m_8045_() {
        return !horse.m_30614_() && !horse.m_21573_().m_26571_() && horse.m_20160_();
    }

    @Override
    public void m_8037_() {
        if (!horse.m_30614_() && horse.m_217043_().m_188503_(50) == 0) {
            Entity passenger = horse.m_146895_();
            if (passenger == null) return;
            if (passenger instanceof Player player) {
                int temper = horse.m_30624_();
                int max = horse.m_7555_();
                if (max > 0 && horse.m_217043_().m_188503_(max) < temper) {
                    horse.m_30637_(player);
                    return;
                }
                horse.m_30653_(5);
            }
            horse.m_20153_();
            horse.m_30581_();
            horse.m_9236_().m_7605_(horse, (byte) 6);
        }
    }
}
