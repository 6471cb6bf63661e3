/*
 * Draws the blankie washer panel as a 176 by 166 textured background and adds one button. The
 * constructor copies the world, block coordinates and player from the menu it is given. On click,
 * the button sends a GUIBlankieWasherButtonMessage with id 0 and those coordinates through
 * LilBMod.PACKET_HANDLER. It also calls handleButtonAction locally with the same arguments. The
 * button is stored in a static map shared with GUIBlankieWasherMenu.
 */
package com.renreria.lilb.client.gui;

import com.renreria.lilb.LilBMod;
import com.renreria.lilb.network.GUIBlankieWasherButtonMessage;
import com.renreria.lilb.world.inventory.GUIBlankieWasherMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GUIBlankieWasherScreen extends AbstractContainerScreen<GUIBlankieWasherMenu> {
	/**
	 * This is the same static map object as GUIBlankieWasherMenu.guistate, so every screen
	 * instance and the menu class read and write one set of entries.
	 */
	private final static HashMap<String, Object> guistate = GUIBlankieWasherMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public GUIBlankieWasherScreen(GUIBlankieWasherMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background draw reuses these two values for both the drawn region and the texture
		// size, so the whole texture is stretched over exactly 176 by 166.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("lil_b:textures/screens/gui_blankie_washer.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resetting the shader colour to opaque white keeps the texture untinted, and blending
		// lets its alpha show; blending is turned off afterwards so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	Button button_wash_blankie;

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The label comes from a translation key, not fixed text.
		button_wash_blankie = Button.m_253074_(Component.m_237115_("gui.lil_b.gui_blankie_washer.button_wash_blankie"), e -> {
			LilBMod.PACKET_HANDLER.sendToServer(new GUIBlankieWasherButtonMessage(0, x, y, z));
			GUIBlankieWasherButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 44, this.f_97736_ + 11, 87, 20).m_253136_();
		// Because the map is static, each m_7856_ call replaces the button stored under this key.
		guistate.put("button:button_wash_blankie", button_wash_blankie);
		this.m_142416_(button_wash_blankie);
	}
}
