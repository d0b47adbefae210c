// Stand-in for Minecraft's Biomes.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
	/** Every key below, in order, for the launcher to list. */
	public static final List<ResourceKey<Biome>> ALL = new ArrayList<>();
	/**
	 * Only these fifteen keys exist here, far fewer than the game's biomes.
	 */
	public static final ResourceKey<Biome> PLAINS = register("plains");
	public static final ResourceKey<Biome> SNOWY_PLAINS = register("snowy_plains");
	public static final ResourceKey<Biome> DESERT = register("desert");
	public static final ResourceKey<Biome> SWAMP = register("swamp");
	public static final ResourceKey<Biome> FOREST = register("forest");
	public static final ResourceKey<Biome> TAIGA = register("taiga");
	public static final ResourceKey<Biome> SAVANNA = register("savanna");
	public static final ResourceKey<Biome> WINDSWEPT_HILLS = register("windswept_hills");
	public static final ResourceKey<Biome> JUNGLE = register("jungle");
	public static final ResourceKey<Biome> BADLANDS = register("badlands");
	public static final ResourceKey<Biome> MUSHROOM_FIELDS = register("mushroom_fields");
	public static final ResourceKey<Biome> BEACH = register("beach");
	public static final ResourceKey<Biome> RIVER = register("river");
	public static final ResourceKey<Biome> OCEAN = register("ocean");
	public static final ResourceKey<Biome> NETHER_WASTES = register("nether_wastes");

	/**
	 * Makes the key and records it in ALL, a list the game's Biomes lacks.
	 */
	private static ResourceKey<Biome> register(String name) {
		ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
		ALL.add(key);
		return key;
	}
}
