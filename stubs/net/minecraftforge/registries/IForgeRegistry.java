/* Stand-in for Forge's IForgeRegistry: registered values by id. */
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    void register(ResourceLocation id, T value);

    T getValue(ResourceLocation id);

    boolean containsKey(ResourceLocation id);

    Collection<T> getValues();

    ResourceLocation getKey(T value);
}
