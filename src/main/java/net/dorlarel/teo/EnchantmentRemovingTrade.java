/*
 * Wraps another trade listing: it lets that listing build the offer, discards any offer whose
 * stack from m_45368_ matches Items.f_42690_, and, when m_41793_ is true on that stack, calls
 * m_41749_ with the keys Enchantments and StoredEnchantments before handing back the same offer
 * object.
 */
package net.dorlarel.teo;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

public class EnchantmentRemovingTrade implements VillagerTrades.ItemListing {

    private final VillagerTrades.ItemListing original;

    public EnchantmentRemovingTrade(VillagerTrades.ItemListing original) {
        this.original = original;
    }

    @Override
    public MerchantOffer m_213663_(Entity entity, RandomSource random) {
        MerchantOffer offer = this.original.m_213663_(entity, random);
        // A null from the wrapped listing passes straight through, so the stack checks below never
        // see a missing offer.
        if (offer == null) return null;

        ItemStack result = offer.m_45368_();
        if (result.m_150930_(Items.f_42690_)) {
            return null;
        }

        if (result.m_41793_()) {
            result.m_41749_("Enchantments");
            result.m_41749_("StoredEnchantments");
        }

        return offer;
    }
}
