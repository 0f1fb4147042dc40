/*
 * An item whose stack tag carries one enchantment id as a string under the "Enchantment" key. The
 * id is chosen lazily in m_6883_: from every registered enchantment it keeps those allowed on
 * books, passing m_6592_, and not in TEOConfiguration.banned_enchantments, then stores one picked
 * at random, and once the key exists it is never chosen again. m_7626_ turns the stored id back
 * into a name through the Forge registry. m_7373_ adds a grey description line and, for stacks
 * holding an id, a purple random string cached under "CustomName" so it stays the same across
 * tooltip builds.
 */
package net.dorlarel.teo.item;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.dorlarel.teo.configuration.TEOConfiguration;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantedScriptItem extends Item {
    private static final String SGA_CHARS = "\u1511\u0296\u14f5\u21b8\u14b7\u2393\u2351\u260c\u268d\u1451\u2237\u14ed\u2138\u0323\u268f\u234a\u2234 \u0307/";

	public EnchantedScriptItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		CompoundTag tag = stack.m_41784_();
		if (tag.m_128441_("Enchantment")) {
			String enchantmentId = tag.m_128461_("Enchantment");
			// An id that names no registered enchantment gives null here and falls through to the
			// base name below.
			Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantmentId));
			if (enchantment != null) {
				MutableComponent enchantmentName = Component.m_237115_(enchantment.m_44704_());
				return Component.m_237110_("item.teo.enchanted_script", enchantmentName);
			}
		}
		return super.m_7626_(stack);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		// Returns true for every stack, whether or not an enchantment is stored.
		return true;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		super.m_7373_(stack, worldIn, tooltip, flagIn);
		CompoundTag tag = stack.m_41784_();
		MutableComponent description = Component
				.m_237113_("A paper piece containing runes, maybe someone can understand it.....")
				.m_130938_(style -> style.m_178520_(0x808080));
		tooltip.add(description);
		if (tag.m_128441_("Enchantment")) {
			if (!tag.m_128441_("CustomName")) {
				// nextInt(5) yields 0 to 4, so the string is 10 to 14 characters long.
				String randomName = generateRandomSGAName(10 + new Random().nextInt(5));
				MutableComponent customNameComponent = Component.m_237113_(randomName).m_130938_(style -> style.m_178520_(0xAA00FF));
				tooltip.add(customNameComponent);
				// Stored so later tooltip builds take the else branch and show the same string
				// instead of a new random one each time.
				tag.m_128359_("CustomName", randomName);
			} else {
				String customName = tag.m_128461_("CustomName");
				MutableComponent customNameComponent = Component.m_237113_(customName).m_130938_(style -> style.m_178520_(0xAA00FF));
				tooltip.add(customNameComponent);
			}
		}
	}

	@Override
	public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
		super.m_6883_(stack, world, entity, itemSlot, isSelected);
		CompoundTag tag = stack.m_41784_();
		if (tag.m_128441_("Enchantment")) {
			// Keeps the first choice fixed for the life of the stack.
			return;
		}
		// First tick in an inventory: pick a random book-applicable, discoverable enchantment that
		// the config does not ban
		Random random = new Random();
		List<Enchantment> validEnchantments = ForgeRegistries.ENCHANTMENTS.getValues().stream()
				.filter(enchantment -> enchantment.isAllowedOnBooks() && enchantment.m_6592_()
						&& !TEOConfiguration.banned_enchantments.contains(enchantment))
				.collect(Collectors.toList());
		// If every enchantment is filtered out, nothing is written, so the whole filter runs again
		// on the next call.
		if (!validEnchantments.isEmpty()) {
			Enchantment randomEnchantment = validEnchantments.get(random.nextInt(validEnchantments.size()));
			// Saved as the full registry key string in namespace:path form, the same form m_7626_
			// parses back into a ResourceLocation.
			tag.m_128359_("Enchantment", BuiltInRegistries.f_256876_.m_7981_(randomEnchantment).toString());
		}
	}

	private String generateRandomSGAName(int length) {
		Random random = new Random();
		StringBuilder nameBuilder = new StringBuilder();
		for (int i = 0; i < length; i++) {
			char randomChar = SGA_CHARS.charAt(random.nextInt(SGA_CHARS.length()));
			nameBuilder.append(randomChar);
		}
		return nameBuilder.toString();
	}
}
