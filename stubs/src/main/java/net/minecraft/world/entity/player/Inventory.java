// Stand-in for Minecraft 1.20.1: a player's 36 slots, the first 9 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public final Player f_35978_;
	public int selected;

	Inventory(Player player) {
		super(36);
		this.f_35978_ = player;
	}

	/**
	 * Discards the stack when full, where the game drops it.
	 */
	public void m_150079_(ItemStack stack) {
		int slot = items.indexOf(ItemStack.f_41583_);
		if (!stack.m_41619_() && slot >= 0)
			items.set(slot, stack);
	}

	void tick() {
		for (int slot = 0; slot < items.size(); slot++) {
			ItemStack stack = items.get(slot);
			if (!stack.m_41619_())
				stack.getItem().m_6883_(stack, f_35978_.m_9236_(), f_35978_, slot, slot == selected);
		}
	}
}
