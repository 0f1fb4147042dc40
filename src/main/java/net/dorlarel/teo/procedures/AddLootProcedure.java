/*
 * Adds one extra loot pool to six vanilla chest tables as they load: simple dungeon, stronghold
 * library, jungle temple, woodland mansion, pillager outpost and abandoned mineshaft. Every block
 * builds a pool of the same shape. It has a UniformGenerator roll range read from
 * TEOconfigConfiguration and two entries, the mod's ENCHANTED_SCRIPT and Items.f_41852_, each with
 * a count of ConstantValue 1. Only three things change between blocks: the pair of roll keys, the
 * script's ES_WEIGHT key and the fixed number paired with Items.f_41852_. Config values are read
 * each time a matching table loads, so the values current at that moment shape the pool.
 */
package net.dorlarel.teo.procedures;

import net.dorlarel.teo.configuration.TEOconfigConfiguration;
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

/**
 * Twin of events/AddLootEvent, which is the subscribed handler; this one is not registered. Only the
 * six tables named below get an extra pool.
 */
public class AddLootProcedure {

	/**
	 * Each if compares the table name with a different ResourceLocation, so at most one block runs
	 * per event, and any table not named here passes through with nothing added. To cover another
	 * table, copy a whole block and give it its own roll and ES_WEIGHT config keys.
	 */
	@SubscribeEvent
	public static void onLootTableLoad(LootTableLoadEvent event) {
		// Simple Dungeon
		if (event.getName().equals(new ResourceLocation("minecraft", "chests/simple_dungeon"))) {
			// The script's configured ES_WEIGHT value and the fixed 100 on the Items.f_41852_
			// entry go through the same m_79707_ call, so these two numbers are set against each
			// other. The other tables use 50, 80, 112, 112 and 98 in that place.
			LootPool customPool = LootPool.m_79043_()
					.m_165133_(UniformGenerator.m_165780_(TEOconfigConfiguration.SIMPLE_DUNGEON_MIN_ROLL.get(),
							TEOconfigConfiguration.SIMPLE_DUNGEON_MAX_ROLL.get()))
					.m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get())
							.m_79707_(TEOconfigConfiguration.ES_WEIGHT_SIMPLE_DUNGEON.get()).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1))))
					.m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(100).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))).m_79082_();
			// The finished pool is handed to the loading table only inside the matching branch.
			event.getTable().addPool(customPool);
		}
		// Stronghold Library
		if (event.getName().equals(new ResourceLocation("minecraft", "chests/stronghold_library"))) {
			LootPool customPool = LootPool.m_79043_()
					.m_165133_(UniformGenerator.m_165780_(TEOconfigConfiguration.STRONGHOLD_LIBRARY_MIN_ROLL.get(),
							TEOconfigConfiguration.STRONGHOLD_LIBRARY_MAX_ROLL.get()))
					.m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get())
							.m_79707_(TEOconfigConfiguration.ES_WEIGHT_STRONGHOLD_LIBRARY.get()).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1))))
					.m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(50).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))).m_79082_();
			event.getTable().addPool(customPool);
		}
		// Jungle Temple
		if (event.getName().equals(new ResourceLocation("minecraft", "chests/jungle_temple"))) {
			LootPool customPool = LootPool.m_79043_()
					.m_165133_(UniformGenerator.m_165780_(TEOconfigConfiguration.JUNGLE_TEMPLE_MIN_ROLL.get(),
							TEOconfigConfiguration.JUNGLE_TEMPLE_MAX_ROLL.get()))
					.m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get())
							.m_79707_(TEOconfigConfiguration.ES_WEIGHT_JUNGLE_TEMPLE.get()).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1))))
					.m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(80).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))).m_79082_();
			event.getTable().addPool(customPool);
		}
		// Woodland Mansion
		if (event.getName().equals(new ResourceLocation("minecraft", "chests/woodland_mansion"))) {
			LootPool customPool = LootPool.m_79043_()
					.m_165133_(UniformGenerator.m_165780_(TEOconfigConfiguration.WOODLAND_MANSION_MIN_ROLL.get(),
							TEOconfigConfiguration.WOODLAND_MANSION_MAX_ROLL.get()))
					.m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get())
							.m_79707_(TEOconfigConfiguration.ES_WEIGHT_WOODLAND_MANSION.get()).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1))))
					.m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(112).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))).m_79082_();
			event.getTable().addPool(customPool);
		}
		// Pillager Outpost
		if (event.getName().equals(new ResourceLocation("minecraft", "chests/pillager_outpost"))) {
			// Pillager outpost shares the woodland mansion's fixed 112 for Items.f_41852_ but
			// reads its own config keys.
			LootPool customPool = LootPool.m_79043_()
					.m_165133_(UniformGenerator.m_165780_(TEOconfigConfiguration.PILLAGER_OUTPOST_MIN_ROLL.get(),
							TEOconfigConfiguration.PILLAGER_OUTPOST_MAX_ROLL.get()))
					.m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get())
							.m_79707_(TEOconfigConfiguration.ES_WEIGHT_PILLAGER_OUTPOST.get()).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1))))
					.m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(112).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))).m_79082_();
			event.getTable().addPool(customPool);
		}
		// Mineshaft
		if (event.getName().equals(new ResourceLocation("minecraft", "chests/abandoned_mineshaft"))) {
			// Mineshaft pairs ES_WEIGHT_MINESHAFT with a fixed 98.
			LootPool customPool = LootPool.m_79043_()
					.m_165133_(UniformGenerator.m_165780_(TEOconfigConfiguration.MINESHAFT_MIN_ROLL.get(),
							TEOconfigConfiguration.MINESHAFT_MAX_ROLL.get()))
					.m_79076_(LootItem.m_79579_(TeoModItems.ENCHANTED_SCRIPT.get())
							.m_79707_(TEOconfigConfiguration.ES_WEIGHT_MINESHAFT.get()).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1))))
					.m_79076_(LootItem.m_79579_(Items.f_41852_).m_79707_(98).m_79711_(0)
							.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))).m_79082_();
			event.getTable().addPool(customPool);
		}
	}
}
