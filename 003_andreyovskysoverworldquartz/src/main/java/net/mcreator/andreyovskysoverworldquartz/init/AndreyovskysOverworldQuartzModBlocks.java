/*
 * Declares seven blocks, six quartz ores and VARIANTS, in one Forge deferred block register for
 * the andreyovskys_overworld_quartz namespace. The item and tab classes read these RegistryObject
 * handles. They call get() on them only inside suppliers or lambdas, because a handle holds its
 * block only after the register has filled the block registry.
 */
package net.mcreator.andreyovskysoverworldquartz.init;

import net.mcreator.andreyovskysoverworldquartz.block.AndesiteQuartzOreBlock;
import net.mcreator.andreyovskysoverworldquartz.block.DeepslateQuartzOreBlock;
import net.mcreator.andreyovskysoverworldquartz.block.DioriteQuartzOreBlock;
import net.mcreator.andreyovskysoverworldquartz.block.GraniteQuartzOreBlock;
import net.mcreator.andreyovskysoverworldquartz.block.StoneQuartzOreBlock;
import net.mcreator.andreyovskysoverworldquartz.block.TuffQuartzOreBlock;
import net.mcreator.andreyovskysoverworldquartz.block.VariantsBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AndreyovskysOverworldQuartzModBlocks {
	/**
	 * Every entry below is added to this register, so it must be declared first. Static fields
	 * initialise top to bottom, and a later declaration would still be null when the entries call
	 * register.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "andreyovskys_overworld_quartz");
	/**
	 * Each block is built inside a supplier, so its constructor runs when the register fills the
	 * block registry, not when this class loads. Names must be distinct within the register.
	 */
	public static final RegistryObject<Block> STONE_QUARTZ_ORE = REGISTRY.register("stone_quartz_ore", () -> new StoneQuartzOreBlock());
	public static final RegistryObject<Block> ANDESITE_QUARTZ_ORE = REGISTRY.register("andesite_quartz_ore", () -> new AndesiteQuartzOreBlock());
	public static final RegistryObject<Block> DIORITE_QUARTZ_ORE = REGISTRY.register("diorite_quartz_ore", () -> new DioriteQuartzOreBlock());
	public static final RegistryObject<Block> GRANITE_QUARTZ_ORE = REGISTRY.register("granite_quartz_ore", () -> new GraniteQuartzOreBlock());
	public static final RegistryObject<Block> DEEPSLATE_QUARTZ_ORE = REGISTRY.register("deepslate_quartz_ore", () -> new DeepslateQuartzOreBlock());
	public static final RegistryObject<Block> TUFF_QUARTZ_ORE = REGISTRY.register("tuff_quartz_ore", () -> new TuffQuartzOreBlock());
	/**
	 * VARIANTS gets a block item like the ores and supplies the creative tab icon, but the tab's
	 * contents callback never adds it.
	 */
	public static final RegistryObject<Block> VARIANTS = REGISTRY.register("variants", () -> new VariantsBlock());
}
