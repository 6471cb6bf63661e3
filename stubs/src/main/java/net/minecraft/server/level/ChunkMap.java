// Stand-in for Minecraft 1.20.1: the loaded chunks. getChunks is public here, as the mods' access transformers make it.
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.world.level.ChunkPos;

public class ChunkMap {
	private final Set<ChunkPos> loadedChunks;

	ChunkMap(Set<ChunkPos> loadedChunks) {
		this.loadedChunks = loadedChunks;
	}

	public Iterable<ChunkHolder> m_140416_() {
		return loadedChunks.stream().map(ChunkHolder::new).toList();
	}
}
