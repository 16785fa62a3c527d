// Stand-in for Minecraft's SoundType: the sounds a block makes, by name (nothing is played).
package net.minecraft.world.level.block;

public class SoundType {
    /** STONE (the default) */
    public static final SoundType f_56742_ = new SoundType("stone");
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType("glass");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    /** getHitSound */
    public net.minecraft.sounds.SoundEvent m_56778_() {
        return net.minecraft.sounds.SoundEvent.m_262824_(new net.minecraft.resources.ResourceLocation("block." + name + ".hit"));
    }

    @Override
    public String toString() {
        return name;
    }
}
