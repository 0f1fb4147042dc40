/* Stand-in for Minecraft's Player: inventory, hands, chat messages and the open menu. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu(null, 0) {
        @Override
        public ItemStack m_7648_(Player player, int index) {
            return ItemStack.f_41583_;
        }

        @Override
        public boolean m_6875_(Player player) {
            return true;
        }
    };
    public AbstractContainerMenu f_36096_ = f_36095_;
    /** What the stand-in shows the player: chat messages, dropped stacks and the title of the open menu. */
    public final List<String> messages = new ArrayList<>();
    public Component openMenuTitle;
    private int containerCounter;

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always gives an empty stack here, unlike Minecraft, which returns the
        // off-hand slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : ItemStack.f_41583_;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    public void m_36176_(ItemStack stack, boolean throwRandomly) {
        // Only a message is recorded; Minecraft spawns an item entity in the world.
        messages.add("dropped " + stack);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.getString());
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        f_36096_ = provider.m_7208_(containerCounter, inventory, this);
        openMenuTitle = provider.m_5446_();
        return OptionalInt.of(containerCounter);
    }

    public void m_6915_() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
        openMenuTitle = null;
    }
}
