package net.dorlarel.teo.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Carried on an enchanted book beside another enchantment, it lets a librarian learn that one even
 * when it is not tradeable.
 */
public class ComplexKnowledgeEnchantment extends Enchantment {
	public ComplexKnowledgeEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, slots);
	}
}
