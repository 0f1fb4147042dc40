/*
 * Lays out two input slots, a take-only result slot, then 27 main inventory and 9 hotbar slots, in
 * that index order. A change in an input runs TestProcedure, taking from an input runs
 * ClearResultProcedure, and taking the result runs CombinerCleanProcedure, each given the opening
 * player. Closing hands the inputs back.
 */
package net.dorlarel.teo.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.dorlarel.teo.init.TeoModMenus;
import net.dorlarel.teo.procedures.ClearResultProcedure;
import net.dorlarel.teo.procedures.CombinerCleanProcedure;
import net.dorlarel.teo.procedures.TestProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slots 0 and 1 take the two inputs and slot 2 shows the result; the procedures reach them through
 * get().
 */
public class EnchantCombinerMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Player entity;
	private final Container inputs = new SimpleContainer(2);
	private final Container output = new SimpleContainer(1);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public EnchantCombinerMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(TeoModMenus.ENCHANT_COMBINER.get(), id);
		this.entity = inv.f_35978_;
		for (int i = 0; i < 2; i++) {
			// Input i sits at x 27 + 49i, so at 27 and 76, both at y 47.
			customSlots.put(i, this.m_38897_(new Slot(inputs, i, 27 + i * 49, 47) {
				@Override
				public void m_6654_() {
					super.m_6654_();
					TestProcedure.execute(entity);
				}

				@Override
				public void m_142406_(Player player, ItemStack stack) {
					super.m_142406_(player, stack);
					ClearResultProcedure.execute(entity);
				}
			}));
		}
		// Placing an item here is always refused, so the result can only be taken out.
		customSlots.put(2, this.m_38897_(new Slot(output, 0, 134, 47) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}

			@Override
			public void m_142406_(Player player, ItemStack stack) {
				super.m_142406_(player, stack);
				CombinerCleanProcedure.execute(entity);
			}
		}));
		// These are inventory indices 9 to 35: row 0, col 0 is index 9 at 8,84, and row 2, col 8
		// is index 35 at 152,120.
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
		// Hotbar indices 0 to 8 sit in one row at y 142.
		for (int col = 0; col < 9; col++)
			this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@Override
	public boolean m_6875_(Player player) {
		// The menu never closes for distance or any other reason.
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// Shift-click moves nothing, because returning the empty stack ends the move.
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		// The inputs go back to the player; the result in slot 2 is only a preview.
		this.m_150411_(player, inputs);
	}
}
