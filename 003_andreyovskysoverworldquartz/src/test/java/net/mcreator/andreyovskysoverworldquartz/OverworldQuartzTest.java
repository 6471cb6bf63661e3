/*
 * Checks the quartz mod on a fresh server for each test. Seven ids must each have a block and the
 * same-keyed item, and the creative tab must show its title, the Variants icon and six ores in a
 * fixed order. Only breaking the stone quartz ore by a player may spawn an experience orb.
 */
package net.mcreator.andreyovskysoverworldquartz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.mcreator.andreyovskysoverworldquartz.init.AndreyovskysOverworldQuartzModBlocks;
import net.mcreator.andreyovskysoverworldquartz.init.AndreyovskysOverworldQuartzModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class OverworldQuartzTest {
	private final MinecraftServer server = new MinecraftServer();

	@Test
	void theBlocksAndTheirItemsAreRegisteredUnderTheirIds() {
		for (String id : List.of("stone_quartz_ore", "andesite_quartz_ore", "diorite_quartz_ore", "granite_quartz_ore", "deepslate_quartz_ore", "tuff_quartz_ore", "variants")) {
			ResourceLocation key = new ResourceLocation("andreyovskys_overworld_quartz", id);
			Block block = ForgeRegistries.BLOCKS.getValue(key);
			assertNotNull(block, id);
			assertNotNull(block.m_5456_(), id);
			// The block's item and the item registered under the block's key must be the very same
			// object.
			assertSame(block.m_5456_(), ForgeRegistries.ITEMS.getValue(key), id);
		}
	}

	@Test
	void theTabShowsItsTitleTheVariantsIconAndTheSixOres() {
		// The tab's id is ays_overworld_quartz, not the mod id.
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(new ResourceLocation("andreyovskys_overworld_quartz", "ays_overworld_quartz"));
		assertEquals("Overworld Quartz", tab.getDisplayName().getString());
		assertSame(AndreyovskysOverworldQuartzModItems.VARIANTS.get(), tab.getIconItem().getItem());
		// Order matters: tuff comes before deepslate, and Variants, though it is the icon, is not
		// listed.
		assertEquals(List.of(AndreyovskysOverworldQuartzModItems.STONE_QUARTZ_ORE.get(), AndreyovskysOverworldQuartzModItems.ANDESITE_QUARTZ_ORE.get(),
				AndreyovskysOverworldQuartzModItems.DIORITE_QUARTZ_ORE.get(), AndreyovskysOverworldQuartzModItems.GRANITE_QUARTZ_ORE.get(),
				AndreyovskysOverworldQuartzModItems.TUFF_QUARTZ_ORE.get(), AndreyovskysOverworldQuartzModItems.DEEPSLATE_QUARTZ_ORE.get()),
				tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
	}

	/**
	 * Places the block with flags 3, calls the destroy hook for a new player with willHarvest true
	 * and no fluid state, then requires the spot to be air.
	 */
	private void breakBlock(Block block, BlockPos pos) {
		server.level.setBlock(pos, block.defaultBlockState(), 3);
		block.onDestroyedByPlayer(block.defaultBlockState(), server.level, pos, new ServerPlayer(server.level), true, null);
		assertEquals("minecraft:air", ForgeRegistries.BLOCKS.getKey(server.level.getBlockState(pos).getBlock()).toString());
	}

	@Test
	void onlyAStoneQuartzOreBrokenByAPlayerLeavesAnOrbWorthTwo() {
		// Andesite is broken first at another spot, so the single entity afterwards must come from
		// the stone ore.
		breakBlock(AndreyovskysOverworldQuartzModBlocks.ANDESITE_QUARTZ_ORE.get(), new BlockPos(1, 40, 1));
		breakBlock(AndreyovskysOverworldQuartzModBlocks.STONE_QUARTZ_ORE.get(), new BlockPos(2, 40, 3));
		assertEquals(1, server.level.entities.size());
		ExperienceOrb orb = (ExperienceOrb) server.level.entities.get(0);
		assertEquals(2, orb.m_20801_());
		// The orb sits at (2, 40, 3), the broken block's own coordinates, meaning its lower corner
		// rather than its centre at (2.5, 40.5, 3.5).
		assertEquals(List.of(2.0, 40.0, 3.0), List.of(orb.m_20185_(), orb.m_20186_(), orb.m_20189_()));
	}
}
