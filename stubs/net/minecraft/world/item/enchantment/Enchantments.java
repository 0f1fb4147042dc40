/* Stand-in for Minecraft's Enchantments: a few vanilla enchantments with their real rarity, max level and flags. */
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment SHARPNESS = register("sharpness", Enchantment.Rarity.COMMON, 5, false, true);
    public static final Enchantment SMITE = register("smite", Enchantment.Rarity.UNCOMMON, 5, false, true);
    public static final Enchantment BANE_OF_ARTHROPODS = register("bane_of_arthropods", Enchantment.Rarity.UNCOMMON, 5, false, true);
    public static final Enchantment EFFICIENCY = register("efficiency", Enchantment.Rarity.COMMON, 5, false, true);
    public static final Enchantment UNBREAKING = register("unbreaking", Enchantment.Rarity.UNCOMMON, 3, false, true);
    public static final Enchantment MENDING = register("mending", Enchantment.Rarity.RARE, 1, true, true);
    public static final Enchantment SOUL_SPEED = register("soul_speed", Enchantment.Rarity.VERY_RARE, 3, true, false);

    private static Enchantment register(String id, Enchantment.Rarity rarity, int maxLevel, boolean treasure, boolean traded) {
        // Every enchantment here gets the breakable category and no slots, unlike Minecraft, where
        // each has its own category, such as weapon for sharpness.
        Enchantment enchantment = new Enchantment(rarity, EnchantmentCategory.BREAKABLE, new EquipmentSlot[0]) {
            @Override
            public int m_6586_() {
                return maxLevel;
            }

            @Override
            public boolean m_6591_() {
                return treasure;
            }

            @Override
            public boolean m_6594_() {
                return traded;
            }

            @Override
            public boolean m_6592_() {
                return traded;
            }
        };
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), enchantment);
        return enchantment;
    }
}
