/*
 * Exercises the oregeneration subcommands (regenerate, analyze, reload and info) and the
 * tick-driven regeneration against a server built for each test. Commands go through run(), and
 * every feedback message lands in output in order, so output.get(n) is the n-th message of that
 * test. The ore list in OreRegenerationConfig is static and outlives a test, so a test that
 * rewrites the JSON file must restore it and reload. The file is deleted once before all tests so
 * that loading writes the default one.
 */
package com.cytevia.oregeneration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each test has its own server and level. Chunk areas differ between tests, since the cooldown of a
 * regenerated centre is shared by every level.
 */
class OreRegenerationTest {
    private static final Path ORE_CONFIG = Path.of("config/ore_regeneration.json");
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh server, level and
     * output list.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final List<String> output = new ArrayList<>();

    @BeforeAll
    static void removeOreConfig() throws IOException {
        Files.deleteIfExists(ORE_CONFIG);
    }

    /**
     * Places the source at block (chunkX * 16 + 8, 64, chunkZ * 16 + 8), the middle of the chunk,
     * so that commands acting around the source use the chunk asked for. For example, chunk 10
     * gives x = 168. The result is returned so that tests can compare it with chunk counts or with
     * 1 and 0.
     */
    private int run(String command, int permission, int chunkX, int chunkZ) {
        CommandSourceStack source = new CommandSourceStack(server.level, new Vec3(chunkX * 16 + 8, 64, chunkZ * 16 + 8),
                permission, message -> output.add(message.getString()));
        return server.commands.performPrefixedCommand(source, command);
    }

    /**
     * Loads a square of (2 * radius + 1) squared chunks: radius 1 gives the 3 x 3 = 9 chunks the
     * regenerate tests expect, and radius 0 loads only the centre.
     */
    private void loadChunks(int chunkX, int chunkZ, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                server.level.getChunk(chunkX + x, chunkZ + z);
            }
        }
    }

    @Test
    void loadingWritesTheDefaultConfigAndKeepsItsEightOres() {
        assertTrue(Files.exists(ORE_CONFIG));
        assertEquals(8, OreRegenerationConfig.ores.size());
    }

    @Test
    void regenerateGrowsVeinsOnlyInStoneAndDeepslateOfLoadedChunks() {
        loadChunks(0, 0, 1);
        assertEquals(9, run("oregeneration regenerate 1", 2, 0, 0));
        assertTrue(output.get(0).startsWith("Regenerated ores in 9 chunks around [0, 0]"), output.get(0));
        int placed = 0;
        // Sums every count in the stats; for example, iron_ore=12 and deepslate_iron_ore=3 give
        // 15, which must match the number of blocks the level recorded as changed.
        Matcher count = Pattern.compile("minecraft:\\w+_ore=(\\d+)").matcher(output.get(0));
        while (count.find()) {
            placed += Integer.parseInt(count.group(1));
        }
        assertEquals(server.level.changedBlocks.size(), placed);
        assertTrue(placed > 0);
        server.level.changedBlocks.forEach((pos, state) -> {
            String id = ForgeRegistries.BLOCKS.getKey(state.getBlock()).getPath();
            // Each placed block must lie in a loaded chunk and below y 64, and the deepslate_
            // prefix must go with y below 0 and only there.
            assertTrue(server.level.isLoaded(pos) && pos.m_123342_() < 64, id + " placed outside the stone at " + pos);
            assertEquals(pos.m_123342_() < 0, id.startsWith("deepslate_"), id + " at " + pos);
        });

        // Every centre is on its cooldown now
        assertEquals(9, run("oregeneration regenerate 1", 2, 0, 0));
        // The second run still counts 9 chunks but places nothing, so its stats are empty and the
        // changed-block count stays the same.
        assertTrue(output.get(1).endsWith("Ore stats: {}"), output.get(1));
        assertEquals(placed, server.level.changedBlocks.size());
    }

    @Test
    void regenerateGivesALoadedChunkBesideUnloadedOnesAllItsVeins() {
        // Only this chunk is loaded; all eight neighbours stay unloaded, so the radius-0 run works
        // beside chunks it cannot place into.
        server.level.getChunk(50, 50);
        run("oregeneration regenerate 0", 2, 50, 50);
        // One vein of each of the eight default ores holds at most 66 blocks
        assertTrue(server.level.changedBlocks.size() > 66, output.get(0));
    }

    @Test
    void analyzeFindsThePlacedOresAndRefusesARadiusOverSixteen() {
        loadChunks(10, 10, 1);
        server.level.getChunk(20, 20);
        run("oregeneration regenerate 1", 2, 10, 10);
        // Output indexes run 0 for regenerate, 1 and 2 for the two analyses, and 3 for the
        // argument error; analyze returns 1 on success and 0 when radius 17 is rejected.
        assertEquals(1, run("oregeneration analyze 1", 2, 10, 10));
        assertTrue(output.get(1).contains("\n- minecraft:"), output.get(1));
        run("oregeneration analyze 0", 2, 20, 20);
        assertTrue(output.get(2).endsWith("No ores found."), output.get(2));
        assertEquals(0, run("oregeneration analyze 17", 2, 10, 10));
        assertEquals("Integer must not be more than 16, found 17", output.get(3));
    }

    @Test
    void reloadDropsEntriesWhoseIdsAreUnknownOrInvalidAndKeepsThemOnASyntaxError() throws IOException {
        // Breaks four entries in four ways: an unknown block, an unknown deepslate variant, an
        // unknown target block and an id with capitals. Of the eight defaults, 8 - 4 = 4 remain.
        String original = Files.readString(ORE_CONFIG);
        JsonObject json = JsonParser.parseString(original).getAsJsonObject();
        JsonArray ores = json.getAsJsonArray("ores");
        ores.get(0).getAsJsonObject().addProperty("block", "minecraft:missing_ore");
        ores.get(1).getAsJsonObject().addProperty("deepslate_variant", "minecraft:missing_ore");
        ores.get(2).getAsJsonObject().getAsJsonArray("target_blocks").set(1, new JsonPrimitive("minecraft:missing"));
        ores.get(3).getAsJsonObject().addProperty("block", "minecraft:Gold_Ore");
        Files.writeString(ORE_CONFIG, json.toString());
        try {
            assertEquals(1, run("oregeneration reload", 2, 0, 0));
            assertTrue(output.get(0).endsWith("Loaded 4 ore configs."), output.get(0));
            // Truncated JSON fails to parse, and the reload keeps the four entries it already had.
            Files.writeString(ORE_CONFIG, "{\"ores\": [");
            assertEquals(1, run("oregeneration reload", 2, 0, 0));
            assertTrue(output.get(1).endsWith("Loaded 4 ore configs."), output.get(1));
        } finally {
            // Restores file and list so that later tests again see the eight defaults.
            Files.writeString(ORE_CONFIG, original);
            OreRegenerationConfig.loadConfig();
        }
    }

    @Test
    void infoListsEachOre() {
        assertEquals(1, run("oregeneration info", 2, 0, 0));
        assertTrue(output.get(0).contains("\n- minecraft:iron_ore: 8 veins per region, size 4-9, y: -64 to 72"), output.get(0));
        for (OreRegenerationConfig.OreConfig ore : OreRegenerationConfig.ores) {
            assertTrue(output.get(0).contains("\n- " + ore.block + ": "), ore.block);
        }
    }

    @Test
    void aSourceBelowPermissionLevelTwoCannotRunTheCommands() {
        // Uses permission level 1 while the commands need 2, so the dispatcher hides every
        // subcommand and each run fails with the unknown-command message and result 0.
        loadChunks(30, 30, 0);
        for (String command : List.of("info", "reload", "regenerate 0", "analyze 0")) {
            assertEquals(0, run("oregeneration " + command, 1, 30, 30));
        }
        assertTrue(output.stream().allMatch(line -> line.startsWith("Unknown or incomplete command")), output.toString());
        assertTrue(server.level.changedBlocks.isEmpty());
    }

    @Test
    void levelTicksRegenerateLoadedChunksWhenTheIntervalIsReached() {
        loadChunks(40, 40, 1);
        // Runs interval - 1 ticks, counting from 1: with the default of 1200 that is 1199 ticks
        // with no change, and the tick below is the first to regenerate.
        for (int tick = 1; tick < OreRegenerationConfigSpec.getRegenerationIntervalTicks(); tick++) {
            server.level.tick();
        }
        assertTrue(server.level.changedBlocks.isEmpty());
        server.level.tick();
        assertFalse(server.level.changedBlocks.isEmpty());
    }
}
