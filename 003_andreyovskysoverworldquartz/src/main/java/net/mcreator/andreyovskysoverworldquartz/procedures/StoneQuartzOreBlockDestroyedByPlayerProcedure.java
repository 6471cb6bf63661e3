/*
 * Adds an experience orb of value 2 at the given coordinates, but only when the accessor is a
 * ServerLevel; any other LevelAccessor gets nothing.
 */
package net.mcreator.andreyovskysoverworldquartz.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.LevelAccessor;

public class StoneQuartzOreBlockDestroyedByPlayerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level)
			_level.m_7967_(new ExperienceOrb(_level, x, y, z, 2));
	}
}
