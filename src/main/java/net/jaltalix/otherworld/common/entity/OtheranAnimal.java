package net.jaltalix.otherworld.common.entity;

import net.jaltalix.otherworld.common.IWorlds;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * An animal of one of the Otheran worlds. Each tick on the client it updates its animation states.
 */
public abstract class OtheranAnimal extends Animal {

    protected OtheranAnimal(EntityType<? extends OtheranAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            this.handleAnimations();
        }
    }

    /**
     * Starts and stops the animation states from the animal's pose and movement (client side).
     */
    protected abstract void handleAnimations();

    /**
     * The world this animal belongs to.
     */
    public abstract IWorlds.Worlds getWorldType();
}
