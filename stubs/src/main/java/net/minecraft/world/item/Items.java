// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
	public static final Item COAL = register("coal");
	public static final Item RAW_IRON = register("raw_iron");
	public static final Item RAW_COPPER = register("raw_copper");
	public static final Item RAW_GOLD = register("raw_gold");
	public static final Item REDSTONE = register("redstone");
	public static final Item LAPIS_LAZULI = register("lapis_lazuli");
	public static final Item DIAMOND = register("diamond");
	public static final Item EMERALD = register("emerald");
	public static final Item QUARTZ = register("quartz");
	public static final Item GOLD_NUGGET = register("gold_nugget");
	public static final Item ANCIENT_DEBRIS = register("ancient_debris");

	/**
	 * Every item here is a plain Item with default properties, so ancient debris is no block item,
	 * unlike the game.
	 */
	private static Item register(String id) {
		return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(id), new Item(new Item.Properties()));
	}
}
