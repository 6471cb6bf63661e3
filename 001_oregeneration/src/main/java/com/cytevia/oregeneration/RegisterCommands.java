/*
 * Registers an operator-gated command tree under "oregeneration" with four subcommands. The
 * regenerate and analyze subcommands take a bounded chunk radius around the caller and pass it to
 * OreGenerator. The reload subcommand re-reads OreRegenerationConfig, and info prints the values
 * that config currently holds. All handlers read the same static config fields, so the counts from
 * info and reload reflect whatever the most recent load produced.
 */
package com.cytevia.oregeneration;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Comparator;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegisterCommands {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The whole tree is built in this one call. The permission check is attached to the root
        // node, so it gates every subcommand beneath it.
        dispatcher.register(Commands.m_82127_("oregeneration")
                .requires(source -> source.m_6761_(2)) // Requires operator permission

                // Regenerate command
                .then(Commands.m_82127_("regenerate")
                        .then(Commands.m_82129_("radius", IntegerArgumentType.integer(0, 128))
                                .executes(context -> {
                                    ServerLevel level = context.getSource().m_81372_();
                                    BlockPos playerPos = BlockPos.m_274446_(context.getSource().m_81371_());
                                    // The radius is counted in chunks from this chunk, the one
                                    // holding the caller's block position, not from the exact
                                    // player coordinates.
                                    ChunkPos playerChunk = new ChunkPos(playerPos);
                                    // Brigadier has already rejected values outside 0 to 128, so
                                    // this is never negative. A radius of 0 means only the
                                    // caller's own chunk.
                                    int radius = IntegerArgumentType.getInteger(context, "radius");

                                    LOGGER.info("Starting ore regeneration in radius {} from chunk {} (player at {})", radius, playerChunk, playerPos);

                                    // This is wall-clock time around the synchronous generation
                                    // call, so the reported milliseconds include all of the work
                                    // OreGenerator does inside it.
                                    long startTime = System.currentTimeMillis();
                                    Map<String, Integer> oreStats = OreGenerator.generateOresInRadius(level, playerChunk, radius);
                                    // The area is a square with a side of 2r+1 chunks. A radius of
                                    // 2 gives 5*5 = 25 chunks, and the maximum radius of 128 gives
                                    // 257*257 = 66049. The count is computed here from the radius
                                    // rather than reported by OreGenerator.
                                    int totalChunks = (radius * 2 + 1) * (radius * 2 + 1);
                                    long elapsedTime = System.currentTimeMillis() - startTime;

                                    context.getSource().m_288197_(() ->
                                                    Component.m_237113_(String.format("Regenerated ores in %d chunks around %s in %dms. Ore stats: %s",
                                                            totalChunks, playerChunk, elapsedTime, oreStats)),
                                            true);

                                    LOGGER.info("Completed ore regeneration in {} chunks. Stats: {} (took {}ms)",
                                            totalChunks, oreStats, elapsedTime);

                                    // Returning the chunk count makes it this command's result
                                    // value, whereas the other subcommands return 1.
                                    return totalChunks;
                                })))

                // Analyze command
                .then(Commands.m_82127_("analyze")
                        .then(Commands.m_82129_("radius", IntegerArgumentType.integer(0, 16))
                                .executes(context -> {
                                    ServerLevel level = context.getSource().m_81372_();
                                    BlockPos playerPos = BlockPos.m_274446_(context.getSource().m_81371_());
                                    ChunkPos playerChunk = new ChunkPos(playerPos);
                                    int radius = IntegerArgumentType.getInteger(context, "radius");

                                    LOGGER.info("Analyzing ore distribution in radius {} from chunk {}", radius, playerChunk);

                                    long startTime = System.currentTimeMillis();
                                    Map<String, Integer> oreDistribution = OreGenerator.analyzeChunks(level, playerChunk, radius);
                                    long elapsedTime = System.currentTimeMillis() - startTime;
                                    // The chunk count is derived the same way as in regenerate and
                                    // is used only in the message, not as the return value.
                                    int totalChunks = (radius * 2 + 1) * (radius * 2 + 1);

                                    context.getSource().m_288197_(() ->
                                                    Component.m_237113_(String.format("Ore distribution in %d chunks around %s (analyzed in %dms):\n%s",
                                                            totalChunks, playerChunk, elapsedTime, formatOreStats(oreDistribution))),
                                            true);

                                    return 1;
                                })))

                // Reload command
                .then(Commands.m_82127_("reload")
                        .executes(context -> {
                            LOGGER.info("Reloading ore regeneration configuration...");
                            long startTime = System.currentTimeMillis();
                            // The reload runs synchronously inside the command. The ore count is
                            // read afterwards, so it reflects the list that was just loaded.
                            OreRegenerationConfig.loadConfig();
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            int oreConfigCount = OreRegenerationConfig.ores.size();

                            context.getSource().m_288197_(() ->
                                            Component.m_237113_(String.format("Ore regeneration config reloaded in %dms. Loaded %d ore configs.",
                                                    elapsedTime, oreConfigCount)),
                                    true);

                            return 1;
                        }))

                // Info command
                .then(Commands.m_82127_("info")
                        .executes(context -> {
                            // Each value is read straight from the static config at call time. If
                            // no ores are loaded, the message ends at the "Configured Ores:"
                            // heading.
                            OreRegenerationConfig.RegenerationConfig regConfig = OreRegenerationConfig.regeneration;
                            StringBuilder infoBuilder = new StringBuilder();
                            infoBuilder.append("Ore Regeneration Mod Information:");
                            infoBuilder.append("\n- Loaded ore types: ").append(OreRegenerationConfig.ores.size());
                            infoBuilder.append("\n- Check interval: ").append(regConfig.check_interval_ticks).append(" ticks");
                            infoBuilder.append("\n- Max operations per tick: ").append(regConfig.max_operations_per_tick);
                            infoBuilder.append("\n- Regions per check: ").append(regConfig.regions_per_check);
                            infoBuilder.append("\n\nConfigured Ores:");
                            for (OreRegenerationConfig.OreConfig ore : OreRegenerationConfig.ores) {
                                // Each ore gets one line built from its block, its vein count, and
                                // the min/max of its vein size and height range, e.g. "- X: 4
                                // veins per region, size 3-8, y: -64 to 16".
                                infoBuilder.append(String.format("\n- %s: %d veins per region, size %d-%d, y: %d to %d",
                                        ore.block, ore.veins_per_region, ore.vein_size.min, ore.vein_size.max,
                                        ore.height_range.min, ore.height_range.max));
                            }
                            context.getSource().m_288197_(() -> Component.m_237113_(infoBuilder.toString()), false);

                            return 1;
                        }))
        );
    }

    /**
     * An empty map yields a fixed message. Otherwise the ores are listed one per line, highest
     * count first, each starting with a newline. For example, {a=12, b=40} becomes "\n- b: 40\n-
     * a: 12", which follows the header line of the analyze message.
     */
    private static String formatOreStats(Map<String, Integer> oreStats) {
        if (oreStats.isEmpty()) {
            return "No ores found.";
        }

        StringBuilder builder = new StringBuilder();
        oreStats.entrySet().stream()
                .sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
                .forEach(entry -> builder.append("\n- ").append(entry.getKey()).append(": ").append(entry.getValue()));

        return builder.toString();
    }
}
