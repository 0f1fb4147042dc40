/* Stand-in for Minecraft's Villager: its offers come from its profession's listings of levels 1 up to its own. */
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends Entity {
    private final VillagerData data;
    private final MerchantOffers offers = new MerchantOffers();
    private final RandomSource random = RandomSource.m_216327_();
    private int unhappyCounter;

    public Villager(Level level, VillagerProfession profession, int villagerLevel) {
        super(level);
        this.data = new VillagerData(profession, villagerLevel);
        // Every listing of every level from 1 up to the villager's own becomes an offer at
        // construction. Minecraft's villager fills its offers lazily and adds at most two random
        // listings from its current level each time.
        for (int tier = 1; tier <= villagerLevel; tier++) {
            VillagerTrades.ItemListing[] listings = VillagerTrades.f_35627_.get(profession).get(tier);
            if (listings == null) continue;
            for (VillagerTrades.ItemListing listing : listings) {
                MerchantOffer offer = listing.m_213663_(this, random);
                if (offer != null) offers.add(offer);
            }
        }
    }

    public VillagerData m_7141_() {
        return data;
    }

    public MerchantOffers m_6616_() {
        return offers;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void m_35319_(int ticks) {
        unhappyCounter = ticks;
    }

    public int m_35311_() {
        return unhappyCounter;
    }
}
