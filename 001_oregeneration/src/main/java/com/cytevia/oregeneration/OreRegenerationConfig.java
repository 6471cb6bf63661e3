/*
 * Loads, validates and writes the JSON settings that drive ore regeneration, holding them in
 * static fields that OreGenerator reads. loadConfig writes a default file of eight vanilla ores
 * when none exists, parses the file with Gson into ConfigData and copies its contents into the
 * static fields. It then drops entries whose block ids do not resolve. isRegisteredBlock is shared
 * with the generator, so both apply the same id check, and loading must come after block
 * registration for validation to keep any entries.
 */
package com.cytevia.oregeneration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OreRegenerationConfig {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Relative path, resolved against the process working directory.
     */
    private static final File CONFIG_FILE = new File("config/ore_regeneration.json");

    /**
     * Replaced as a whole on each successful load, not edited in place.
     */
    public static List<OreConfig> ores = new ArrayList<>();
    public static RegenerationConfig regeneration = new RegenerationConfig();

    /**
     * If the file can't be read or parsed, the previous ores and regeneration settings stay in
     * place.
     */
    public static void loadConfig() {
        if (!CONFIG_FILE.exists()) {
            // A new default file is read back through the same path below, so the defaults pass
            // through the same parsing and validation as a user's file. If writing fails, opening
            // the reader fails and that error is logged below.
            createDefaultConfig();
        }

        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            // An empty file, like keys missing from the JSON, keeps the defaults set in ConfigData's
            // field initializers.
            if (data == null) {
                data = new ConfigData();
            }
            ores = data.ores;
            regeneration = data.regeneration;

            // Works on the list just assigned and then replaces it with the filtered copy.
            validateOres();

            LOGGER.info("Loaded {} ore configurations", ores.size());
        } catch (IOException | JsonParseException e) {
            LOGGER.error("Failed to load ore regeneration config", e);
        }
    }

    /**
     * Drops a whole entry if its block, its deepslate variant or any of its target ids fails to
     * resolve; one unknown or malformed target removes that ore entirely. Must run after block
     * registration so that ids can resolve.
     */
    private static void validateOres() {
        List<OreConfig> validOres = new ArrayList<>();

        for (OreConfig ore : ores) {
            boolean valid = true;

            if (!isRegisteredBlock(ore.block)) {
                LOGGER.warn("Ore block not found: {}", ore.block);
                valid = false;
            }

            if (ore.deepslate_variant != null) {
                if (!isRegisteredBlock(ore.deepslate_variant)) {
                    LOGGER.warn("Deepslate variant not found: {}", ore.deepslate_variant);
                    valid = false;
                }
            }

            // Every target is checked even after one fails, so each bad id gets its own warning.
            for (String targetBlock : ore.target_blocks) {
                if (!isRegisteredBlock(targetBlock)) {
                    LOGGER.warn("Target block not found: {}", targetBlock);
                    valid = false;
                }
            }

            if (valid) {
                validOres.add(ore);
            } else {
                LOGGER.warn("Skipping invalid ore configuration: {}", ore.block);
            }
        }

        ores = validOres;
    }

    /**
     * False for an id that is malformed or names no registered block. The block registry answers
     * air, not null, for an unknown id.
     */
    static boolean isRegisteredBlock(String id) {
        ResourceLocation location = ResourceLocation.tryParse(id);
        return location != null && ForgeRegistries.BLOCKS.containsKey(location);
    }

    /**
     * Serialises a ConfigData holding the built-in ore list and the default regeneration settings,
     * creating the config directory if needed. Failures are logged, not rethrown.
     */
    private static void createDefaultConfig() {
        ConfigData defaultConfig = new ConfigData();
        defaultConfig.ores = createDefaultOres();
        defaultConfig.regeneration = new RegenerationConfig();

        try {
            if (!CONFIG_FILE.getParentFile().exists()) {
                CONFIG_FILE.getParentFile().mkdirs();
            }

            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(defaultConfig, writer);
            }

            LOGGER.info("Created default ore regeneration config");
        } catch (IOException e) {
            LOGGER.error("Failed to create default config", e);
        }
    }

    /**
     * Eight entries, each targeting stone and deepslate and naming a deepslate ore variant. With
     * these numbers, diamond's 3..7 gives veins of three to seven blocks, and gold's
     * veins_per_region of 4 allows up to 12 placement attempts per region.
     */
    private static List<OreConfig> createDefaultOres() {
        List<OreConfig> defaultOres = new ArrayList<>();
        
        // Iron
        OreConfig ironOre = new OreConfig();
        ironOre.block = "minecraft:iron_ore";
        ironOre.deepslate_variant = "minecraft:deepslate_iron_ore";
        ironOre.target_blocks = new String[]{"minecraft:stone", "minecraft:deepslate"};
        ironOre.vein_size = new MinMax(4, 9);
        ironOre.height_range = new MinMax(-64, 72);
        ironOre.veins_per_region = 8;
        ironOre.region_size = 3;  // 3x3 chunk region
        defaultOres.add(ironOre);
        
        // Coal
        OreConfig coalOre = new OreConfig();
        coalOre.block = "minecraft:coal_ore";
        coalOre.deepslate_variant = "minecraft:deepslate_coal_ore";
        coalOre.target_blocks = new String[]{"minecraft:stone", "minecraft:deepslate"};
        coalOre.vein_size = new MinMax(4, 12);
        coalOre.height_range = new MinMax(-64, 192);
        coalOre.veins_per_region = 10;
        coalOre.region_size = 3;
        defaultOres.add(coalOre);
        
        // Copper
        OreConfig copperOre = new OreConfig();
        copperOre.block = "minecraft:copper_ore";
        copperOre.deepslate_variant = "minecraft:deepslate_copper_ore";
        copperOre.target_blocks = new String[]{"minecraft:stone", "minecraft:deepslate"};
        copperOre.vein_size = new MinMax(5, 10);
        copperOre.height_range = new MinMax(-16, 112);
        copperOre.veins_per_region = 6;
        copperOre.region_size = 3;
        defaultOres.add(copperOre);

        OreConfig goldOre = new OreConfig();
        goldOre.block = "minecraft:gold_ore";
        goldOre.deepslate_variant = "minecraft:deepslate_gold_ore";
        goldOre.target_blocks = new String[]{"minecraft:stone", "minecraft:deepslate"};
        goldOre.vein_size = new MinMax(4, 9);
        goldOre.height_range = new MinMax(-64, 32);
        goldOre.veins_per_region = 4;
        goldOre.region_size = 3;
        defaultOres.add(goldOre);

        OreConfig redstoneOre = new OreConfig();
        redstoneOre.block = "minecraft:redstone_ore";
        redstoneOre.deepslate_variant = "minecraft:deepslate_redstone_ore";
        redstoneOre.target_blocks = new String[]{"minecraft:stone", "minecraft:deepslate"};
        redstoneOre.vein_size = new MinMax(4, 8);
        redstoneOre.height_range = new MinMax(-64, 16);
        redstoneOre.veins_per_region = 6;
        redstoneOre.region_size = 3;
        defaultOres.add(redstoneOre);

        OreConfig diamondOre = new OreConfig();
        diamondOre.block = "minecraft:diamond_ore";
        diamondOre.deepslate_variant = "minecraft:deepslate_diamond_ore";
        diamondOre.target_blocks = new String[]{"minecraft:stone", "minecraft:deepslate"};
        diamondOre.vein_size = new MinMax(3, 7);
        diamondOre.height_range = new MinMax(-64, 16);
        diamondOre.veins_per_region = 3;
        diamondOre.region_size = 3;
        defaultOres.add(diamondOre);

        OreConfig lapisOre = new OreConfig();
        lapisOre.block = "minecraft:lapis_ore";
        lapisOre.deepslate_variant = "minecraft:deepslate_lapis_ore";
        lapisOre.target_blocks = new String[]{"minecraft:stone", "minecraft:deepslate"};
        lapisOre.vein_size = new MinMax(4, 8);
        lapisOre.height_range = new MinMax(-64, 64);
        lapisOre.veins_per_region = 4;
        lapisOre.region_size = 3;
        defaultOres.add(lapisOre);

        OreConfig emeraldOre = new OreConfig();
        emeraldOre.block = "minecraft:emerald_ore";
        emeraldOre.deepslate_variant = "minecraft:deepslate_emerald_ore";
        emeraldOre.target_blocks = new String[]{"minecraft:stone", "minecraft:deepslate"};
        emeraldOre.vein_size = new MinMax(1, 3);
        emeraldOre.height_range = new MinMax(-16, 256);
        emeraldOre.veins_per_region = 1;
        emeraldOre.region_size = 3;
        defaultOres.add(emeraldOre);
        
        return defaultOres;
    }

    /**
     * Root object of the JSON file; its two field names are the top-level keys.
     */
    public static class ConfigData {
        public List<OreConfig> ores = new ArrayList<>();
        public RegenerationConfig regeneration = new RegenerationConfig();
    }
    
    /**
     * One ore entry. Gson maps the snake_case field names straight to JSON keys, so renaming a
     * field changes the file format. A null or absent deepslate_variant means only the plain ore
     * is placed.
     */
    public static class OreConfig {
        public String block;
        public String deepslate_variant;
        public String[] target_blocks;
        public MinMax vein_size;
        public MinMax height_range;
        public int veins_per_region;
        public int region_size;
    }
    
    /**
     * Inclusive bounds. OreGenerator draws min + nextInt(max - min + 1), so max must be at least
     * min.
     */
    public static class MinMax {
        public int min;
        public int max;
        
        /**
         * Gives Gson a no-argument constructor to call when reading.
         */
        public MinMax() {}
        
        public MinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }
    
    /**
     * Scheduling settings stored under the file's regeneration key, with these defaults when the
     * key is missing.
     */
    public static class RegenerationConfig {
        public int check_interval_ticks = 1200;
        public int max_operations_per_tick = 50;
        public int regions_per_check = 2;
    }
}
