// Stand-in for Minecraft's ParticleOptions: a particle to show (nothing is drawn here).
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
