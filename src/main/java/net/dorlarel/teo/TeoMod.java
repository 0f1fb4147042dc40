/*
 * Forge constructs this once on load. It attaches the item, enchantment and menu registers to the
 * mod event bus and registers the common config spec.
 */
package net.dorlarel.teo;

import net.dorlarel.teo.configuration.TEOConfiguration;
import net.dorlarel.teo.init.TeoModEnchantments;
import net.dorlarel.teo.init.TeoModItems;
import net.dorlarel.teo.init.TeoModMenus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("teo")
public class TeoMod {
	public TeoMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TeoModItems.REGISTRY.register(bus);
		TeoModEnchantments.REGISTRY.register(bus);
		TeoModMenus.REGISTRY.register(bus);
		// Forge names a COMMON config file teo-common.toml, which is the file the tests read.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, TEOConfiguration.SPEC);
	}
}
