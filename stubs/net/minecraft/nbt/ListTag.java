/* Stand-in for Minecraft's ListTag: an ordered list of tags. */
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Holds values of mixed types, whereas Minecraft's ListTag refuses to add an element whose tag
 * type differs from the type the list already holds.
 */
public class ListTag extends ArrayList<Object> {
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(value -> copy.add(CompoundTag.copy(value)));
        return copy;
    }

    @Override
    public String toString() {
        return stream().map(CompoundTag::write).collect(Collectors.joining(",", "[", "]"));
    }
}
