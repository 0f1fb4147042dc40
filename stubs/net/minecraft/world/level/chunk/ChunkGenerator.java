/* Stand-in for Minecraft's ChunkGenerator: the structures placed in the stand-in world, and the nearest-structure search. */
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
    private final List<Pair<BlockPos, Holder<Structure>>> placed = new ArrayList<>();

    public void place(BlockPos pos, Holder<Structure> structure) {
        placed.add(Pair.of(pos, structure));
    }

    /** The nearest placed structure of the set whose chunk lies within radius chunks of pos, or null. */
    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int radius, boolean skipKnownStructures) {
        Pair<BlockPos, Holder<Structure>> nearest = null;
        long best = Long.MAX_VALUE;
        for (Pair<BlockPos, Holder<Structure>> entry : placed) {
            int dx = (entry.getFirst().m_123341_() >> 4) - (pos.m_123341_() >> 4);
            int dz = (entry.getFirst().m_123343_() >> 4) - (pos.m_123343_() >> 4);
            long distance = (long) dx * dx + (long) dz * dz;
            if (structures.m_203333_(entry.getSecond()) && Math.max(Math.abs(dx), Math.abs(dz)) <= radius && distance < best) {
                nearest = entry;
                best = distance;
            }
        }
        return nearest;
    }
}
