// Stand-in for Minecraft 1.20.1: a loaded chunk.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public class ChunkHolder {
	private final ChunkPos pos;

	ChunkHolder(ChunkPos pos) {
		this.pos = pos;
	}

	public ChunkPos m_140092_() {
		return pos;
	}
}
