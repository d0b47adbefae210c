// Stand-in for Fabric API's BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class BiomeModifications {
	public static final List<Spawn> SPAWNS = new ArrayList<>();

	/**
	 * Only records the call; Fabric API adds the spawn to the selected biomes.
	 */
	public static void addSpawn(Predicate<BiomeSelectionContext> biomeSelector, MobCategory spawnGroup,
			EntityType<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
		SPAWNS.add(new Spawn(biomeSelector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
	}

	public record Spawn(Predicate<BiomeSelectionContext> biomes, MobCategory category, EntityType<?> type,
			int weight, int minGroupSize, int maxGroupSize) {}
}
