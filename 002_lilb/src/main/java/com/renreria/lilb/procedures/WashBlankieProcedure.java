package com.renreria.lilb.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class WashBlankieProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a player, the open menu must be a Supplier whose Map holds a Slot at key 0. In every
		// other case, the reset targets ItemStack.f_41583_.
		// Resets the damage of the item in slot 0 of the open menu
		(entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_)
				.m_41721_(0);
	}
}
