/* Stand-in for Minecraft's SimpleContainer: a fixed number of item slots. */
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
        m_6596_();
    }

    /**
     * Has an empty body here, whereas Minecraft's SimpleContainer notifies its registered
     * listeners that the contents changed.
     */
    @Override
    public void m_6596_() {
    }
}
