// Stand-in for Minecraft's FastColor: packed colour math.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        /** lerp: each of the four 8-bit channels moves from the first colour toward the second by delta */
        public static int m_269105_(float delta, int color1, int color2) {
            int result = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int a = (color1 >>> shift) & 0xFF, b = (color2 >>> shift) & 0xFF;
                result |= (Mth.m_14107_(a + delta * (b - a)) & 0xFF) << shift;
            }
            return result;
        }
    }
}
