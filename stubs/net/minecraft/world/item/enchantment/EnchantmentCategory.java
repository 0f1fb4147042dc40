/* Stand-in for Minecraft's EnchantmentCategory: which items an enchantment fits. */
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    ARMOR, ARMOR_FEET, WEAPON, DIGGER, BREAKABLE, BOW
}
