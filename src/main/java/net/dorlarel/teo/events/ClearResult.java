/*
 * Empties one slot of the menu a player has open, reached through the player's menu field as a
 * Supplier that yields a Map of slots.
 */
package net.dorlarel.teo.events;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ClearResult
{
    public static void execute(Entity entity)
    {
        // Non-players and non-matching menus also fall through without changes.
        if (entity == null)
            return;

        // Empties slot 2 of the player's open menu
        if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots)
        {
            ((Slot) _slots.get(2)).m_5852_(ItemStack.f_41583_);
            // Runs only after the slot was emptied.
            _player.f_36096_.m_38946_();
        }
    }
}
