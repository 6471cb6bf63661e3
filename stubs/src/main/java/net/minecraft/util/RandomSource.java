// Stand-in for Minecraft 1.20.1: a seeded random source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
	public RandomSource(long seed) {
		super(seed);
	}
}
