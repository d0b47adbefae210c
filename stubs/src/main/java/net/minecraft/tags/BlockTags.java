// Stand-in for Minecraft's BlockTags; Blocks puts the stone kinds in them.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> BASE_STONE_OVERWORLD = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("base_stone_overworld"));
	public static final TagKey<Block> BASE_STONE_NETHER = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("base_stone_nether"));
}
