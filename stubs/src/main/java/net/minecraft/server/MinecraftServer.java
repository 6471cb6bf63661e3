// Stand-in for Minecraft 1.20.1: the server with its one level; starting it loads the mods and registers their commands.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
	public final ServerLevel level;
	public final Commands commands = new Commands();

	public MinecraftServer() {
		ModLoader.load();
		level = new ServerLevel();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}
}
