// Stand-in for Forge 47: the mod being built, which its constructor registers things for.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	static ModLoadingContext current;
	private final String modId;
	public final IEventBus modEventBus;

	ModLoadingContext(String modId, IEventBus modEventBus) {
		this.modId = modId;
		this.modEventBus = modEventBus;
	}

	public static ModLoadingContext get() {
		// Forge keeps this per thread, never null; here it is null outside construction.
		return current;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		ModLoader.CONFIGS.put(modId + "-" + type.name().toLowerCase() + ".toml", spec);
	}
}
