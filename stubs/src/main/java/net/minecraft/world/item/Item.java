// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;

public class Item {
	protected final Properties properties;

	public Item(Properties properties) { this.properties = properties; }

	public static class Properties {
		Rarity rarity = Rarity.COMMON;
		EntityType<?> spawnEgg;

		/**
		 * Ignores the id, which the game stores on the properties.
		 */
		public Properties setId(ResourceKey<Item> id) { return this; }

		public Properties spawnEgg(EntityType<?> type) {
			this.spawnEgg = type;
			return this;
		}

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}
	}
}
