/* Stand-in for Minecraft's LootTable: pools rolled together; addPool is Forge's. */
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    /**
     * This stub has no checks here; Forge's addPool throws once the table is frozen or when a pool
     * with the same name is already there.
     */
    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public List<LootPool> getPools() {
        return pools;
    }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> drops = new ArrayList<>();
        pools.forEach(pool -> pool.roll(drops, random));
        return drops;
    }
}
