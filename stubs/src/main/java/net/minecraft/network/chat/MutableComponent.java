// Stand-in for Minecraft 1.20.1: a text; a translatable one shows its key when no lang file has it.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class MutableComponent implements Component {
	// The en_us.json entries of the loaded mods, filled by the loader
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String text, key;

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	@Override
	public String getString() {
		return key == null ? text : LANGUAGE.getOrDefault(key, key);
	}
}
