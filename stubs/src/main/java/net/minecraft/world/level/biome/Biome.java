// Stand-in for Minecraft's Biome; biomes are known here by their keys alone.
package net.minecraft.world.level.biome;

public class Biome {
}
