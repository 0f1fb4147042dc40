/*
 * Clears both input slots of a player's open menu, but only when each holds an enchanted book.
 * Slots come from a Map supplied by the player's menu field and are looked up by keys 0 and 1. For
 * a non-player, or a menu that is not a Supplier of a Map, each lookup yields an empty stack,
 * which is not an enchanted book, so nothing is cleared.
 */
package net.dorlarel.teo.events;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;

public class CombinerClean
{
    public static void execute(Entity entity)
    {
        // A null entity is ignored before any slot is read.
        if (entity == null)
            return;

        // Empties slots 0 and 1 when both hold enchanted books
        if ((entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() instanceof EnchantedBookItem && (entity instanceof Player _player1 && _player1.f_36096_ instanceof Supplier _current1 && _current1.get() instanceof Map _slots1 ? ((Slot) _slots1.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() instanceof EnchantedBookItem)
        {
            // Both books were confirmed above; slot 0 is emptied first, then the same follow-up
            // call runs on the menu.
            if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots)
            {
                ((Slot) _slots.get(0)).m_5852_(ItemStack.f_41583_);
                _player.f_36096_.m_38946_();
            }

            // The menu pattern is matched again on its own, and slot 1 is emptied even though slot
            // 0 is already empty.
            if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots)
            {
                ((Slot) _slots.get(1)).m_5852_(ItemStack.f_41583_);
                _player.f_36096_.m_38946_();
            }
        }
    }
}
