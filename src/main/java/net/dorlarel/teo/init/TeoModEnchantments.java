/*
 * Queues one enchantment, complex_knowledge, on a deferred register under the teo namespace; the
 * supplier builds the ComplexKnowledgeEnchantment only when the register is processed, and
 * COMPLEX_KNOWLEDGE resolves to it only afterwards.
 */
package net.dorlarel.teo.init;

import net.dorlarel.teo.enchantment.ComplexKnowledgeEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeoModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister
			.create(ForgeRegistries.ENCHANTMENTS, "teo");
	public static final RegistryObject<Enchantment> COMPLEX_KNOWLEDGE = REGISTRY.register("complex_knowledge",
			() -> new ComplexKnowledgeEnchantment());
}
