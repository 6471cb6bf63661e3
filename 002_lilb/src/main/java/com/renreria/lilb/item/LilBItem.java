/*
 * An item whose inventory tick runs the superclass tick first and then hands the holding entity to
 * LilBToolInHandTickProcedure.
 */
package com.renreria.lilb.item;

import com.renreria.lilb.procedures.LilBToolInHandTickProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LilBItem extends Item {
	public LilBItem() {
		super(new Item.Properties().m_41503_(100));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Runs only while Lil B is the held (selected) item
		if (selected)
			LilBToolInHandTickProcedure.execute(entity);
	}
}
