/*
 * Mod entry point: on construction it attaches the block, item, creative tab and menu registers to
 * the mod event bus and registers the washer button message on the mod's network channel.
 */
package com.renreria.lilb;

import com.renreria.lilb.init.LilBModBlocks;
import com.renreria.lilb.init.LilBModItems;
import com.renreria.lilb.init.LilBModMenus;
import com.renreria.lilb.init.LilBModTabs;
import com.renreria.lilb.network.GUIBlankieWasherButtonMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("lil_b")
public class LilBMod {
	public static final String MODID = "lil_b";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named lil_b:lil_b and accepts a peer only when its protocol string equals
	 * "1", on client and server alike.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public LilBMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		LilBModBlocks.REGISTRY.register(bus);
		LilBModItems.REGISTRY.register(bus);
		LilBModTabs.REGISTRY.register(bus);
		LilBModMenus.REGISTRY.register(bus);
		// Id 0 belongs to the button message: buffer writes it, the buffer constructor reads it
		// back, and handler runs it. Any further message would need a different id.
		PACKET_HANDLER.registerMessage(0, GUIBlankieWasherButtonMessage.class, GUIBlankieWasherButtonMessage::buffer, GUIBlankieWasherButtonMessage::new, GUIBlankieWasherButtonMessage::handler);
	}
}
