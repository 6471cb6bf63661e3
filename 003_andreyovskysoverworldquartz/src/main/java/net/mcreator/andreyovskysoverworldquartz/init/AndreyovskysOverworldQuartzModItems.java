/*
 * Gives each of the seven blocks a plain BlockItem in a Forge item register under the same
 * namespace. Every field passes its block handle to one helper, which builds the item name from
 * the block's id, so no name strings are repeated here.
 */
package net.mcreator.andreyovskysoverworldquartz.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AndreyovskysOverworldQuartzModItems {
	/**
	 * Declared before the item fields because block() uses it while they initialise; placed lower,
	 * it would be null during those calls.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "andreyovskys_overworld_quartz");
	public static final RegistryObject<Item> STONE_QUARTZ_ORE = block(AndreyovskysOverworldQuartzModBlocks.STONE_QUARTZ_ORE);
	public static final RegistryObject<Item> ANDESITE_QUARTZ_ORE = block(AndreyovskysOverworldQuartzModBlocks.ANDESITE_QUARTZ_ORE);
	public static final RegistryObject<Item> DIORITE_QUARTZ_ORE = block(AndreyovskysOverworldQuartzModBlocks.DIORITE_QUARTZ_ORE);
	public static final RegistryObject<Item> GRANITE_QUARTZ_ORE = block(AndreyovskysOverworldQuartzModBlocks.GRANITE_QUARTZ_ORE);
	public static final RegistryObject<Item> DEEPSLATE_QUARTZ_ORE = block(AndreyovskysOverworldQuartzModBlocks.DEEPSLATE_QUARTZ_ORE);
	public static final RegistryObject<Item> TUFF_QUARTZ_ORE = block(AndreyovskysOverworldQuartzModBlocks.TUFF_QUARTZ_ORE);
	public static final RegistryObject<Item> VARIANTS = block(AndreyovskysOverworldQuartzModBlocks.VARIANTS);

	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// block.get() runs only when the supplier is invoked during item registration; calling it
		// directly here at class load would fail, since the block handle is not yet filled.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
