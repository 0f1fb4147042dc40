/* Stand-in for Minecraft's UniformGenerator: a whole number between min and max, both included. */
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class UniformGenerator implements NumberProvider {
    private final int min;
    private final int max;

    private UniformGenerator(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator((int) min, (int) max);
    }

    @Override
    public float m_142688_(RandomSource random) {
        return Mth.m_216271_(random, min, max);
    }
}
