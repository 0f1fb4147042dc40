/*
 * Each time commands are registered, this adds the literal tree teo combiner; only the inner node
 * executes, so a bare teo is incomplete.
 */
package net.dorlarel.teo.command;

import net.dorlarel.teo.world.inventory.EnchantCombinerMenu;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * /teo combiner opens the enchant combiner for the player who runs it.
 */
@Mod.EventBusSubscriber
public class TeoCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("teo").then(Commands.m_82127_("combiner").executes(context -> {
			// This throws for a source that is not a player, and the menu's constructor never
			// reads the null extra data.
			context.getSource().m_81375_().m_5893_(new SimpleMenuProvider((id, inventory, player) -> new EnchantCombinerMenu(id, inventory, null),
					Component.m_237115_("container.teo.enchant_combiner")));
			return 1;
		})));
	}
}
