/*
 * Adds a red-moon flag to every Level, which stays false until setMoonRed is called.
 * UpdateRedMoonRenderingS2C sets it on the client level, and LevelRendererMixin reads it while
 * drawing.
 */
package net.jaltalix.otherworld.mixin;

import net.jaltalix.otherworld.common.world.OtherworldLevel;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Lets every level say whether its moon is red.
 */
@Mixin(Level.class)
public abstract class LevelMixin implements OtherworldLevel {
    @Unique
    protected boolean otherworld$moonRed;

    @Override
    public boolean isMoonRed() {
        return this.otherworld$moonRed;
    }

    @Override
    public void setMoonRed(boolean moonRed) {
        this.otherworld$moonRed = moonRed;
    }
}
