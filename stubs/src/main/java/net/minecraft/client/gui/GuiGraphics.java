// Stand-in for Minecraft 1.20.1: drawing; with no renderer, it records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void m_280163_(ResourceLocation atlas, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		// As in the game, a texture must be in the loaded resources
		if (Thread.currentThread().getContextClassLoader().getResource("assets/" + atlas.getNamespace() + "/" + atlas.getPath()) == null)
			throw new IllegalStateException("Missing texture " + atlas);
		drawn.add("blit " + atlas + " " + width + "x" + height + " at " + x + "," + y);
	}
}
