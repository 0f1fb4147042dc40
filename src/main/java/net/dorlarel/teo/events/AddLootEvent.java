/*
 * Adds one extra loot pool to each of six vanilla chest loot tables as they load, so those chests
 * can roll the mod's enchanted script. Forge calls the single handler once per loot table load.
 * The handler compares the table's name against each target and, on a match, builds a pool from
 * values read from TEOConfiguration: a roll range, plus a weight for the script entry. That pool
 * is appended to the table. The script entry shares its pool with a second entry whose weight is a
 * fixed number that differs per chest.
 */
package net.dorlarel.teo.events;

import net.dorlarel.teo.configuration.TEOConfiguration;
import net.dorlarel.teo.init.TeoModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AddLootEvent
{
    /**
     * Receives every loot table load, including tables from other mods and datapacks; tables not
     * named below pass through untouched.
     */
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event)
    {
        // Names are compared as exact namespace and path pairs, so only the vanilla dungeon chest
        // matches, and the six names are distinct, so at most one block runs per event.
        if (event.getName().equals(new ResourceLocation("minecraft", "chests/simple_dungeon")))
        {
            // The two entry weights are relative: with a configured script weight of 20 against
            // the fixed 100 here, each roll picks the script 20 times in 120. The roll count is
            // drawn from the configured min and max.
            LootPool customPool = LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(TEOConfiguration.simple_dungeon_min_roll, TEOConfiguration.simple_dungeon_max_roll)).m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get()).m_79707_(TEOConfiguration.es_weight_simple_dungeon).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(100).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79082_();
            // addPool appends to the table's existing pools and leaves vanilla loot intact;
            // because this runs on each load of the table, every reload rebuilds and re-adds the
            // pool.
            event.getTable().addPool(customPool);
        }

        if (event.getName().equals(new ResourceLocation("minecraft", "chests/stronghold_library")))
        {
            // Same shape as the dungeon pool, but the fixed competing weight is 50, so an equal
            // configured weight gives the script twice the dungeon's share.
            LootPool customPool = LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(TEOConfiguration.stronghold_library_min_roll, TEOConfiguration.stronghold_library_max_roll)).m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get()).m_79707_(TEOConfiguration.es_weight_stronghold_library).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(50).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79082_();
            event.getTable().addPool(customPool);
        }

        if (event.getName().equals(new ResourceLocation("minecraft", "chests/jungle_temple")))
        {
            // Jungle temple pool; the fixed competing weight here is 80.
            LootPool customPool = LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(TEOConfiguration.jungle_temple_min_roll, TEOConfiguration.jungle_temple_max_roll)).m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get()).m_79707_(TEOConfiguration.es_weight_jungle_temple).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(80).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79082_();
            event.getTable().addPool(customPool);
        }

        if (event.getName().equals(new ResourceLocation("minecraft", "chests/woodland_mansion")))
        {
            // Woodland mansion pool; the fixed competing weight is 112, the same as the pillager
            // outpost.
            LootPool customPool = LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(TEOConfiguration.woodland_mansion_min_roll, TEOConfiguration.woodland_mansion_max_roll)).m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get()).m_79707_(TEOConfiguration.es_weight_woodland_mansion).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(112).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79082_();
            event.getTable().addPool(customPool);
        }

        if (event.getName().equals(new ResourceLocation("minecraft", "chests/pillager_outpost")))
        {
            // Pillager outpost pool, drawing on its own min roll, max roll and weight settings.
            LootPool customPool = LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(TEOConfiguration.pillager_outpost_min_roll, TEOConfiguration.pillager_outpost_max_roll)).m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get()).m_79707_(TEOConfiguration.es_weight_pillager_outpost).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(112).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79082_();
            event.getTable().addPool(customPool);
        }

        // Matches the abandoned mineshaft chest, whose settings use the shorter mineshaft_ prefix.
        if (event.getName().equals(new ResourceLocation("minecraft", "chests/abandoned_mineshaft")))
        {
            // Mineshaft pool; the fixed competing weight is 98.
            LootPool customPool = LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(TEOConfiguration.mineshaft_min_roll, TEOConfiguration.mineshaft_max_roll)).m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get()).m_79707_(TEOConfiguration.es_weight_mineshaft).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(98).m_79711_(0).m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))).m_79082_();
            event.getTable().addPool(customPool);
        }
    }
}
