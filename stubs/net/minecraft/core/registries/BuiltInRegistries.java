/* Stand-in for Minecraft's BuiltInRegistries: the enchantment registry, shared with Forge's view. */
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.item.enchantment.Enchantment;

public class BuiltInRegistries {
    public static final Registry<Enchantment> f_256876_ = new MappedRegistry<>();
}
