/* Stand-in for Minecraft's LootItem: a weighted entry dropping one item, with count functions. */
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;

public class LootItem {
    private final Item item;
    private int weight = 1;
    /**
     * Quality is stored but never read; in Minecraft it is multiplied by luck and added to the
     * entry's weight.
     */
    private int quality;
    private final List<SetItemCountFunction> functions = new ArrayList<>();

    private LootItem(Item item) {
        this.item = item;
    }

    public static LootItem m_79579_(ItemLike item) {
        return new LootItem(item.m_5456_());
    }

    public LootItem m_79707_(int weight) {
        this.weight = weight;
        return this;
    }

    public LootItem m_79711_(int quality) {
        this.quality = quality;
        return this;
    }

    public LootItem m_79078_(SetItemCountFunction function) {
        functions.add(function);
        return this;
    }

    public int getWeight() {
        return weight;
    }

    public ItemStack create(RandomSource random) {
        ItemStack stack = new ItemStack(item);
        for (SetItemCountFunction function : functions) stack = function.apply(stack, random);
        return stack;
    }
}
