/* Stand-in for Minecraft's Registry: ids to values and back. */
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    ResourceLocation m_7981_(T value);

    Optional<Holder<T>> m_203636_(ResourceKey<T> key);
}
