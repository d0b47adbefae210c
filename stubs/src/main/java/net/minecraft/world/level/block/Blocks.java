// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;

public final class Blocks {
	public static final Block AIR = register("air");
	public static final Block STONE = register("stone", BlockTags.BASE_STONE_OVERWORLD);
	public static final Block DEEPSLATE = register("deepslate", BlockTags.BASE_STONE_OVERWORLD);
	public static final Block TUFF = register("tuff", BlockTags.BASE_STONE_OVERWORLD);
	public static final Block NETHERRACK = register("netherrack", BlockTags.BASE_STONE_NETHER);
	public static final Block BLACKSTONE = register("blackstone", BlockTags.BASE_STONE_NETHER);
	public static final Block BASALT = register("basalt", BlockTags.BASE_STONE_NETHER);
	public static final Block SMOOTH_BASALT = register("smooth_basalt");

	static {
		// The ores and raw blocks that the config names by id.
		for (String ore : List.of("coal", "iron", "copper", "gold", "redstone", "lapis", "diamond", "emerald")) {
			register(ore + "_ore");
			register("deepslate_" + ore + "_ore");
		}
		for (String id : List.of("nether_quartz_ore", "nether_gold_ore", "ancient_debris",
				"coal_block", "raw_iron_block", "raw_copper_block", "raw_gold_block")) {
			register(id);
		}
	}

	@SafeVarargs
	private static Block register(String id, TagKey<Block>... tags) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(id), new Block(List.of(tags)));
	}
}
