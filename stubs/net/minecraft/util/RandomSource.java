/* Stand-in for Minecraft's RandomSource, backed by java.util.Random. */
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);

    static RandomSource m_216327_() {
        Random random = new Random();
        return random::nextInt;
    }
}
