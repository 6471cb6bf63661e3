// Stand-in for Minecraft 1.20.1: where a player's use hit a block.
package net.minecraft.world.phys;

public class BlockHitResult {
}
