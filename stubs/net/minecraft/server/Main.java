/* Stand-in game: loads the mod as Forge would, then plays one player's actions, one a line, from standard input (see README). */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level);
    public Villager villager;
    private final PrintStream out;

    public Main(PrintStream out) {
        this.out = out;
    }

    /**
     * Unlike Minecraft's dedicated-server Main, this takes no command-line options, opens no world
     * save or network port, and stops once standard input runs out.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of("run"));
        Main game = new Main(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) game.run(line);
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        out.println("> " + line.trim());
        player.messages.clear();
        try {
            switch (words[0]) {
                case "give" -> {
                    ItemStack stack = stack(words, 1);
                    player.m_36356_(stack);
                    for (int i = 0; i < 36; i++) if (player.m_150109_().m_8020_(i) == stack) player.m_150109_().f_35977_ = i;
                    printInventory();
                }
                case "tick" -> {
                    ItemStack held = player.m_21205_();
                    held.m_41720_().m_6883_(held, level, player, player.m_150109_().f_35977_, true);
                    List<Component> tooltip = new ArrayList<>();
                    held.m_41720_().m_7373_(held, level, tooltip, TooltipFlag.NORMAL);
                    out.println("tag: " + held.m_41783_());
                    out.println("name: " + held.m_41786_().getString() + (held.m_41720_().m_5812_(held) ? " (glint)" : ""));
                    tooltip.forEach(text -> out.println("tooltip: " + text.getString()));
                }
                case "villager" -> {
                    villager = new Villager(level, VillagerTrades.VANILLA.keySet().stream().filter(p -> p.toString().equals(words[1])).findFirst()
                            .orElseThrow(() -> new IllegalArgumentException("unknown profession " + words[1])), Integer.parseInt(words[2]));
                    printOffers();
                }
                case "interact" -> {
                    if (villager == null) throw new IllegalStateException("no villager");
                    boolean cancelled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, villager));
                    out.println("cancelled: " + cancelled + ", unhappy: " + villager.m_35311_());
                    printOffers();
                    out.println("held: " + describe(player.m_21205_()));
                }
                case "loot" -> {
                    LootTable table = ModLoader.LOOT_TABLES.get(new ResourceLocation(words[1]));
                    if (table == null) throw new IllegalArgumentException("unknown loot table " + words[1]);
                    out.println("pools: " + table.getPools().size());
                    table.getRandomItems(RandomSource.m_216327_()).forEach(drop -> out.println("drop: " + describe(drop)));
                }
                case "structure" -> {
                    MappedRegistry<Structure> structures = (MappedRegistry<Structure>) level.m_9598_().m_175515_(Registries.f_256944_);
                    ResourceLocation id = new ResourceLocation(words[1]);
                    if (!structures.containsKey(id)) structures.register(id, new Structure());
                    BlockPos pos = new BlockPos(Integer.parseInt(words[2]), 64, Integer.parseInt(words[3]));
                    level.m_7726_().m_8481_().place(pos, Holder.m_205709_(structures.getValue(id)));
                    out.println("placed " + id + " at " + pos);
                }
                case "use" -> {
                    InteractionResultHolder<ItemStack> result = player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
                    out.println("result: " + result.m_19089_() + " " + describe(result.m_19095_()));
                    printInventory();
                }
                case "command" -> {
                    ModLoader.commands.execute(line.trim().substring("command".length()), new CommandSourceStack(player));
                    if (player.openMenuTitle != null) out.println("open menu: " + player.openMenuTitle.getString());
                    printSlots();
                }
                case "put" -> {
                    Slot slot = menu().m_38853_(Integer.parseInt(words[1]));
                    ItemStack stack = stack(words, 2);
                    if (!slot.m_5857_(stack)) throw new IllegalArgumentException("slot " + words[1] + " takes no items");
                    slot.m_5852_(stack);
                    printSlots();
                }
                case "take" -> {
                    Slot slot = menu().m_38853_(Integer.parseInt(words[1]));
                    ItemStack stack = slot.m_7993_();
                    if (stack.m_41619_()) throw new IllegalArgumentException("slot " + words[1] + " is empty");
                    slot.m_5852_(ItemStack.f_41583_);
                    slot.m_142406_(player, stack);
                    player.m_36356_(stack);
                    printSlots();
                    printInventory();
                }
                case "close" -> {
                    menu();
                    player.m_6915_();
                    printInventory();
                }
                case "screen" -> {
                    AbstractContainerScreen<AbstractContainerMenu> screen = MenuScreens.create(menu(), player.m_150109_(), player.openMenuTitle);
                    if (screen == null) throw new IllegalStateException("no screen bound to this menu");
                    GuiGraphics graphics = new GuiGraphics();
                    screen.m_88315_(graphics, 0, 0, 0);
                    graphics.drawn.forEach(drawn -> out.println("drew " + drawn));
                }
                default -> throw new IllegalArgumentException("unknown action " + words[0]);
            }
        } catch (RuntimeException | CommandSyntaxException failure) {
            out.println("error: " + failure.getMessage());
        }
        player.messages.forEach(message -> out.println("message: " + message));
    }

    private AbstractContainerMenu menu() {
        if (player.f_36096_ == player.f_36095_) throw new IllegalStateException("no menu open");
        return player.f_36096_;
    }

    /** An item id, then enchantment id and level pairs. */
    private static ItemStack stack(String[] words, int from) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[from]));
        if (item == null) throw new IllegalArgumentException("unknown item " + words[from]);
        ItemStack stack = new ItemStack(item);
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        for (int i = from + 1; i + 1 < words.length; i += 2) {
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(words[i]));
            if (enchantment == null) throw new IllegalArgumentException("unknown enchantment " + words[i]);
            enchantments.put(enchantment, Integer.parseInt(words[i + 1]));
        }
        if (!enchantments.isEmpty()) EnchantmentHelper.m_44865_(enchantments, stack);
        return stack;
    }

    private static String describe(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack.m_41786_().getString() + " [" + stack + "]";
    }

    private void printInventory() {
        for (int i = 0; i < 36; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) out.println("inventory " + i + (i == player.m_150109_().f_35977_ ? " (held)" : "") + ": " + describe(stack));
        }
    }

    private void printOffers() {
        villager.m_6616_().forEach(offer -> out.println("offer: " + offer));
    }

    private void printSlots() {
        if (player.f_36096_ == player.f_36095_) return;
        for (int i = 0; i < 3; i++) out.println("slot " + i + ": " + describe(player.f_36096_.m_38853_(i).m_7993_()));
    }
}
