/*
 * Only on the client, links the gui_blankie_washer menu type to GUIBlankieWasherScreen, so that
 * opening that menu shows this screen.
 */
package com.renreria.lilb.init;

import com.renreria.lilb.client.gui.GUIBlankieWasherScreen;
import com.renreria.lilb.world.inventory.GUIBlankieWasherMenu;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LilBModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork moves the link onto the main thread because setup events may run in
		// parallel, and the menu registry object must be filled before get() is called.
		event.enqueueWork(() -> {
			MenuScreens.<GUIBlankieWasherMenu, GUIBlankieWasherScreen>m_96206_(LilBModMenus.GUI_BLANKIE_WASHER.get(), GUIBlankieWasherScreen::new);
		});
	}
}
