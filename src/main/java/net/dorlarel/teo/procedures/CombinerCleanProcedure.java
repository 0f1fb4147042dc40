/*
 * When the items in slots 0 and 1 of the player's f_36096_ slot map are both EnchantedBookItem,
 * puts ItemStack.f_41583_ into both slots, slot 0 first, and calls m_38946_ after each.
 */
package net.dorlarel.teo.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;

public class CombinerCleanProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each side falls back to ItemStack.f_41583_ when the entity is not a player or f_36096_
		// is not a Supplier of a Map. The && skips the slot 1 check when slot 0 fails, so a single
		// book in either slot stays in place.
		if (((entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots
				? ((Slot) _slots.get(0)).m_7993_()
				: ItemStack.f_41583_).m_41720_() instanceof EnchantedBookItem)
				&& ((entity instanceof Player _player1 && _player1.f_36096_ instanceof Supplier _current1
						&& _current1.get() instanceof Map _slots1
						? ((Slot) _slots1.get(1)).m_7993_()
						: ItemStack.f_41583_).m_41720_() instanceof EnchantedBookItem)) {
			// Each clearing block repeats the Supplier and Map pattern check itself instead of
			// reusing the bindings from the condition above.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_5852_(ItemStack.f_41583_);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_5852_(ItemStack.f_41583_);
				_player.f_36096_.m_38946_();
			}
		}
	}
}
