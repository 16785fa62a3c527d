// Stand-in for Minecraft's DifficultyInstance: the difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final long dayTime;

    public DifficultyInstance(Difficulty base, long dayTime) {
        this.base = base;
        this.dayTime = dayTime;
    }

    /** getDifficulty */
    public Difficulty m_19048_() {
        return base;
    }
}
