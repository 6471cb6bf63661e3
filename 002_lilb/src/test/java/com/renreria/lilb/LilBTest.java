/*
 * Drives the washer and the Lil B item through a fresh server and player for each test, reaching
 * the client screen through Minecraft.getInstance(). useWasher() uses the washer at (3, 64, 5)
 * with a null hit result. damagedLilB() makes a Lil B stack set to 5, the value that washing
 * brings to 0.
 */
package com.renreria.lilb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreria.lilb.client.gui.GUIBlankieWasherScreen;
import com.renreria.lilb.init.LilBModBlocks;
import com.renreria.lilb.init.LilBModItems;
import com.renreria.lilb.network.GUIBlankieWasherButtonMessage;
import com.renreria.lilb.world.inventory.GUIBlankieWasherMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class LilBTest {
	private final MinecraftServer server = new MinecraftServer();
	private final ServerPlayer player = new ServerPlayer(server.level);

	private InteractionResult useWasher() {
		Block washer = LilBModBlocks.BLANKIE_WASHER.get();
		// The hit result is null because the block's use never reads it.
		return washer.m_6227_(washer.defaultBlockState(), server.level, new BlockPos(3, 64, 5), player, InteractionHand.MAIN_HAND, null);
	}

	private static ItemStack damagedLilB() {
		ItemStack stack = new ItemStack(LilBModItems.LIL_B.get());
		stack.m_41721_(5);
		return stack;
	}

	@Test
	void usingTheWasherOpensItsMenuAndScreen() {
		assertEquals(InteractionResult.SUCCESS, useWasher());
		// One washer slot plus 27 + 9 player slots.
		assertEquals(1 + 36, ((GUIBlankieWasherMenu) player.f_36096_).f_38839_.size());
		GuiGraphics graphics = new GuiGraphics();
		((GUIBlankieWasherScreen) Minecraft.getInstance().screen).m_88315_(graphics, 0, 0, 0);
		assertEquals(List.of("blit lil_b:textures/screens/gui_blankie_washer.png 176x166 at 125,37", "button Wash Blankie 87x20 at 169,48"), graphics.drawn);
	}

	@Test
	void theButtonWashesTheInputAndEscapeGivesItBack() {
		useWasher();
		// The stack goes into the washer slot, and then the wash button kept in the static
		// guistate map is pressed as a click would.
		ItemStack blankie = damagedLilB();
		((GUIBlankieWasherMenu) player.f_36096_).get().get(0).m_5852_(blankie);
		((Button) GUIBlankieWasherMenu.guistate.get("button:button_wash_blankie")).onPress();
		assertEquals(0, blankie.m_41773_());
		// Key 256 is GLFW's escape; afterwards the screen is gone and the input is back in
		// inventory slot 0.
		Minecraft.getInstance().screen.m_7933_(256, 0, 0);
		assertNull(Minecraft.getInstance().screen);
		assertSame(blankie, player.m_150109_().m_8020_(0));
	}

	@Test
	void onlyAWashMessageForAnOpenWasherWashes() {
		ItemStack blankie = damagedLilB();
		player.m_150109_().m_6836_(0, blankie);
		// No washer is open yet, so this message must not wash; the check for 5 below covers it
		// together with the id 1 action.
		LilBMod.PACKET_HANDLER.sendToServer(new GUIBlankieWasherButtonMessage(0, 3, 64, 5));
		useWasher();
		((GUIBlankieWasherMenu) player.f_36096_).get().get(0).m_5852_(blankie);
		GUIBlankieWasherButtonMessage.handleButtonAction(player, 1, 3, 64, 5);
		assertEquals(5, blankie.m_41773_());
		// With the washer now open and the stack in its slot, an id 0 message washes it to 0.
		LilBMod.PACKET_HANDLER.sendToServer(new GUIBlankieWasherButtonMessage(0, 3, 64, 5));
		assertEquals(0, blankie.m_41773_());
	}

	@Test
	void lilBProtectsItsHolderEachTickOnlyAsTheSelectedItem() {
		// Lil B sits in slot 1 while slot 0 is selected, so the first tick leaves the values set
		// below and adds no effect. After slot 1 is selected, one tick clears them and adds the
		// effect with 60 and 1.
		player.m_150109_().m_6836_(1, new ItemStack(LilBModItems.LIL_B.get()));
		player.m_7311_(100);
		player.f_19789_ = 5;
		server.level.tick();
		assertTrue(player.m_6060_());
		assertNull(player.m_21124_(MobEffects.f_19608_));
		player.m_150109_().selected = 1;
		server.level.tick();
		assertFalse(player.m_6060_());
		assertEquals(0, player.f_19789_);
		MobEffectInstance effect = player.m_21124_(MobEffects.f_19608_);
		assertEquals(60, effect.m_19557_());
		assertEquals(1, effect.m_19564_());
	}

	private static List<Item> tabItems(ResourceKey<CreativeModeTab> tab) {
		// Looks the tab up by its key and lists the items of its display stacks in order.
		return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab.m_135782_()).getDisplayItems().stream().map(ItemStack::getItem).toList();
	}

	@Test
	void lilBIsInCombatAndTheWasherInFunctionalBlocks() {
		// Each tab must list exactly this one item: Lil B in the combat tab and the washer's block
		// item in functional blocks.
		assertEquals(List.of(LilBModItems.LIL_B.get()), tabItems(CreativeModeTabs.f_256797_));
		assertEquals(List.of(LilBModBlocks.BLANKIE_WASHER.get().m_5456_()), tabItems(CreativeModeTabs.f_256791_));
	}
}
