/*
 * Queues the enchant_combiner menu type on a teo deferred register. IForgeMenuType.create accepts
 * a factory that also receives the network buffer sent when the menu opens, so
 * EnchantCombinerMenu::new must match that three-argument form.
 */
package net.dorlarel.teo.init;

import net.dorlarel.teo.world.inventory.EnchantCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeoModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "teo");
	public static final RegistryObject<MenuType<EnchantCombinerMenu>> ENCHANT_COMBINER = REGISTRY.register("enchant_combiner", () -> IForgeMenuType.create(EnchantCombinerMenu::new));
}
