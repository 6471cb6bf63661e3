// Stand-in for Minecraft 1.20.1: the level's chunk source.
package net.minecraft.server.level;

public class ServerChunkCache {
	public final ChunkMap f_8325_;

	ServerChunkCache(ChunkMap chunkMap) {
		this.f_8325_ = chunkMap;
	}
}
