// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public static final int UPDATE_ALL = 3;

	private final BlockState defaultState = new BlockState(this);
	/**
	 * Tags are fixed at construction here, not loaded from data.
	 */
	private final List<TagKey<Block>> tags;

	public Block(List<TagKey<Block>> tags) { this.tags = tags; }

	public BlockState defaultBlockState() { return defaultState; }

	public boolean isIn(TagKey<Block> tag) { return tags.contains(tag); }
}
