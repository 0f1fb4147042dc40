/* Stand-in for Minecraft's CompoundTag: named values (strings, numbers, lists, compounds) with NBT type ids. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    /**
     * Byte arrays, int arrays and long arrays (Minecraft ids 7, 11 and 12) are not recognised here
     * and fall through to 0, which is the end-tag id.
     */
    static int typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        if (value instanceof ListTag) return 9;
        if (value instanceof CompoundTag) return 10;
        return 0;
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        Object value = tags.get(key);
        return value != null && (typeOf(value) == type || type == 99 && value instanceof Number);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Number value ? value.intValue() : 0;
    }

    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || typeOf(list.get(0)) == type)) return list;
        return new ListTag();
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128376_(String key, short value) {
        tags.put(key, value);
    }

    public void m_128365_(String key, Object tag) {
        tags.put(key, tag);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, copy(value)));
        return copy;
    }

    static Object copy(Object value) {
        if (value instanceof CompoundTag tag) return tag.m_6426_();
        if (value instanceof ListTag list) return list.m_6426_();
        return value;
    }

    static String write(Object value) {
        if (value instanceof String text) return "\"" + text.replace("\"", "\\\"") + "\"";
        // Only a Short gets a type suffix here, while Minecraft's SNBT text also marks bytes,
        // longs, floats and doubles with b, L, f and d.
        if (value instanceof Short number) return number + "s";
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tags.equals(tag.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(entry -> entry.getKey() + ":" + write(entry.getValue())).collect(Collectors.joining(",", "{", "}"));
    }
}
