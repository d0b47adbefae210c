/*
 * Checks the natural spawn entries that ModEntities hands to BiomeModifications, and the spawn
 * height rules. The ordered first test reads the entries made when the mod loaded. The second test
 * turns on biome_specific, disables gold, clears the recorded list and calls the private
 * registerSpawn again by reflection. It therefore has to run after the first. The height test
 * probes SpawnPlacements.checkSpawnRules at the edges of the coal type's configured bands.
 */
package com.obsalio.minercreepers.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.obsalio.minercreepers.config.ConfigManager;
import com.obsalio.minercreepers.config.MinerConfig;

import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The spawns as loaded are checked first, before a test changes the config. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ModEntitiesTest {
	/**
	 * The name of every biome in Biomes.ALL except nether_wastes, in list order.
	 */
	private static final List<String> OVERWORLD = Biomes.ALL.stream()
			.filter(biome -> biome != Biomes.NETHER_WASTES).map(biome -> biome.location().path()).toList();

	@BeforeAll
	static void load() throws ReflectiveOperationException {
		Main.loadMods();
	}

	private static List<String> biomesOf(MinerCreeperType type) {
		// Gathers biome names across all of a type's spawn entries, so a type with two entries
		// lists both sets.
		return BiomeModifications.SPAWNS.stream().filter(spawn -> spawn.type() == ModEntities.getEntityType(type))
				.flatMap(spawn -> Main.biomes(spawn).stream()).toList();
	}

	@Test
	@Order(1)
	void naturalSpawnsFollowDimensionAndConfig() {
		// One entry per type, made when the mod loaded.
		assertEquals(MinerCreeperType.values().length, BiomeModifications.SPAWNS.size());
		for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
			MinerConfig.CreeperType config = ModEntities.TYPE_BY_ENTITY.get(spawn.type()).getConfig();
			assertEquals(MobCategory.MONSTER, spawn.category());
			assertEquals(List.of(config.weight, config.min_group_size, config.max_group_size),
					List.of(spawn.weight(), spawn.minGroupSize(), spawn.maxGroupSize()));
		}
		assertEquals(OVERWORLD, biomesOf(MinerCreeperType.COAL));
		assertEquals(List.of("nether_wastes"), biomesOf(MinerCreeperType.QUARTZ));
	}

	@Test
	void biomeSpecificSpawnsUseTheCategoryBiomeAndSkipDisabledTypes() throws ReflectiveOperationException {
		ConfigManager.getConfig().spawn.biome_specific = true;
		MinerCreeperType.GOLD.getConfig().enabled = false;
		// Cleared so that only the entries from this second registration are seen.
		BiomeModifications.SPAWNS.clear();
		// registerSpawn is private and static with no parameters, hence the reflection and the
		// null receiver.
		Method registerSpawn = ModEntities.class.getDeclaredMethod("registerSpawn");
		registerSpawn.setAccessible(true);
		registerSpawn.invoke(null);

		assertEquals(List.of("windswept_hills"), biomesOf(MinerCreeperType.COAL));
		assertEquals(List.of("beach"), biomesOf(MinerCreeperType.COPPER));
		// Under biome_specific, redstone keeps its overworld-wide spawn, unlike coal and copper.
		assertEquals(OVERWORLD, biomesOf(MinerCreeperType.REDSTONE));
		assertEquals(List.of("nether_wastes"), biomesOf(MinerCreeperType.ANCIENT_DEBRIS));
		assertEquals(List.of(), biomesOf(MinerCreeperType.GOLD));
	}

	@Test
	void spawnHeightsKeepToTheBoundsAndTheOptimalBand() {
		MinerConfig.CreeperType coal = MinerCreeperType.COAL.getConfig();
		ServerLevel level = new ServerLevel(Level.OVERWORLD, 0);
		var type = ModEntities.getEntityType(MinerCreeperType.COAL);
		java.util.function.IntPredicate allowed = y -> SpawnPlacements.checkSpawnRules(
				type, level, EntitySpawnReason.NATURAL, new BlockPos(0, y, 0), level.getRandom());

		// A chance of 1 allows any height from min_y to max_y; heights past either bound are still
		// refused.
		coal.spawn_outside_optimal_chance = 1.0f;
		assertFalse(allowed.test(coal.min_y - 1));
		assertFalse(allowed.test(coal.max_y + 1));
		assertTrue(allowed.test(coal.min_y));
		// A chance of 0 allows only heights from optimal_min_y to optimal_max_y.
		coal.spawn_outside_optimal_chance = 0.0f;
		assertFalse(allowed.test(coal.optimal_min_y - 1));
		assertTrue(allowed.test(coal.optimal_min_y));
		assertTrue(allowed.test(coal.optimal_max_y));
	}
}
