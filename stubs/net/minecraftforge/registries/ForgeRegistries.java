/* Stand-in for Forge's ForgeRegistries: the item, enchantment and menu type registries. */
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Provides three static registries; ITEMS and MENU_TYPES start as new empty registries, unlike
 * Forge's, which wrap the game's own.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new MappedRegistry<>();
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = (MappedRegistry<Enchantment>) BuiltInRegistries.f_256876_;
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new MappedRegistry<>();
}
