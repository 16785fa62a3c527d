// Stand-in for Minecraft's WalkAnimationState: the walk speed the entity's motion feeds.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed, position;

    /** update */
    public void m_267566_(float target, float factor) {
        speed += (target - speed) * factor;
        position += speed;
    }

    /** isMoving */
    public boolean m_267780_() {
        return speed > 1.0E-5F;
    }
}
