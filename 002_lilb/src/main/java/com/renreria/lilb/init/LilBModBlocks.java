/*
 * Creates a deferred block register in the lil_b namespace with one entry, blankie_washer, whose
 * supplier builds a new BlankieWasherBlock only when the register resolves it.
 */
package com.renreria.lilb.init;

import com.renreria.lilb.block.BlankieWasherBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LilBModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "lil_b");
	public static final RegistryObject<Block> BLANKIE_WASHER = REGISTRY.register("blankie_washer", () -> new BlankieWasherBlock());
}
