/*
 * Regenerates ore veins in terrain that already exists and estimates how much ore chunks hold,
 * keeping its state in static maps shared across calls. generateOresInRadius calls
 * generateOresInRegion for each chunk in a square. Each of those calls, unless its center is busy
 * or on cooldown, runs generateOreType once per configured ore over a 3x3 chunk region.
 * generateOreType estimates the ore already in each chunk with countExistingOres, then repeatedly
 * picks a least-stocked chunk with selectChunkWithFewerOres and grows a vein from a random point
 * with generateVein, which checks canReplaceBlock and writes with placeOre. analyzeChunks is a
 * separate read-only path that samples random blocks and scales the hit counts into estimates.
 */
package com.cytevia.oregeneration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OreGenerator {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Last regeneration time per center chunk, keyed first by the hash code of the dimension key
     * so each dimension keeps its own cooldowns. Nothing in this class removes entries.
     */
    private static final Map<Integer, Map<ChunkPos, Long>> CHUNK_REGENERATION_TIMES = new ConcurrentHashMap<>();

    private static final Direction[] DIRECTIONS = Direction.values();

    /**
     * Center chunks being regenerated right now. A second call for the same center while one is
     * running returns an empty map instead of running twice.
     */
    private static final Set<ChunkPos> PROCESSING_CHUNKS = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * One hour in milliseconds, compared against differences of System.currentTimeMillis.
     */
    private static final long REGENERATION_COOLDOWN = 60 * 60 * 1000;
    
    public static Map<String, Integer> generateOresInRegion(ServerLevel level, ChunkPos centerChunk) {
        // add returns false when the center is already present, so the check and the claim happen
        // in one atomic step.
        if (!PROCESSING_CHUNKS.add(centerChunk)) {
            return Collections.emptyMap();
        }

        Map<String, Integer> oreStats = new HashMap<>();

        // Every exit from here, including the early cooldown return, passes through the finally
        // block that releases the center.
        try {
            RandomSource random = level.getRandom();
            int dimensionId = level.dimension().hashCode();

            Map<ChunkPos, Long> lastRegenerationTimes = CHUNK_REGENERATION_TIMES.computeIfAbsent(
                    dimensionId, k -> new ConcurrentHashMap<>());

            long currentTime = System.currentTimeMillis();
            Long lastRegenTime = lastRegenerationTimes.get(centerChunk);

            // A center last run 59 minutes ago is skipped; one run 61 minutes ago, or never run,
            // goes ahead.
            if (lastRegenTime != null && (currentTime - lastRegenTime) < REGENERATION_COOLDOWN) {
                return Collections.emptyMap();
            }

            // The timestamp is written before any ore is placed, so the cooldown starts even if
            // generation later throws.
            lastRegenerationTimes.put(centerChunk, currentTime);

            List<ChunkPos> chunksInRegion = new ArrayList<>();
            // A radius of 1 gives the nine chunks from (cx-1, cz-1) to (cx+1, cz+1).
            int regionSize = 1;

            for (int x = -regionSize; x <= regionSize; x++) {
                for (int z = -regionSize; z <= regionSize; z++) {
                    ChunkPos chunkPos = new ChunkPos(centerChunk.x + x, centerChunk.z + z);
                    chunksInRegion.add(chunkPos);
                }
            }

            for (OreRegenerationConfig.OreConfig oreConfig : OreRegenerationConfig.ores) {
                // Counts from every config entry are summed, so an ore id placed by two entries
                // builds up under one key.
                Map<String, Integer> typeStats = generateOreType(level, oreConfig, chunksInRegion, random);

                typeStats.forEach((ore, count) ->
                        oreStats.merge(ore, count, Integer::sum));
            }
        } finally {
            PROCESSING_CHUNKS.remove(centerChunk);
        }

        return oreStats;
    }

    /**
     * Each of the (2r+1)^2 chunks becomes a region center, so neighbouring 3x3 regions overlap and
     * one chunk can get veins from up to nine centers. Centers on cooldown or busy add nothing,
     * and a negative radius leaves both loops empty.
     */
    public static Map<String, Integer> generateOresInRadius(ServerLevel level, ChunkPos center, int radius) {
        Map<String, Integer> stats = new HashMap<>();

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                ChunkPos pos = new ChunkPos(center.x + x, center.z + z);
                Map<String, Integer> chunkStats = generateOresInRegion(level, pos);

                chunkStats.forEach((ore, count) ->
                        stats.merge(ore, count, Integer::sum));

                // Progress is logged only when radius is above 16 and the offset x*(2r+1)+z+r is a
                // multiple of 100. For r = 17 at x = 0, z = -17 that offset is 0, so processed =
                // 17*35+0+1 = 596 of 35*35 = 1225, logged as 49%.
                if (radius > 16 && (x * (2 * radius + 1) + z + radius) % 100 == 0) {
                    int processed = ((x + radius) * (2 * radius + 1) + (z + radius) + 1);
                    int total = (2 * radius + 1) * (2 * radius + 1);
                    LOGGER.info("Regeneration progress: {}/{} chunks processed ({}%)",
                            processed, total, Math.round((float)processed / total * 100));
                }
            }
        }

        return stats;
    }

    /**
     * Read-only estimate: unlike generation it skips chunks that are not loaded and places
     * nothing. Counts from all sampled chunks are summed per registry id.
     */
    public static Map<String, Integer> analyzeChunks(ServerLevel level, ChunkPos center, int radius) {
        Map<String, Integer> oreDistribution = new HashMap<>();

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                ChunkPos pos = new ChunkPos(center.x + x, center.z + z);

                if (level.isLoaded(pos.getWorldPosition())) {
                    Map<String, Integer> chunkOres = sampleChunkForOres(level, pos);
                    chunkOres.forEach((ore, count) ->
                            oreDistribution.merge(ore, count, Integer::sum));
                }
            }
        }

        return oreDistribution;
    }

    private static Map<String, Integer> sampleChunkForOres(ServerLevel level, ChunkPos chunkPos) {
        Map<String, Integer> ores = new HashMap<>();
        // Fetches the chunk before any block is read; the returned chunk itself is not used.
        level.getChunk(chunkPos.x, chunkPos.z);

        RandomSource random = level.getRandom();
        int sampleCount = 400;
        int foundCount = 0;

        // 400 random columns and heights across the whole build height. The same block can be hit
        // more than once, so counts are samples, not distinct blocks.
        for (int i = 0; i < sampleCount; i++) {
            int x = chunkPos.getMinBlockX() + random.nextInt(16);
            int z = chunkPos.getMinBlockZ() + random.nextInt(16);
            int y = level.getMinBuildHeight() + random.nextInt(level.getMaxBuildHeight() - level.getMinBuildHeight());

            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = level.getBlockState(pos);
            Block block = state.getBlock();

            if (isOre(block)) {
                foundCount++;
                String oreName = ForgeRegistries.BLOCKS.getKey(block).toString();
                ores.merge(oreName, 1, Integer::sum);
            }
        }

        // Each hit count is multiplied by this factor and rounded, so 3 hits become round(737.28)
        // = 737.
        float scaleFactor = 245.76F;

        Map<String, Integer> scaledOres = new HashMap<>();
        ores.forEach((ore, count) -> {
            int estimated = Math.round(count * scaleFactor);
            scaledOres.put(ore, estimated);
        });

        return scaledOres;
    }

    private static Map<String, Integer> generateOreType(ServerLevel level,
                                                        OreRegenerationConfig.OreConfig oreConfig,
                                                        List<ChunkPos> chunksInRegion,
                                                        RandomSource random) {
        Map<String, Integer> stats = new HashMap<>();

        // Ids are resolved before they are checked. That is why registration is tested separately
        // below, not by looking for a null block.
        Block oreBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(oreConfig.block));
        Block deepslateVariant = oreConfig.deepslate_variant != null ?
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation(oreConfig.deepslate_variant)) : null;

        String oreName = oreConfig.block;
        String deepslateOreName = oreConfig.deepslate_variant;

        Set<Block> targetBlocks = new HashSet<>();
        for (String blockId : oreConfig.target_blocks) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blockId));
            // Only registered target ids enter the set, so a bad target is dropped rather than
            // matched.
            if (OreRegenerationConfig.isRegisteredBlock(blockId)) {
                targetBlocks.add(block);
            }
        }

        // Nothing is placed when the ore itself is unregistered or no target block survives.
        if (!OreRegenerationConfig.isRegisteredBlock(oreConfig.block) || targetBlocks.isEmpty()) {
            return stats;
        }

        // Estimates exist only for loaded chunks. Unloaded ones are missing from the map, and
        // selectChunkWithFewerOres ranks a missing chunk last.
        Map<ChunkPos, Integer> existingOreCount = countExistingOres(level, chunksInRegion, oreBlock, deepslateVariant);

        int veinsToGenerate = oreConfig.veins_per_region;
        int totalVeinsPlaced = 0;
        // Every attempt counts, whether or not it places anything, so there are at most three
        // tries per wanted vein; with 8 veins the loop stops after 24 attempts.
        int maxAttempts = veinsToGenerate * 3;
        int attempts = 0;

        while (totalVeinsPlaced < veinsToGenerate && attempts < maxAttempts) {
            attempts++;

            // Find the chunk with fewest ores
            ChunkPos chunkPos = selectChunkWithFewerOres(chunksInRegion, existingOreCount, random);

            // Skipping an unloaded chunk still uses up an attempt.
            if (!level.isLoaded(chunkPos.getWorldPosition())) {
                continue;
            }

            level.getChunk(chunkPos.x, chunkPos.z);
            int x = chunkPos.getMinBlockX() + random.nextInt(16);
            int z = chunkPos.getMinBlockZ() + random.nextInt(16);

            // The configured height range is clipped to the world. Iron's -64..72, in a world
            // spanning at least that, gives 137 possible y values. If clipping leaves max below
            // min, nextInt gets a non-positive bound and throws.
            int minY = Math.max(level.getMinBuildHeight(), oreConfig.height_range.min);
            int maxY = Math.min(level.getMaxBuildHeight() - 1, oreConfig.height_range.max);
            int y = minY + random.nextInt(maxY - minY + 1);

            BlockPos startPos = new BlockPos(x, y, z);

            // Inclusive random size: iron's 4..9 yields one of six sizes.
            int veinSize = oreConfig.vein_size.min + random.nextInt(oreConfig.vein_size.max - oreConfig.vein_size.min + 1);

            Map<String, Integer> veinStats = generateVein(level, startPos, veinSize, random, oreBlock,
                    deepslateVariant, targetBlocks, oreName, deepslateOreName);

            int placedBlocks = veinStats.values().stream().mapToInt(Integer::intValue).sum();
            // A vein counts only if at least one block changed. Its total is credited to the
            // starting chunk, even when blocks spread into neighbours, so later picks lean toward
            // other chunks.
            if (placedBlocks > 0) {
                totalVeinsPlaced++;
                veinStats.forEach((ore, count) -> stats.merge(ore, count, Integer::sum));

                existingOreCount.merge(chunkPos, placedBlocks, Integer::sum);
            }
        }

        return stats;
    }

    /**
     * Picks uniformly among the chunks with the lowest count; chunks absent from the map (unloaded)
     * come last. An empty map makes the choice uniform over all chunks.
     */
    private static ChunkPos selectChunkWithFewerOres(List<ChunkPos> chunks, Map<ChunkPos, Integer> oreCount, RandomSource random) {
        if (oreCount.isEmpty()) {
            return chunks.get(random.nextInt(chunks.size()));
        }

        int minCount = Integer.MAX_VALUE;
        List<ChunkPos> candidateChunks = new ArrayList<>();

        for (ChunkPos pos : chunks) {
            int count = oreCount.getOrDefault(pos, Integer.MAX_VALUE);
            if (count < minCount) {
                minCount = count;
                candidateChunks.clear();
                candidateChunks.add(pos);
            } else if (count == minCount) {
                candidateChunks.add(pos);
            }
        }

        return candidateChunks.get(random.nextInt(candidateChunks.size()));
    }

    /**
     * Estimates each loaded chunk's count of this ore and its variant from 100 random positions,
     * multiplying the hits by 16, so 2 hits become 32. Unloaded chunks get no entry.
     */
    private static Map<ChunkPos, Integer> countExistingOres(ServerLevel level, List<ChunkPos> chunks,
                                                            Block oreBlock, Block deepslateVariant) {
        Map<ChunkPos, Integer> result = new HashMap<>();
        Set<Block> oreBlocks = new HashSet<>();
        oreBlocks.add(oreBlock);
        if (deepslateVariant != null) {
            oreBlocks.add(deepslateVariant);
        }
        
        for (ChunkPos chunkPos : chunks) {
            if (!level.isLoaded(chunkPos.getWorldPosition())) {
                continue;
            }
            
            int count = 0;
            level.getChunk(chunkPos.x, chunkPos.z);
            RandomSource random = level.getRandom();

            int samples = 100;
            for (int i = 0; i < samples; i++) {
                int x = chunkPos.getMinBlockX() + random.nextInt(16);
                int z = chunkPos.getMinBlockZ() + random.nextInt(16);
                int y = level.getMinBuildHeight() + random.nextInt(level.getMaxBuildHeight() - level.getMinBuildHeight());
                
                BlockPos pos = new BlockPos(x, y, z);
                Block block = level.getBlockState(pos).getBlock();
                
                if (oreBlocks.contains(block)) {
                    count++;
                }
            }

            result.put(chunkPos, count * 16);
        }
        
        return result;
    }
    
    /**
     * Breadth-first growth from startPos: each placed block queues each of its six neighbours with
     * an independent 70% chance, and the processed set keeps any position from being queued twice.
     * Growth stops at veinSize placed blocks or when the queue empties, so a start position that
     * cannot be replaced yields an empty map. Rejected positions do not spread further.
     */
    private static Map<String, Integer> generateVein(ServerLevel level, BlockPos startPos, int veinSize,
                                                     RandomSource random, Block oreBlock, Block deepslateVariant,
                                                     Set<Block> targetBlocks, String oreName, String deepslateOreName) {
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> processed = new HashSet<>();
        Map<String, Integer> veinStats = new HashMap<>();

        queue.add(startPos);
        processed.add(startPos);

        int placedBlocks = 0;

        while (!queue.isEmpty() && placedBlocks < veinSize) {
            BlockPos pos = queue.poll();

            if (canReplaceBlock(level, pos, targetBlocks, oreBlock, deepslateVariant)) {
                String placedOre = placeOre(level, pos, oreBlock, deepslateVariant, oreName, deepslateOreName);
                if (placedOre != null) {
                    veinStats.merge(placedOre, 1, Integer::sum);
                    placedBlocks++;

                    float probability = 0.7F;
                    for (Direction direction : DIRECTIONS) {
                        if (random.nextFloat() < probability) {
                            BlockPos adjacent = pos.relative(direction);
                            if (!processed.contains(adjacent)) {
                                queue.add(adjacent);
                                processed.add(adjacent);
                            }
                        }
                    }
                }
            }
        }

        return veinStats;
    }

    /**
     * A position qualifies only if it is loaded, is not this ore or its variant, is not any block
     * named like an ore, and is one of the targets. The load check keeps vein growth out of
     * unloaded chunks.
     */
    private static boolean canReplaceBlock(ServerLevel level, BlockPos pos, Set<Block> targetBlocks,
                                           Block oreBlock, Block deepslateVariant) {
        if (!level.isLoaded(pos)) {
            return false;
        }

        BlockState blockState = level.getBlockState(pos);
        Block currentBlock = blockState.getBlock();

        if (currentBlock == oreBlock || (deepslateVariant != null && currentBlock == deepslateVariant)) {
            return false;
        }

        if (isOre(currentBlock)) {
            return false;
        }

        return targetBlocks.contains(currentBlock);
    }

    /**
     * Tests the registry path by name: "iron_ore" and "deepslate_iron_ore" match through "_ore",
     * while "stone" does not. A block with no registry key counts as non-ore.
     */
    private static boolean isOre(Block block) {
        ResourceLocation registryName = ForgeRegistries.BLOCKS.getKey(block);
        if (registryName == null) return false;

        String path = registryName.getPath();
        return path.contains("_ore") || path.contains("ore_");
    }

    /**
     * The host block picks the variant. Deepslate, tuff, or any block whose path contains
     * "deepslate" gets the deepslate ore when one is configured; everything else gets the plain
     * ore. Only the client-update flag is passed, so neighbours get no block updates. Returns the
     * id string of what was placed.
     */
    private static String placeOre(ServerLevel level, BlockPos pos, Block oreBlock,
                                   Block deepslateVariant, String oreName, String deepslateOreName) {
        BlockState currentState = level.getBlockState(pos);
        Block currentBlock = currentState.getBlock();

        Block blockToPlace = oreBlock;
        String placedOreName = oreName;

        ResourceLocation deepslateId = new ResourceLocation("minecraft:deepslate");
        ResourceLocation tuffId = new ResourceLocation("minecraft:tuff");
        Block deepslate = ForgeRegistries.BLOCKS.getValue(deepslateId);
        Block tuff = ForgeRegistries.BLOCKS.getValue(tuffId);

        if (deepslateVariant != null &&
                (currentBlock == deepslate || currentBlock == tuff ||
                        ForgeRegistries.BLOCKS.getKey(currentBlock).getPath().contains("deepslate"))) {
            blockToPlace = deepslateVariant;
            placedOreName = deepslateOreName;
        }

        level.setBlock(pos, blockToPlace.defaultBlockState(), Block.UPDATE_CLIENTS);
        return placedOreName;
    }
}
