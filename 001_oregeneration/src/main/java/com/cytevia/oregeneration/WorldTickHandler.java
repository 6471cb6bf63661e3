package com.cytevia.oregeneration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber
public class WorldTickHandler {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * One counter is shared by every level, so each level's END tick advances it.
     */
    private static int tickCounter = 0;

    // Processing queue for chunks to be checked for ore generation
    private static final Map<Integer, List<ChunkPos>> PROCESSING_QUEUE = new ConcurrentHashMap<>();

    @SubscribeEvent
    public void onWorldTick(TickEvent.LevelTickEvent event) {
        // Work runs once per tick, in the END phase, and only for server levels.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel)) {
            return;
        }

        ServerLevel level = (ServerLevel) event.level;

        // Get the configured tick interval
        int intervalTicks = OreRegenerationConfigSpec.getRegenerationIntervalTicks();

        // Only process at the specified interval
        if (++tickCounter % intervalTicks != 0) {
            return;
        }

        // Get dimension identifier
        int dimensionId = level.m_46472_().hashCode();

        // Create the chunk queue for this dimension if absent
        List<ChunkPos> queue = PROCESSING_QUEUE.computeIfAbsent(dimensionId, k -> new ArrayList<>());

        // If queue is empty, populate it with the loaded chunks in random order
        if (queue.isEmpty()) {
            populateChunkQueue(level, queue);
        }

        // Process a limited number of chunks from the queue
        int processedChunks = 0;
        int maxChunksPerTick = OreRegenerationConfig.regeneration.regions_per_check;

        // At most regions_per_check chunks are generated per run. A value of 0 or less processes
        // nothing.
        while (!queue.isEmpty() && processedChunks < maxChunksPerTick) {
            ChunkPos chunkPos = queue.remove(0);

            // Skip if chunk is no longer loaded
            if (!level.m_46749_(chunkPos.m_45615_())) {
                continue;
            }

            // Generate ores in this chunk
            Map<String, Integer> oresGenerated = OreGenerator.generateOresInRegion(level, chunkPos);

            // Periodically log ore generation if anything was generated
            if (!oresGenerated.isEmpty() && tickCounter % (intervalTicks * 5) == 0) {
                LOGGER.debug("Generated ores in chunk {}: {}", chunkPos, oresGenerated);
            }

            processedChunks++;
        }
    }

    /**
     * Appends a shuffled snapshot of the loaded chunk holders. If none are loaded, the queue stays
     * empty and is tried again on the next run.
     */
    private void populateChunkQueue(ServerLevel level, List<ChunkPos> queue) {
        List<ChunkPos> loadedChunks = new ArrayList<>();

        // Gather all loaded chunks
        for (ChunkHolder holder : level.m_7726_().f_8325_.m_140416_()) {
            loadedChunks.add(holder.m_140092_());
        }

        // Shuffle for randomness
        Collections.shuffle(loadedChunks);

        // Add to processing queue
        queue.addAll(loadedChunks);

        if (!loadedChunks.isEmpty()) {
            LOGGER.debug("Added {} chunks to processing queue for dimension {}",
                    loadedChunks.size(), level.m_46472_().m_135782_());
        }
    }
}
