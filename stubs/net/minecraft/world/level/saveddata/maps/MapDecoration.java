/* Stand-in for Minecraft's MapDecoration: the marker types, in their vanilla order. */
package net.minecraft.world.level.saveddata.maps;

public class MapDecoration {
    public enum Type {
        PLAYER, FRAME, RED_MARKER, BLUE_MARKER, TARGET_X
    }
}
