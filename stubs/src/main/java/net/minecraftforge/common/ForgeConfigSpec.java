// Stand-in for Forge 47: a config of ranged values, kept in a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
	/**
	 * Only int values exist in this stub, while Forge's spec also defines booleans, doubles,
	 * enums, lists and more.
	 */
	private final List<IntValue> values;

	private ForgeConfigSpec(List<IntValue> values) {
		this.values = values;
	}

	// Reads the values from the file, writing the default of each one that is missing or out of range
	public void load(Path file) {
		try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
			config.load();
			boolean corrected = false;
			for (IntValue value : values) {
				if (!(config.get(value.path) instanceof Integer current) || current < value.min || current > value.max) {
					config.set(value.path, value.defaultValue);
					config.setComment(value.path, value.comment);
					corrected = true;
				}
				value.value = config.getInt(value.path);
			}
			if (corrected)
				config.save();
		}
	}

	public static class Builder {
		private final List<IntValue> values = new ArrayList<>();
		private String comment;

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			IntValue value = new IntValue(path, comment, defaultValue, min, max);
			values.add(value);
			comment = null;
			return value;
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values);
		}
	}

	public static class IntValue implements Supplier<Integer> {
		private final String path, comment;
		private final int defaultValue, min, max;
		private Integer value;

		private IntValue(String path, String comment, int defaultValue, int min, int max) {
			this.path = path;
			this.comment = comment;
			this.defaultValue = defaultValue;
			this.min = min;
			this.max = max;
		}

		@Override
		public Integer get() {
			if (value == null)
				throw new IllegalStateException("Cannot get config value before config is loaded");
			return value;
		}
	}
}
