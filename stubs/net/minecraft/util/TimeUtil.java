// Stand-in for Minecraft's TimeUtil: time ranges in ticks.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    /** rangeOfSeconds: a uniform range of ticks between the given seconds */
    public static UniformInt m_145020_(int min, int max) {
        return UniformInt.m_146622_(min * 20, max * 20);
    }
}
