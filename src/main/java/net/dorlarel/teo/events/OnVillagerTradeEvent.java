/*
 * Reacts when a player interacts with a Villager whose m_7141_().m_35571_() equals
 * VillagerProfession.f_35594_ while holding either an ENCHANTED_SCRIPT carrying an "Enchantment"
 * string tag or an f_42690_ item carrying a "StoredEnchantments" list. The enchantment id is
 * resolved through the Forge registry, and ComplexKnowledgeEnchantment instances are ignored. An
 * enchantment that passes m_6594_ goes to modifyVillagerTrades. That method adds or replaces a
 * villager offer whose result, built by createEnchantedBook, carries the enchantment, priced from
 * its rarity and level. Otherwise the player gets a refusal message and the event is cancelled,
 * except that an f_42690_ item also holding teo:complex_knowledge is accepted.
 */
package net.dorlarel.teo.events;

import java.util.Map;
import java.util.Optional;

import net.dorlarel.teo.EnchantmentRemovingTrade;
import net.dorlarel.teo.configuration.TEOConfiguration;
import net.dorlarel.teo.enchantment.ComplexKnowledgeEnchantment;
import net.dorlarel.teo.init.TeoModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class OnVillagerTradeEvent
{
    /**
     * Wraps the listings of each profession whose Disable flag is true, and the librarian's
     * listings of levels above max books, so their offers lose enchantments and enchanted books.
     */
    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event)
    {
        VillagerProfession type = event.getType();
        boolean disabled = type == VillagerProfession.f_35598_ && TEOConfiguration.DISABLE_TOOLSMITH.get()
                || type == VillagerProfession.f_35586_ && TEOConfiguration.DISABLE_ARMORER.get()
                || type == VillagerProfession.f_35599_ && TEOConfiguration.DISABLE_WEAPONSMITH.get()
                || type == VillagerProfession.f_35592_ && TEOConfiguration.DISABLE_FLETCHER.get();
        event.getTrades().forEach((level, listings) ->
        {
            if (disabled || type == VillagerProfession.f_35594_ && level > TEOConfiguration.LIBRARIAN_MAX_BOOKS.get())
            {
                listings.replaceAll(listing -> new EnchantmentRemovingTrade(listing));
            }
        });
    }

    @SubscribeEvent
    public static void onTradeWithVillager(PlayerInteractEvent.EntityInteractSpecific event)
    {
        // Stops at once when the level's m_5776_() is true, so offers are only changed in the
        // other case.
        if (event.getLevel().m_5776_())
        {
            return;
        }

        Entity entity = event.getTarget();
        if (entity instanceof Villager villager && villager.m_7141_().m_35571_() == VillagerProfession.f_35594_)
        {
            ItemStack mainHandItem = event.getEntity().m_21205_();

            if (mainHandItem.m_41720_() == TeoModItems.ENCHANTED_SCRIPT.get())
            {
                CompoundTag tag = mainHandItem.m_41783_();
                // A missing tag or key skips the script branch, and control falls through to the
                // f_42690_ check below.
                if (tag != null && tag.m_128441_("Enchantment"))
                {
                    String enchantmentId = tag.m_128461_("Enchantment");
                    Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantmentId));


                    // The null check drops ids the registry does not resolve.
                    if (enchantment != null && !(enchantment instanceof ComplexKnowledgeEnchantment))
                    {
                        if (enchantment.m_6594_())
                        {
                            // Scripts always offer level 1, whatever else their tag holds.
                            int level = 1;
                            modifyVillagerTrades(villager, enchantment, level, mainHandItem);
                        }
                        else
                        {
                            // Refusal path: m_35319_(40) is called on the villager, the player is
                            // told why, and the interaction is cancelled.
                            villager.m_35319_(40);
                            event.getEntity().m_5661_(Component.m_237113_("This enchantment is too complex for them to understand."), false);
                            event.setCanceled(true);

                        }
                    }

                }

            }

            if (mainHandItem.m_41720_() == Items.f_42690_)
            {
                CompoundTag tag = mainHandItem.m_41783_();
                // Type 9 confirms "StoredEnchantments" is a list before it is read as a list of
                // compound entries (type 10).
                if (tag != null && tag.m_128425_("StoredEnchantments", 9))
                {
                    ListTag storedEnchantments = tag.m_128437_("StoredEnchantments", 10);
                    if (!storedEnchantments.isEmpty())
                    {
                        // Only the first stored entry is used; any further entries on the item are
                        // ignored.
                        CompoundTag enchantmentTag = storedEnchantments.m_128728_(0);

                        String enchantmentId = enchantmentTag.m_128461_("id");

                        Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantmentId));

                        if (enchantment != null && !(enchantment instanceof ComplexKnowledgeEnchantment))
                        {
                            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(mainHandItem);


                            // Holding teo:complex_knowledge on the same item lets an enchantment
                            // that fails m_6594_ through anyway.
                            if(enchantment.m_6594_() || enchantments.containsKey(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("teo:complex_knowledge"))))
                            {
                                int level = enchantmentTag.m_128451_("lvl");
                                modifyVillagerTrades(villager, enchantment, level, mainHandItem);
                            }
                            else
                            {
                                villager.m_35319_(40);
                                event.getEntity().m_5661_(Component.m_237113_("This enchantment is too complex for them to understand."), false);
                                event.setCanceled(true);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds any existing offer for this enchantment, then enforces a cap on f_42690_ offers,
     * prices the new offer and appends it. The held stack is only touched when an offer is
     * actually added.
     */
    private static void modifyVillagerTrades(Villager villager, Enchantment enchantment, int level, ItemStack item)
    {
        MerchantOffers offers = villager.m_6616_();
        RandomSource random = villager.m_217043_();
        // Matches the first offer whose result is an f_42690_ item whose enchantment map contains
        // this enchantment.
        Optional<MerchantOffer> existingOffer = offers.stream()
                .filter(offer ->
                {
                    ItemStack result = offer.m_45368_();
                    if (result.m_41720_() == Items.f_42690_)
                    {
                        var enchants = EnchantmentHelper.m_44831_(result);
                        return enchants.containsKey(enchantment);
                    }
                    return false;
                })
                .findFirst();

        if (existingOffer.isPresent())
        {
            // Example: an existing offer at level 3 with an incoming level 2 returns with nothing
            // changed, while an incoming level 4 continues and replaces the old offer below.
            int currentLevel = EnchantmentHelper.m_44831_(existingOffer.get().m_45368_()).get(enchantment);
            if (level <= currentLevel)
            {
                return;
            }
        }

        // The offer being upgraded is not counted, so an upgrade frees its own slot before the cap
        // of 3 is checked, and a capped upgrade keeps the old offer.
        long enchantedBookTrades = offers.stream().filter(offer -> offer != existingOffer.orElse(null) && offer.m_45368_().m_41720_() == Items.f_42690_).count();
        if (enchantedBookTrades >= 3)
        {
            return;
        }

        int basePrice;
        switch (enchantment.m_44699_())
        {
            case COMMON:
                basePrice = 10;
                break;
            case UNCOMMON:
                basePrice = 12;
                break;
            case RARE:
                basePrice = 14;
                break;
            case VERY_RARE:
                basePrice = 16;
                break;
            default:
                basePrice = 10;
                break;
        }

        // Example: RARE at level 3 gives 14 * 3 = 42, inside the 1..576 clamp.
        basePrice = Mth.m_14045_(basePrice * level, 1, 576);

        if (enchantment.m_6591_())
        {
            // The doubling comes after the clamp, so it can reach 1152 before the final clamp
            // below.
            basePrice *= 2;
        }

        // Example: from 84, the variation is 16 multiplied by m_216271_(random, -1, 1), so it adds
        // -16, 0 or 16.
        int priceVariation = (basePrice / 5) * Mth.m_216271_(random, -1, 1);
        int finalPrice = Mth.m_14045_(basePrice + priceVariation, 1, 576);
        ItemStack payment0, payment1;
        // Prices up to 64 are paid in f_42616_, with one f_42517_ as the second cost.
        if (finalPrice <= 64)
        {
            payment0 = new ItemStack(Items.f_42616_, finalPrice);
            payment1 = new ItemStack(Items.f_42517_, 1);
        }
        else
        {
            // Example: 100 gives 11 f_42110_ plus 1 f_42616_, while 99 gives 11 f_42110_ with one
            // f_42517_ as the second cost. The 576 clamp keeps this at most 64.
            int emeraldBlocks = finalPrice / 9;
            int emeralds = finalPrice % 9;
            payment0 = new ItemStack(Items.f_42110_, emeraldBlocks);
            if (emeralds > 0)
            {
                payment1 = new ItemStack(Items.f_42616_, emeralds);
            }
            else
            {
                payment1 = new ItemStack(Items.f_42517_, 1);
            }

        }

        if (payment0 == null || payment1 == null)
        {
            return;
        }

        // The result uses the incoming level, so an upgrade replaces the old offer's level.
        MerchantOffer newOffer = new MerchantOffer(
                payment0, payment1,createEnchantedBook(enchantment, level),
                12,
                1,
                0.2f
        );

        existingOffer.ifPresent(offers::remove);
        offers.add(newOffer);
        // Reached only after the offer is added, so every early return leaves the held stack
        // alone.
        item.m_41774_(1);

    }

    /**
     * Builds a new f_42690_ stack and writes a single-entry enchantment map onto it via m_44865_.
     */
    private static ItemStack createEnchantedBook(Enchantment enchantment, int level)
    {
        ItemStack enchantedBook = new ItemStack(Items.f_42690_);
        EnchantmentHelper.m_44865_(Map.of(enchantment, level), enchantedBook);
        return enchantedBook;
    }


}
