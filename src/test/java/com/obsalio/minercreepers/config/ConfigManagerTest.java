/*
 * Exercises ConfigManager.loadConfig against the real config file path. Each test writes JSON text
 * there, reloads, and reads the resulting MinerConfig. The file is deleted after each test, so the
 * next one starts without it. The cases are a missing file, partial JSON, an emptied type list,
 * and empty or broken text.
 */
package com.obsalio.minercreepers.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigManagerTest {
	private static final Path FILE = Path.of("config", "minercreepers_config.json");

	private static MinerConfig load(String text) throws IOException {
		// The config folder may not exist yet in a fresh working directory.
		Files.createDirectories(FILE.getParent());
		Files.writeString(FILE, text);
		ConfigManager.loadConfig();
		return ConfigManager.getConfig();
	}

	@AfterEach
	void removeFile() throws IOException {
		Files.deleteIfExists(FILE);
	}

	@Test
	void missingFileIsWrittenWithTheDefaultTypes() throws IOException {
		Files.deleteIfExists(FILE);
		ConfigManager.loadConfig();
		assertEquals(11, ConfigManager.getConfig().creeper_types.size());
		assertTrue(Files.readString(FILE).contains("\"ancient_debris_creeper\""));
	}

	@Test
	void fileValuesAreKeptAndAbsentFieldsDefaulted() throws IOException {
		MinerConfig config = load("{\"glow_timeout_seconds\": 7, \"explosion\": {\"radius\": 5},"
				+ " \"creeper_types\": [{\"id\": \"coal_creeper\", \"weight\": 3}]}");
		assertEquals(7, config.glow_timeout_seconds);
		assertEquals(5, config.explosion.radius);
		assertTrue(config.explosion.convert_stone);
		assertEquals(49.0f, config.damage.base_damage);
		assertEquals(1, config.creeper_types.size());
		assertEquals(3, config.creeper_types.get(0).weight);
		// The entry omits explosion_radius yet still gets 6, so defaults are filled in per type
		// entry too.
		assertEquals(6, config.creeper_types.get(0).explosion_radius);
	}

	@Test
	void emptiedTypeListIsRefilledAndWrittenBack() throws IOException {
		// An empty list counts as missing: the 11 defaults come back, and the file is rewritten
		// with the 7 it held.
		assertEquals(11, load("{\"glow_timeout_seconds\": 7, \"creeper_types\": []}").creeper_types.size());
		assertTrue(Files.readString(FILE).contains("\"coal_creeper\""));
		assertTrue(Files.readString(FILE).contains("\"glow_timeout_seconds\": 7"));
	}

	@Test
	void emptyOrMalformedFileGivesTheDefaults() throws IOException {
		assertEquals(11, load("").creeper_types.size());

		String malformed = "{\"glow_timeout_seconds\": 7,, \"creeper_types\": [";
		MinerConfig config = load(malformed);
		assertEquals(3, config.glow_timeout_seconds);
		assertEquals(11, config.creeper_types.size());
		// The broken file is left as written, not replaced by the defaults.
		assertEquals(malformed, Files.readString(FILE));
	}
}
