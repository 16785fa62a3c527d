// Stand-in for Minecraft's Mth: the plain math helpers the code calls.
package net.minecraft.util;

public class Mth {
    /** sin, cos, sqrt */
    public static float m_14031_(float a) {
        // Exact Math.sin and Math.cos here; the game reads both from a 65536-entry table, so its
        // results differ slightly.
        return (float) Math.sin(a);
    }

    public static float m_14089_(float a) {
        return (float) Math.cos(a);
    }

    public static float m_14116_(float v) {
        return (float) Math.sqrt(v);
    }

    /** atan2 */
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    /** clamp (int, float, double) */
    public static int m_14045_(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float m_14036_(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double m_14008_(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    /** lerp */
    public static float m_14179_(float t, float a, float b) {
        return a + t * (b - a);
    }

    /** wrapDegrees */
    public static float m_14177_(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** approach: from a toward b by at most step */
    public static float m_14121_(float a, float b, float step) {
        step = Math.abs(step);
        return a < b ? m_14036_(a + step, a, b) : m_14036_(a - step, b, a);
    }

    /** approachDegrees */
    public static float m_14148_(float a, float b, float step) {
        return m_14121_(a, a + m_14177_(b - a), step);
    }

    /** randomBetween */
    public static float m_216283_(RandomSource random, float min, float max) {
        return random.m_188501_() * (max - min) + min;
    }

    /** floor */
    public static int m_14107_(double v) {
        return (int) Math.floor(v);
    }
}
