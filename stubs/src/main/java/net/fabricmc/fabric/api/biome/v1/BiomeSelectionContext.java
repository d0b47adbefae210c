// Stand-in for Fabric API's BiomeSelectionContext.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public record BiomeSelectionContext(ResourceKey<Biome> biomeKey) {
	public ResourceKey<Biome> getBiomeKey() { return biomeKey; }

	// Nether wastes is the one nether biome here; every other biome is in the overworld.
	public boolean hasTag(TagKey<Biome> tag) {
		// Any tag but IS_NETHER matches every biome but nether wastes, unlike Fabric, which checks
		// the biome's real tags.
		return (biomeKey == Biomes.NETHER_WASTES) == (tag == BiomeTags.IS_NETHER);
	}
}
