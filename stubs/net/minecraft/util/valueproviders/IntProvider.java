// Stand-in for Minecraft's IntProvider: draws a whole number.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    /** sample */
    public abstract int m_214085_(RandomSource random);
}
