/* Stand-in for Minecraft's SetItemCountFunction: sets the count of a dropped stack. */
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    private final NumberProvider count;

    private SetItemCountFunction(NumberProvider count) {
        this.count = count;
    }

    public static SetItemCountFunction m_165412_(NumberProvider count) {
        return new SetItemCountFunction(count);
    }

    /**
     * This always replaces the count; Minecraft's function can add to it instead.
     */
    public ItemStack apply(ItemStack stack, RandomSource random) {
        stack.m_41764_(count.m_142683_(random));
        return stack;
    }
}
