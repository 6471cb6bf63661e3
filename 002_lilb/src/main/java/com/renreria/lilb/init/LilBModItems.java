/*
 * Deferred item register for the lil_b namespace, holding the Lil B item and the item form of the
 * washer block.
 */
package com.renreria.lilb.init;

import com.renreria.lilb.item.LilBItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LilBModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "lil_b");
	public static final RegistryObject<Item> LIL_B = REGISTRY.register("lil_b", () -> new LilBItem());
	/**
	 * The supplier fetches the registered washer block, so it can only run once blocks are
	 * registered, which Forge does before items.
	 */
	public static final RegistryObject<Item> BLANKIE_WASHER = REGISTRY.register("blankie_washer", () -> new BlockItem(LilBModBlocks.BLANKIE_WASHER.get(), new Item.Properties()));
}
