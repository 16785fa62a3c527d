// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the code shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
    /** The particles around a Destiny Orb in use (the stand-in's guessed id) */
    public static final SimpleParticleType f_123809_ = new SimpleParticleType();
    /** HAPPY_VILLAGER, HEART, ANGRY_VILLAGER, LARGE_SMOKE, FLAME, SNOWFLAKE */
    public static final SimpleParticleType f_123748_ = new SimpleParticleType();
    public static final SimpleParticleType f_123750_ = new SimpleParticleType();
    public static final SimpleParticleType f_123769_ = new SimpleParticleType();
    public static final SimpleParticleType f_123783_ = new SimpleParticleType();
    public static final SimpleParticleType f_123796_ = new SimpleParticleType();
    public static final SimpleParticleType f_175821_ = new SimpleParticleType();
}
