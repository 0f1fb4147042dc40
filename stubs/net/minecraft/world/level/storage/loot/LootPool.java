/* Stand-in for Minecraft's LootPool: a number of rolls, each picking one entry by weight. */
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootItem> entries;

    private LootPool(NumberProvider rolls, List<LootItem> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static LootPool.Builder m_79043_() {
        return new LootPool.Builder();
    }

    public List<LootItem> getEntries() {
        return entries;
    }

    public void roll(List<ItemStack> drops, RandomSource random) {
        // Weights are summed raw and rolls come from the provider alone; Minecraft weights each
        // entry as its weight plus quality times luck, floored at zero, and adds luck-scaled bonus
        // rolls. This stub does neither.
        int total = entries.stream().mapToInt(LootItem::getWeight).sum();
        for (int roll = rolls.m_142683_(random); roll > 0 && total > 0; roll--) {
            int pick = random.m_188503_(total);
            for (LootItem entry : entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    ItemStack stack = entry.create(random);
                    if (!stack.m_41619_()) drops.add(stack);
                    break;
                }
            }
        }
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.m_165692_(1);
        private final List<LootItem> entries = new ArrayList<>();

        public LootPool.Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public LootPool.Builder m_79076_(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(rolls, entries);
        }
    }
}
