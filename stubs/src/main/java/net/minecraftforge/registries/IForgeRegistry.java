// Stand-in for Forge 47: a registry's lookups; getValue and getKey answer null for what is not registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
	T getValue(ResourceLocation id);

	boolean containsKey(ResourceLocation id);

	ResourceLocation getKey(T value);
}
