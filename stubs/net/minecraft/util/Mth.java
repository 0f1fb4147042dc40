/* Stand-in for Minecraft's Mth: clamp and a random int in an inclusive range. */
package net.minecraft.util;

public class Mth {
    public static int m_14045_(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int m_216271_(RandomSource random, int min, int max) {
        return min >= max ? min : min + random.m_188503_(max - min + 1);
    }
}
