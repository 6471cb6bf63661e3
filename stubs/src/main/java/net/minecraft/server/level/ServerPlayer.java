// Stand-in for Minecraft 1.20.1: a player on the server; the newest one is also the client's player.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) {
		super(level);
		level.players.add(this);
		Minecraft.getInstance().f_91074_ = this;
	}
}
