/* Stand-in for Minecraft's EnchantedBookItem: keeps its enchantments under StoredEnchantments and always glints. */
package net.minecraft.world.item;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
