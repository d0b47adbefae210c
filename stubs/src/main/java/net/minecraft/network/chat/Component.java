// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.Main;

public class Component {
	private static Map<String, String> language;
	private final String key;

	private Component(String key) { this.key = key; }

	public static Component translatable(String key) { return new Component(key); }

	/**
	 * Always English: each listed mod's en_us file is read once and never reloaded, unlike the
	 * game's selected language.
	 */
	public String getString() {
		if (language == null) {
			language = new HashMap<>();
			for (JsonObject mod : Main.mods()) {
				InputStream in = Component.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
				if (in == null) continue;
				JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
						.entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
			}
		}
		return language.getOrDefault(key, key);
	}
}
