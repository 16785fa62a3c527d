/*
 * Sends the person toward a picked position, leaving it to navigation. canStart fires when
 * m_188501_() is at most 0.6 for a blind person, or chance() otherwise. It fails when m_20160_ or
 * m_5912_ is true, or when getPosition gives null. canContinue holds while navigation's m_26572_
 * is true and those two flags stay false.
 */
package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomStrollAction extends Action {

    protected Vec3 wantedPos;

    public RandomStrollAction(AbstractPerson person) {
        super(person);
        this.setFlags(EnumSet.of(Flags.MOVING, Flags.MOVING_WANDER));
    }

    @Override
    public boolean canStart() {
        if (this.person.m_20160_()) return false;
        else if (this.person.m_5912_()) return false;
        else if (this.person.m_217043_().m_188501_() <= (this.person.isBlind() ? 0.6f : this.chance())) {
            Vec3 pos = getPosition();
            if (pos == null) return false;
            else {
                this.wantedPos = pos;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Threshold for non-blind people; subclasses can override it to wander more or less.
     */
    public float chance() {
        return 0.01f;
    } 

    @Override
    public boolean canContinue() {
        return this.person.getNavigation().m_26572_() && !this.person.m_20160_() && !this.person.m_5912_();
    }

    @Override
    public void start() {
        super.start();
        // wantedPos is never null here, because canStart returns false before storing a null
        // position.
        ActionUtils.moveTo(person, this.wantedPos, 0.82d);
    }

    @Override
    public void stop() {
        this.person.getNavigation().m_26573_();
        super.stop();
    }

    @Nullable
    protected Vec3 getPosition() {
        // If m_20072_ is true, it uses the land search. If m_203193_ against home is 30.0 or more,
        // it searches toward home within a π/2 angle. Otherwise it uses a plain 10 by 7 search.
        if (this.person.m_20072_()) return LandRandomPos.m_148488_(this.person, 15, 7);
        else if (this.person.hasValidHomePos() && this.person.getHomePos().m_203193_(this.person.m_20182_()) >= 30.0) return DefaultRandomPos.m_148412_(this.person, 10, 7, Vec3.m_82539_(this.person.getHomePos()), (float) (Math.PI / 2));
        else return DefaultRandomPos.m_148403_(this.person, 10, 7);
    }

    @Override
    public Priority getPriority() {
        return Priority.P10;
    }
    
}
