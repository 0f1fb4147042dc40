/* Stand-in for Minecraft's Level: knows which side it is on. */
package net.minecraft.world.level;

public class Level {
    public final boolean f_46443_;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }
}
