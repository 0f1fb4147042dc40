/* Stand-in for Minecraft's VillagerTrades: a listing or two per level for five professions. */
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.ForgeRegistries;

public class VillagerTrades {
    /** The listings in play; the stand-in server sets them from VANILLA through the Forge trades event. */
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> f_35627_ = new HashMap<>();
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> VANILLA = Map.of(
            VillagerProfession.f_35598_, levels(new EmeraldForItems(Items.IRON_INGOT), new EnchantedItemForEmeralds(Items.IRON_PICKAXE, 4)),
            VillagerProfession.f_35586_, levels(new EmeraldForItems(Items.IRON_INGOT), new EnchantedItemForEmeralds(Items.IRON_CHESTPLATE, 9)),
            VillagerProfession.f_35599_, levels(new EmeraldForItems(Items.IRON_INGOT), new EnchantedItemForEmeralds(Items.IRON_SWORD, 5)),
            VillagerProfession.f_35592_, levels(new EmeraldForItems(Items.PAPER), new EnchantedItemForEmeralds(Items.BOW, 6)),
            VillagerProfession.f_35594_, levels(new EmeraldForItems(Items.PAPER), new EnchantBookForEmeralds()));

    /** Level 1 gets the first listing and each book listing; levels 2 to 5 get the second. */
    private static Int2ObjectMap<ItemListing[]> levels(ItemListing first, ItemListing second) {
        Int2ObjectMap<ItemListing[]> levels = new Int2ObjectOpenHashMap<>();
        // Minecraft gives each profession several listings at every level; this stub has one or
        // two per level.
        levels.put(1, second instanceof EnchantBookForEmeralds ? new ItemListing[] { first, second } : new ItemListing[] { first });
        for (int level = 2; level <= 5; level++) levels.put(level, new ItemListing[] { second });
        return levels;
    }

    private static Enchantment randomEnchantment(RandomSource random, boolean forBook) {
        List<Enchantment> choices = ForgeRegistries.ENCHANTMENTS.getValues().stream()
                .filter(enchantment -> forBook ? enchantment.m_6594_() : enchantment.m_6592_() && !enchantment.m_6591_()).toList();
        return choices.get(random.m_188503_(choices.size()));
    }

    public interface ItemListing {
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }

    static class EmeraldForItems implements ItemListing {
        private final Item item;

        EmeraldForItems(Item item) {
            this.item = item;
        }

        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource random) {
            // The trade is fixed at 24 items for one emerald, unlike Minecraft, where each listing
            // is built with its own count, uses and experience.
            return new MerchantOffer(new ItemStack(item, 24), ItemStack.f_41583_, new ItemStack(Items.f_42616_), 16, 2, 0.05F);
        }
    }

    static class EnchantedItemForEmeralds implements ItemListing {
        private final Item item;
        private final int price;

        EnchantedItemForEmeralds(Item item, int price) {
            this.item = item;
            this.price = price;
        }

        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource random) {
            ItemStack result = new ItemStack(item);
            // Minecraft enchants the item through its enchant-at-level helper, which can add
            // several enchantments; here one random enchantment at a random level is put on.
            Enchantment enchantment = randomEnchantment(random, false);
            EnchantmentHelper.m_44865_(Map.of(enchantment, Mth.m_216271_(random, 1, enchantment.m_6586_())), result);
            return new MerchantOffer(new ItemStack(Items.f_42616_, price), ItemStack.f_41583_, result, 3, 5, 0.2F);
        }
    }

    static class EnchantBookForEmeralds implements ItemListing {
        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource random) {
            Enchantment enchantment = randomEnchantment(random, true);
            int level = Mth.m_216271_(random, enchantment.m_44702_(), enchantment.m_6586_());
            ItemStack book = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(Map.of(enchantment, level), book);
            int price = 2 + random.m_188503_(5 + level * 10) + 3 * level;
            if (enchantment.m_6591_()) price *= 2;
            return new MerchantOffer(new ItemStack(Items.f_42616_, Math.min(price, 64)), new ItemStack(Items.f_42517_), book, 12, 1, 0.2F);
        }
    }
}
