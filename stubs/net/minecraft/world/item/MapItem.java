/* Stand-in for Minecraft's MapItem: a filled map centred on a position; the stand-in has no terrain renderer. */
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;

public class MapItem extends Item {
    public MapItem(Item.Properties properties) {
        super(properties);
    }

    public static ItemStack m_42886_(ServerLevel level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        ItemStack map = new ItemStack(Items.FILLED_MAP);
        map.m_41784_().m_128405_("map", level.nextMapId());
        int size = 128 << scale;
        map.m_41784_().m_128405_("xCenter", Math.floorDiv(x + 64, size) * size + size / 2 - 64);
        map.m_41784_().m_128405_("zCenter", Math.floorDiv(z + 64, size) * size + size / 2 - 64);
        return map;
    }

    /** Renders terrain into the map in the game; the stand-in world has no terrain, so nothing is drawn. */
    public static void m_42850_(ServerLevel level, ItemStack map) {
    }
}
