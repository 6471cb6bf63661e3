/*
 * Registers one menu type, gui_blankie_washer, in the lil_b namespace through a deferred register.
 */
package com.renreria.lilb.init;

import com.renreria.lilb.world.inventory.GUIBlankieWasherMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LilBModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "lil_b");
	/**
	 * IForgeMenuType.create wraps GUIBlankieWasherMenu::new as a factory, so the client can build
	 * the menu from the extra buffer data sent when it opens.
	 */
	public static final RegistryObject<MenuType<GUIBlankieWasherMenu>> GUI_BLANKIE_WASHER = REGISTRY.register("gui_blankie_washer",
			() -> IForgeMenuType.create(GUIBlankieWasherMenu::new));
}
