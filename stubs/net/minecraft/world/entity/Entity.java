/* Stand-in for Minecraft's Entity: a thing in a level at a block position. */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private BlockPos position = new BlockPos(0, 64, 0);

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return position;
    }

    public void m_6034_(double x, double y, double z) {
        position = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
