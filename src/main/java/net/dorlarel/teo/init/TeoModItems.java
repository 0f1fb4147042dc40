/*
 * Queues two items under the teo namespace, enchanted_script and forgotten_library_map, on one
 * deferred register. Each supplier constructs a fresh item only when the register is processed, so
 * calling get on either RegistryObject before then fails.
 */
package net.dorlarel.teo.init;

import net.dorlarel.teo.item.EnchantedScriptItem;
import net.dorlarel.teo.item.ForgottenLibraryMapItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeoModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "teo");
	public static final RegistryObject<Item> ENCHANTED_SCRIPT = REGISTRY.register("enchanted_script", () -> new EnchantedScriptItem());
	public static final RegistryObject<Item> FORGOTTEN_LIBRARY_MAP = REGISTRY.register("forgotten_library_map", () -> new ForgottenLibraryMapItem());
}
