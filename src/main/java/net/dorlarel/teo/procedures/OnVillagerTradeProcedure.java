/*
 * Lets a player add a trade for an enchantment to a villager whose profession is
 * VillagerProfession.f_35594_, by holding either the mod's ENCHANTED_SCRIPT or an Items.f_42690_
 * stack. The interact handler reads the enchantment and level from the held item's tag and passes
 * them to modifyVillagerTrades. That method caps f_42690_ offers at three, replaces a lower-level
 * offer for the same enchantment, prices the new offer and then consumes one held item.
 * createEnchantedBook builds the result stack for the offer.
 */
package net.dorlarel.teo.procedures;

import java.util.Map;
import java.util.Optional;

import net.dorlarel.teo.enchantment.ComplexKnowledgeEnchantment;
import net.dorlarel.teo.init.TeoModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Twin of events/OnVillagerTradeEvent, which is the subscribed handler; this one is not registered.
 */
public class OnVillagerTradeProcedure {

	@SubscribeEvent
	public static void onTradeWithVillager(PlayerInteractEvent.EntityInteractSpecific event) {
		if (event.getLevel().m_5776_())
			return;

		Entity entity = event.getTarget();
		if (entity instanceof Villager villager) {
			VillagerProfession profession = villager.m_7141_().m_35571_();

			if (profession == VillagerProfession.f_35594_) {
				ItemStack item = event.getEntity().m_21205_();
				// A script always gives level 1 and is refused with a chat message when m_6594_ is
				// false. An unknown enchantment id returns null and ends the handler silently, and
				// so does a ComplexKnowledgeEnchantment.
				if (item.m_41720_() == TeoModItems.ENCHANTED_SCRIPT.get()) {
					CompoundTag tag = item.m_41783_();
					if (tag != null && tag.m_128441_("Enchantment")) {
						String enchantmentId = tag.m_128461_("Enchantment");
						Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantmentId));
						if (enchantment != null) {
							if (enchantment instanceof ComplexKnowledgeEnchantment) {
								return;
							}
							if (enchantment.m_6594_()) {
								int level = 1;
								modifyVillagerTrades(villager, enchantment, level, item);
							} else {
								event.getEntity().m_5661_(Component.m_237113_("This enchantment is too complex for them to understand."), false);
							}
						}
					}
				}
				if (item.m_41720_() == Items.f_42690_) {
					CompoundTag tag = item.m_41783_();
					// Only the first StoredEnchantments entry is used; any further enchantments on
					// the stack play no part in the trade.
					if (tag != null && tag.m_128425_("StoredEnchantments", 9)) {
						ListTag enchantments = tag.m_128437_("StoredEnchantments", 10);
						if (!enchantments.isEmpty()) {
							CompoundTag enchantmentTag = enchantments.m_128728_(0);
							String enchantmentId = enchantmentTag.m_128461_("id");
							Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantmentId));
							if (enchantment != null) {
								if (enchantment instanceof ComplexKnowledgeEnchantment) {
									return;
								}
								Map<Enchantment, Integer> currentEnchantments = EnchantmentHelper.m_44831_(item);

								// Unlike the script path, an enchantment whose m_6594_ is false is
								// still accepted here if the stack's own enchantment map contains
								// teo:complex_knowledge.
								if (!enchantment.m_6594_() && !currentEnchantments.containsKey(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("teo:complex_knowledge")))) {
									event.getEntity().m_5661_(Component.m_237113_("This enchantment is too complex for them to understand."), false);
									return;
								}
								// The level comes from the entry's lvl value, so a book at level 3
								// asks for a level 3 offer.
								int level = enchantmentTag.m_128451_("lvl");
								modifyVillagerTrades(villager, enchantment, level, item);
							}
						}
					}
				}
			}
		}
	}

	private static void modifyVillagerTrades(Villager villager, Enchantment enchantment, int level, ItemStack item) {
		MerchantOffers offers = villager.m_6616_();

		// The cap is checked before any search for an existing offer, so with three f_42690_
		// offers even a higher-level replacement is refused and the held item is kept.
		long enchantedBookTrades = offers.stream().filter(offer -> offer.m_45368_().m_41720_() == Items.f_42690_).count();

		if (enchantedBookTrades >= 3) {
			return;
		}

		RandomSource random = villager.m_217043_();

		Optional<MerchantOffer> existingOffer = offers.stream().filter(offer -> {
			ItemStack result = offer.m_45368_();
			if (result.m_41720_() == Items.f_42690_) {
				Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(result);
				return enchants.containsKey(enchantment);
			}
			return false;
		}).findFirst();

		// An existing offer at the same or a higher level blocks the trade. A lower one is
		// removed, so the new offer takes its place and the offer count stays the same.
		if (existingOffer.isPresent()) {
			int currentLevel = EnchantmentHelper.m_44831_(existingOffer.get().m_45368_()).get(enchantment);
			if (level <= currentLevel) {
				return;
			}
			offers.remove(existingOffer.get());
		}

		// Rarity sets the base price at 10, 12, 14 or 16, with 10 for any other value.
		int basePrice;
		switch (enchantment.m_44699_()) {
			case COMMON : {
				basePrice = 10;
				break;
			}
			case UNCOMMON : {
				basePrice = 12;
				break;
			}
			case RARE : {
				basePrice = 14;
				break;
			}
			case VERY_RARE : {
				basePrice = 16;
				break;
			}
			default : {
				basePrice = 10;
				break;
			}
		}

		// For example, a RARE enchantment at level 3 gives 14 * 3 = 42, which goes with 1 and 576
		// into Mth.m_14045_; the m_6591_ check below then doubles the result.
		basePrice = Mth.m_14045_(basePrice * level, 1, 576);

		if (enchantment.m_6591_()) {
			basePrice *= 2;
		}

		// Integer division sets the step. A base of 42 gives 42 / 5 = 8, which is multiplied by
		// the value Mth.m_216271_ draws between -1 and 1. Any base under 5 gives a step of 0.
		int priceVariation = (basePrice / 5) * Mth.m_216271_(random, -1, 1);
		int finalPrice = Mth.m_14045_(basePrice + priceVariation, 1, 576);

		ItemStack firstPayment;
		ItemStack secondPayment;

		// Prices up to 64 are paid in f_42616_, with one f_42517_ as the second item. Above that,
		// each f_42110_ counts for nine: 100 becomes 11 f_42110_ plus 1 f_42616_, and 99 becomes
		// 11 f_42110_ plus one f_42517_.
		if (finalPrice <= 64) {
			firstPayment = new ItemStack(Items.f_42616_, finalPrice);
			secondPayment = new ItemStack(Items.f_42517_, 1);
		} else {
			int emeraldBlocks = finalPrice / 9;
			int emeralds = finalPrice % 9;
			firstPayment = new ItemStack(Items.f_42110_, emeraldBlocks);
			if (emeralds > 0) {
				secondPayment = new ItemStack(Items.f_42616_, emeralds);
			} else {
				secondPayment = new ItemStack(Items.f_42517_, 1);
			}
		}

		if (firstPayment == null || secondPayment == null)
			return;

		offers.add(new MerchantOffer(firstPayment, secondPayment, createEnchantedBook(enchantment, level), 12, 1, 0.2f));
		// m_41774_(1) on the held stack runs only here, so every early return above leaves the
		// player's item as it was.
		item.m_41774_(1);
	}

	private static ItemStack createEnchantedBook(Enchantment enchantment, int level) {
		ItemStack enchantedBook = new ItemStack(Items.f_42690_);
		// EnchantmentHelper.m_44865_ receives a one-entry map of the enchantment and the requested
		// level.
		EnchantmentHelper.m_44865_(Map.of(enchantment, level), enchantedBook);
		return enchantedBook;
	}
}
