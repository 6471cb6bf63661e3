/*
 * Adds mod items to existing creative tabs as their contents are built. LilBModItems.LIL_B goes
 * into one tab, and the blankie washer block's item goes into another.
 */
package com.renreria.lilb.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LilBModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "lil_b");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Keys are compared by identity with ==; a tab that matches neither key gets nothing
		// added.
		if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_(LilBModItems.LIL_B.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256791_) {
			// The item passed is what m_5456_ returns for the block, not the block itself.
			tabData.m_246326_(LilBModBlocks.BLANKIE_WASHER.get().m_5456_());
		}
	}
}
