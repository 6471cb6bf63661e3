// Stand-in for Minecraft 1.20.1: who runs a command: level, position, permission level and where the replies go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final ServerLevel level;
	private final Vec3 position;
	private final int permissionLevel;
	private final Consumer<Component> output;

	public CommandSourceStack(ServerLevel level, Vec3 position, int permissionLevel, Consumer<Component> output) {
		this.level = level;
		this.position = position;
		this.permissionLevel = permissionLevel;
		this.output = output;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	/**
	 * allowLogging is ignored here; the game also sends such messages to operators when it is
	 * true.
	 */
	public void m_288197_(Supplier<Component> message, boolean allowLogging) {
		output.accept(message.get());
	}

	public void m_81352_(Component message) {
		output.accept(message);
	}
}
