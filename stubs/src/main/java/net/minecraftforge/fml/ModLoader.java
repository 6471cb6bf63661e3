// Stand-in for Forge 47's loader: finds each mod on the classpath by its META-INF/mods.toml, builds it and runs
// the loading events, as FML does on a client with its integrated server.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModLoader {
	private static final Logger LOGGER = LogManager.getLogger();
	static final Map<String, ForgeConfigSpec> CONFIGS = new LinkedHashMap<>();
	private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			loadMods(Thread.currentThread().getContextClassLoader());
		} catch (Exception e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void loadMods(ClassLoader loader) throws Exception {
		addVanillaContent();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			String modId = ((List<Config>) new TomlParser().parse(modsToml).get("mods")).get(0).get("modId");
			String root = modsToml.toString().substring(0, modsToml.toString().length() - "META-INF/mods.toml".length());
			List<Class<?>> classes = new ArrayList<>();
			for (String name : classNames(modsToml))
				classes.add(Class.forName(name, false, loader));
			LOGGER.info("Loading mod {}", modId);
			IEventBus modBus = new EventBus();
			MOD_BUSES.add(modBus);
			ModLoadingContext.current = new ModLoadingContext(modId, modBus);
			for (Class<?> type : classes) {
				if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
					type.getConstructor().newInstance();
			}
			ModLoadingContext.current = null;
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// The annotation's Dist list is ignored, so a server-only subscriber is registered
				// too, where FML on a client skips it.
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
			try (Reader lang = new InputStreamReader(new URL(root + "assets/" + modId + "/lang/en_us.json").openStream(), StandardCharsets.UTF_8)) {
				MutableComponent.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
			} catch (java.io.FileNotFoundException e) {
				// a mod without a lang file shows its keys
			}
		}
		for (Registry<?> registry : List.of((Registry<?>) ForgeRegistries.BLOCKS, (Registry<?>) ForgeRegistries.ITEMS, (Registry<?>) ForgeRegistries.MENU_TYPES, BuiltInRegistries.CREATIVE_MODE_TAB))
			postToMods(new RegisterEvent(registry));
		// Every config type is read from one config folder at once, while Forge keeps server
		// configs in each world's serverconfig folder and loads them when that world starts.
		Files.createDirectories(Path.of("config"));
		CONFIGS.forEach((file, spec) -> spec.load(Path.of("config", file)));
		// Each mod's setup listeners run in turn on this one thread, while FML dispatches them
		// across mods in parallel and runs queued work afterwards.
		for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
			postToMods(setup);
			setup.runQueuedWork();
		}
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.getValues()) {
			tab.buildContents();
			postToMods(new BuildCreativeModeTabContentsEvent(tab, BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab)));
		}
	}

	private static void postToMods(Event event) {
		MOD_BUSES.forEach(bus -> bus.post(event));
	}

	// The classes under the same classpath root as the mods.toml: a folder or a jar
	private static List<String> classNames(URL modsToml) throws Exception {
		List<String> files;
		if (modsToml.getProtocol().equals("jar")) {
			files = ((JarURLConnection) modsToml.openConnection()).getJarFile().stream().map(entry -> entry.getName()).toList();
		} else {
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			try (Stream<Path> walk = Files.walk(root)) {
				files = walk.map(file -> root.relativize(file).toString().replace('\\', '/')).toList();
			}
		}
		return files.stream().filter(file -> file.endsWith(".class") && !file.contains("-"))
				.map(file -> file.substring(0, file.length() - ".class".length()).replace('/', '.')).toList();
	}

	// Vanilla's stone blocks, the ores of the default ore config and the vanilla tabs that mods add to
	private static void addVanillaContent() {
		Registry<Block> blocks = (Registry<Block>) ForgeRegistries.BLOCKS;
		// Only these blocks and the two tabs below exist here, while the game registers all of its
		// own.
		StringBuilder ids = new StringBuilder("air stone deepslate tuff granite diorite andesite");
		for (String ore : "coal iron copper gold redstone lapis diamond emerald".split(" "))
			ids.append(" ").append(ore).append("_ore deepslate_").append(ore).append("_ore");
		for (String id : ids.toString().split(" "))
			blocks.register(new ResourceLocation(id), new Block(BlockBehaviour.Properties.m_284310_()));
		for (var tab : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256791_))
			BuiltInRegistries.CREATIVE_MODE_TAB.register(tab.m_135782_(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + tab.m_135782_().getPath())).m_257652_());
	}
}
