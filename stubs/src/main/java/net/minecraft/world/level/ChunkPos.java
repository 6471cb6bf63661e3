// Stand-in for Minecraft 1.20.1: a chunk position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
	public final int x, z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public ChunkPos(BlockPos pos) {
		this(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
	}

	public int getMinBlockX() {
		return x << 4;
	}

	public int getMinBlockZ() {
		return z << 4;
	}

	public BlockPos getWorldPosition() {
		return new BlockPos(getMinBlockX(), 0, getMinBlockZ());
	}

	public BlockPos m_45615_() {
		return getWorldPosition();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ChunkPos pos && pos.x == x && pos.z == z;
	}

	@Override
	public int hashCode() {
		// Minecraft mixes x and z differently for its hash, though equal positions still hash
		// alike here.
		return 31 * x + z;
	}

	@Override
	public String toString() {
		return "[" + x + ", " + z + "]";
	}
}
