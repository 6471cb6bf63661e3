/*
 * Mod entry point that attaches the block, item and creative tab registers to the mod event bus
 * when Forge constructs it.
 */
package net.mcreator.andreyovskysoverworldquartz;

import net.mcreator.andreyovskysoverworldquartz.init.AndreyovskysOverworldQuartzModBlocks;
import net.mcreator.andreyovskysoverworldquartz.init.AndreyovskysOverworldQuartzModItems;
import net.mcreator.andreyovskysoverworldquartz.init.AndreyovskysOverworldQuartzModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("andreyovskys_overworld_quartz")
public class AndreyovskysOverworldQuartzMod {
	public static final String MODID = "andreyovskys_overworld_quartz";

	public AndreyovskysOverworldQuartzMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		AndreyovskysOverworldQuartzModBlocks.REGISTRY.register(bus);
		AndreyovskysOverworldQuartzModItems.REGISTRY.register(bus);
		AndreyovskysOverworldQuartzModTabs.REGISTRY.register(bus);
	}
}
