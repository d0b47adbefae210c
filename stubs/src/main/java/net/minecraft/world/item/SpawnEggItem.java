// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
	public SpawnEggItem(Properties properties) { super(properties); }

	/**
	 * Ignores the stack's own entity data, unlike the game.
	 */
	public EntityType<?> getType(ItemStack stack) { return properties.spawnEgg; }
}
