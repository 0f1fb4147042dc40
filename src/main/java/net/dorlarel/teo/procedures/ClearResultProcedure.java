/*
 * Puts ItemStack.f_41583_ into the Slot under key 2 of the player's f_36096_ slot map, then calls
 * m_38946_ on that f_36096_.
 */
package net.dorlarel.teo.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ClearResultProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or an f_36096_ that is not a Supplier of a Map, leaves everything
		// unchanged; the map must hold a Slot under key 2.
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
			((Slot) _slots.get(2)).m_5852_(ItemStack.f_41583_);
			_player.f_36096_.m_38946_();
		}
	}
}
