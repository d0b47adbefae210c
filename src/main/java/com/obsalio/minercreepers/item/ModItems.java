/*
 * Creates and registers one spawn egg item for each MinerCreeperType in the game's item registry,
 * and keeps each registered egg in SPAWN_EGGS under its type. Each egg spawns the entity type that
 * ModEntities gives for the same type, and its rarity comes from getRarity.
 */
package com.obsalio.minercreepers.item;

import com.obsalio.minercreepers.entity.MinerCreeperType;
import com.obsalio.minercreepers.entity.ModEntities;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;

public class ModItems {

    /**
     * Filled by register(); empty until then. Iterates in the order of MinerCreeperType.
     */
    public static final Map<MinerCreeperType, SpawnEggItem> SPAWN_EGGS = new EnumMap<>(MinerCreeperType.class);

    public static void register() {
        for (MinerCreeperType type : MinerCreeperType.values()) {
            // Each egg id is the type id plus "_spawn_egg", for example "diamond_creeper_spawn_egg" in the
            // minercreepers namespace.
            Identifier eggId = Identifier.fromNamespaceAndPath("minercreepers", type.getId() + "_spawn_egg");
            SpawnEggItem egg = Registry.register(BuiltInRegistries.ITEM, eggId,
                    new SpawnEggItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, eggId))
                        .spawnEgg(ModEntities.getEntityType(type))
                        .rarity(getRarity(type))
                    )
            );
            // Registry.register returns the item it registered, so the map holds the same
            // instances as the registry.
            SPAWN_EGGS.put(type, egg);
        }
    }

    /**
     * DIAMOND and EMERALD give RARE, ANCIENT_DEBRIS gives EPIC, and every other type falls through
     * to COMMON.
     */
    private static Rarity getRarity(MinerCreeperType type) {
        return switch (type) {
            case DIAMOND, EMERALD -> Rarity.RARE;
            case ANCIENT_DEBRIS -> Rarity.EPIC;
            default -> Rarity.COMMON;
        };
    }
}
