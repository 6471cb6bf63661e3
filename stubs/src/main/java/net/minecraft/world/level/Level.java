// Stand-in for Minecraft 1.20.1: the overworld, built from -64 to 320: deepslate below y 0, stone up to 63, air
// above, plus the blocks set since.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	protected final Set<ChunkPos> loadedChunks = new LinkedHashSet<>();
	public final Map<BlockPos, BlockState> changedBlocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = new RandomSource(0);
	private final BlockState air = state("air"), stone = state("stone"), deepslate = state("deepslate");

	private static BlockState state(String id) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).defaultBlockState();
	}

	public ResourceKey<Level> dimension() {
		return OVERWORLD;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension();
	}

	public boolean m_5776_() {
		// The side comes from the class in this stub, where Minecraft's level holds an
		// isClientSide flag.
		return !(this instanceof ServerLevel);
	}

	public RandomSource getRandom() {
		return random;
	}

	public int getMinBuildHeight() {
		return -64;
	}

	public int getMaxBuildHeight() {
		return 320;
	}

	private boolean isOutsideBuildHeight(BlockPos pos) {
		return pos.m_123342_() < getMinBuildHeight() || pos.m_123342_() >= getMaxBuildHeight();
	}

	// The host chooses the loaded chunks: this loads one
	public void getChunk(int x, int z) {
		// Unlike Minecraft's getChunk, which returns the chunk and may generate it, this only
		// marks the chunk as loaded.
		loadedChunks.add(new ChunkPos(x, z));
	}

	public boolean isLoaded(BlockPos pos) {
		return !isOutsideBuildHeight(pos) && loadedChunks.contains(new ChunkPos(pos));
	}

	public boolean m_46749_(BlockPos pos) {
		return isLoaded(pos);
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = changedBlocks.get(pos);
		if (state != null)
			return state;
		int y = pos.m_123342_();
		// Outside the build height this gives air, where Minecraft gives void air.
		return isOutsideBuildHeight(pos) || y > 63 ? air : y < 0 ? deepslate : stone;
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos))
			return false;
		changedBlocks.put(pos, state);
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, air, 3);
	}

	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}
}
