// Stand-in for Minecraft 1.20.1 / Forge 47: a registry of ids to values, in registration order.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
	public final ResourceKey<Registry<T>> key;
	private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> keys = new HashMap<>();

	public Registry(String name) {
		this.key = ResourceKey.createRegistryKey(new ResourceLocation(name));
	}

	/**
	 * An id registered twice is overwritten here; the game's registries throw on a duplicate.
	 */
	public <V extends T> V register(ResourceLocation id, V value) {
		values.put(id, value);
		keys.put(value, id);
		return value;
	}

	@Override
	public T getValue(ResourceLocation id) {
		return values.get(id);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return values.containsKey(id);
	}

	@Override
	public ResourceLocation getKey(T value) {
		return keys.get(value);
	}

	/**
	 * Not wrapped in an Optional, unlike the game's.
	 */
	public ResourceKey<T> getResourceKey(T value) {
		return ResourceKey.create(key, keys.get(value));
	}

	public Collection<T> getValues() {
		return values.values();
	}
}
