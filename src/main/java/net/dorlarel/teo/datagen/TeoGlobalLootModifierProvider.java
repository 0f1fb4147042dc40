/*
 * Produces the data files for this mod's global loot modifiers: seven entries, each adding the
 * enchanted script item to one vanilla chest loot table. Forge's GlobalLootModifierProvider calls
 * start() during data generation and writes each add() call out under its name. Every entry pairs
 * a TeoAddItemModifier with a single table-id condition, so the item is added only to that table's
 * loot.
 */
package net.dorlarel.teo.datagen;

import net.dorlarel.teo.init.TeoModItems;
import net.dorlarel.teo.loot.TeoAddItemModifier;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class TeoGlobalLootModifierProvider extends GlobalLootModifierProvider {
    public TeoGlobalLootModifierProvider(PackOutput output) {
        // The namespace "teo" must match the one TeoLootModifier registers its serializer under,
        // or the generated files name a modifier type the game cannot find.
        super(output, "teo");
    }

    @Override
    protected void start() {
        // The condition array holds one LootTableIdCondition, built by m_6409_, that matches only
        // when the loot being rolled comes from exactly chests/stronghold_library; the rest repeat
        // this shape for other tables.
        add("enchantedscript_in_strongholdlibrary", new TeoAddItemModifier(new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/stronghold_library")).m_6409_()}, (Item) TeoModItems.ENCHANTED_SCRIPT.get()));
        add("enchantedscript_in_mansion", new TeoAddItemModifier(new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/woodland_mansion")).m_6409_()}, (Item) TeoModItems.ENCHANTED_SCRIPT.get()));
        add("enchantedscript_in_dungeon", new TeoAddItemModifier(new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_()}, (Item) TeoModItems.ENCHANTED_SCRIPT.get()));
        add("enchantedscript_in_outpost", new TeoAddItemModifier(new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/pillager_outpost")).m_6409_()}, (Item) TeoModItems.ENCHANTED_SCRIPT.get()));
        add("enchantedscript_in_jungletemple", new TeoAddItemModifier(new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/jungle_temple")).m_6409_()}, (Item) TeoModItems.ENCHANTED_SCRIPT.get()));
        add("enchantedscript_in_mineshaft", new TeoAddItemModifier(new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/abandoned_mineshaft")).m_6409_()}, (Item) TeoModItems.ENCHANTED_SCRIPT.get()));
        // Only the village temple chest is matched; other village chest tables under
        // chests/village get no script.
        add("enchantedscript_in_village", new TeoAddItemModifier(new LootItemCondition[]{new LootTableIdCondition.Builder(new ResourceLocation("chests/village/village_temple")).m_6409_()}, (Item) TeoModItems.ENCHANTED_SCRIPT.get()));
    }
}
