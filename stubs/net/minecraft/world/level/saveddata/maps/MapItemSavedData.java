/* Stand-in for Minecraft's MapItemSavedData: writes a target decoration into a map stack's Decorations list. */
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class MapItemSavedData {
    public static void m_77925_(ItemStack map, BlockPos target, String id, MapDecoration.Type type) {
        ListTag decorations = map.m_41784_().m_128437_("Decorations", 10);
        CompoundTag decoration = new CompoundTag();
        decoration.m_128365_("type", (byte) type.ordinal());
        decoration.m_128359_("id", id);
        decoration.m_128365_("x", (double) target.m_123341_());
        decoration.m_128365_("z", (double) target.m_123343_());
        decoration.m_128365_("rot", 180.0);
        decorations.add(decoration);
        map.m_41784_().m_128365_("Decorations", decorations);
    }
}
