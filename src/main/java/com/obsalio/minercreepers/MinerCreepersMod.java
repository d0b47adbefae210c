/*
 * Common startup for the mod: loads the JSON config, then registers entities, spawn eggs and one
 * creative tab that lists the eggs in ModItems.SPAWN_EGGS. The config is loaded before any
 * registration, so code run during registration finds it in place, though getConfig would also
 * load it on demand.
 */
package com.obsalio.minercreepers;

import com.obsalio.minercreepers.config.ConfigManager;
import com.obsalio.minercreepers.entity.MinerCreeperType;
import com.obsalio.minercreepers.entity.ModEntities;
import com.obsalio.minercreepers.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinerCreepersMod implements ModInitializer {
	/**
	 * Serves as the logger name and as both namespace and path of the tab id, which gives
	 * minercreepers:minercreepers.
	 */
	public static final String MOD_ID = "minercreepers";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Miner Creepers v1.1.0");

		// Load config first
		ConfigManager.loadConfig();

		// Register entities
		ModEntities.register();

		// Register items (spawn eggs)
		ModItems.register();

		// Register creative tab
		registerCreativeTab();

		LOGGER.info("Miner Creepers v1.1.0 loaded successfully!");
	}

	private static void registerCreativeTab() {
		Identifier tabId = Identifier.fromNamespaceAndPath(MOD_ID, MOD_ID);

		// The icon and display lambdas run only when the tab is built or shown, after
		// ModItems.register has filled SPAWN_EGGS, and the icon is the coal creeper's egg.
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tabId,
				CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
						.title(Component.translatable("itemGroup." + MOD_ID))
						.icon(() -> new ItemStack(ModItems.SPAWN_EGGS.get(MinerCreeperType.COAL)))
						.displayItems((context, entries) -> {
							// Eggs are listed in whatever order SPAWN_EGGS iterates its values.
							for (SpawnEggItem egg : ModItems.SPAWN_EGGS.values()) {
								entries.accept(egg);
							}
						})
						.build()
		);
	}
}
