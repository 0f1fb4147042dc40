/*
 * During client setup on the mod bus, passes the enchant_combiner menu type and the
 * EnchantCombinerScreen constructor to MenuScreens.m_96206_.
 */
package net.dorlarel.teo.init;

import net.dorlarel.teo.client.gui.EnchantCombinerScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TeoModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Client setup handlers may run off the main thread; enqueueWork defers this call to it.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(TeoModMenus.ENCHANT_COMBINER.get(), EnchantCombinerScreen::new);
		});
	}
}
