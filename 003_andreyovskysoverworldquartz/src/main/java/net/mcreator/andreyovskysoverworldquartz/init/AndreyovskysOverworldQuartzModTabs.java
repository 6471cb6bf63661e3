/*
 * Registers one creative mode tab under the same namespace. Its builder receives a text component
 * from a translation key, an icon supplier that makes an ItemStack of VARIANTS, and a callback
 * that hands each ore to tabData.
 */
package net.mcreator.andreyovskysoverworldquartz.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AndreyovskysOverworldQuartzModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "andreyovskys_overworld_quartz");
	/**
	 * The icon and contents are lambdas, so block handles are read only when the tab is built or
	 * displayed, after blocks exist.
	 */
	public static final RegistryObject<CreativeModeTab> AYS_OVERWORLD_QUARTZ = REGISTRY.register("ays_overworld_quartz",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.andreyovskys_overworld_quartz.ays_overworld_quartz")).m_257737_(() -> new ItemStack(AndreyovskysOverworldQuartzModBlocks.VARIANTS.get())).m_257501_((parameters, tabData) -> {
				// Six ores are passed, with tuff before deepslate, unlike the block registration
				// order.
				tabData.m_246326_(AndreyovskysOverworldQuartzModBlocks.STONE_QUARTZ_ORE.get().m_5456_());
				tabData.m_246326_(AndreyovskysOverworldQuartzModBlocks.ANDESITE_QUARTZ_ORE.get().m_5456_());
				tabData.m_246326_(AndreyovskysOverworldQuartzModBlocks.DIORITE_QUARTZ_ORE.get().m_5456_());
				tabData.m_246326_(AndreyovskysOverworldQuartzModBlocks.GRANITE_QUARTZ_ORE.get().m_5456_());
				tabData.m_246326_(AndreyovskysOverworldQuartzModBlocks.TUFF_QUARTZ_ORE.get().m_5456_());
				tabData.m_246326_(AndreyovskysOverworldQuartzModBlocks.DEEPSLATE_QUARTZ_ORE.get().m_5456_());
			}).m_257652_());
}
