// Stand-in for Minecraft's FollowParentGoal: a baby walks after the nearest grown animal of its class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speed;
    private Animal parent;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        if (animal.m_146764_() >= 0) return false;
        Animal best = null;
        double bestSq = Double.MAX_VALUE;
        for (Animal other : animal.m_9236_().m_45976_(animal.getClass(), animal.m_20191_().m_82377_(8.0, 4.0, 8.0))) {
            double d = animal.m_20280_(other);
            // On equal distances this keeps the first adult found, while Minecraft's check lets a
            // later, equally near adult replace it.
            if (other.m_146764_() >= 0 && d < bestSq) {
                best = other;
                bestSq = d;
            }
        }
        if (best == null || bestSq < 9.0) return false;
        parent = best;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (animal.m_146764_() >= 0 || !parent.m_6084_()) return false;
        double d = animal.m_20280_(parent);
        return d >= 9.0 && d <= 256.0;
    }

    @Override
    public void m_8056_() {
        timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        parent = null;
    }

    @Override
    public void m_8037_() {
        if (--timeToRecalcPath <= 0) {
            // Minecraft resets this to adjustedTickDelay(10); the stub uses 10 directly.
            timeToRecalcPath = 10;
            animal.m_21573_().m_5624_(parent, speed);
        }
    }
}
