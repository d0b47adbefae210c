/*
 * Checks what loading the mod registers on the common side: the config file, the creative tab, and
 * for each MinerCreeperType an entity type with default attributes and a spawn egg. The second
 * test walks the tab's items in order. It spawns each egg's entity into a fresh overworld level
 * and checks that it is a MinerCreeperEntity of the matching type. Then it samples the egg rarity
 * of three types.
 */
package com.obsalio.minercreepers;

import static org.junit.jupiter.api.Assertions.*;

import com.obsalio.minercreepers.entity.MinerCreeperEntity;
import com.obsalio.minercreepers.entity.MinerCreeperType;
import com.obsalio.minercreepers.item.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinerCreepersModTest {
	/**
	 * Declaration order, which the tab's items are expected to follow.
	 */
	private static final MinerCreeperType[] TYPES = MinerCreeperType.values();

	@BeforeAll
	static void load() throws ReflectiveOperationException {
		Main.loadMods();
	}

	@Test
	void loadRegistersConfigTypesEggsAndTab() {
		// The path is relative to the working directory, where loading is expected to have written
		// the config.
		assertTrue(Files.exists(Path.of("config", "minercreepers_config.json")));
		for (MinerCreeperType type : TYPES) {
			// Entity paths equal the type id; egg paths add _spawn_egg to it.
			EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minercreepers", type.getId()));
			assertNotNull(entityType, type.getId());
			assertTrue(FabricDefaultAttributeRegistry.ATTRIBUTES.containsKey(entityType));
			// assertSame requires the same instance, so the ModItems map and the item registry
			// must hold one egg per type.
			assertSame(ModItems.SPAWN_EGGS.get(type),
					BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("minercreepers", type.getId() + "_spawn_egg")));
		}
		assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("minercreepers", "minercreepers")));
	}

	@Test
	void creativeTabListsTheEggsInTypeOrderAndEachSpawnsItsType() {
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("minercreepers", "minercreepers"));
		assertEquals("Miner Creepers", tab.getDisplayName().getString());
		assertSame(ModItems.SPAWN_EGGS.get(MinerCreeperType.COAL), tab.getIconItem().getItem());

		List<ItemStack> eggs = tab.getDisplayItems();
		assertEquals(TYPES.length, eggs.size());
		ServerLevel level = new ServerLevel(Level.OVERWORLD, 0);
		for (int i = 0; i < TYPES.length; i++) {
			ItemStack egg = eggs.get(i);
			assertEquals(TYPES[i].getId() + "_spawn_egg", BuiltInRegistries.ITEM.getKey(egg.getItem()).path());
			// The egg reports its entity type, which is then spawned into the fresh overworld
			// level.
			var creeper = ((SpawnEggItem) egg.getItem()).getType(egg).spawn(level, BlockPos.containing(0, 0, 0), EntitySpawnReason.SPAWN_ITEM_USE);
			assertEquals(TYPES[i], ((MinerCreeperEntity) creeper).getCreeperType());
		}
		assertEquals(Rarity.COMMON, eggs.get(MinerCreeperType.COAL.ordinal()).getRarity());
		assertEquals(Rarity.RARE, eggs.get(MinerCreeperType.DIAMOND.ordinal()).getRarity());
		assertEquals(Rarity.EPIC, eggs.get(MinerCreeperType.ANCIENT_DEBRIS.ordinal()).getRarity());
	}
}
