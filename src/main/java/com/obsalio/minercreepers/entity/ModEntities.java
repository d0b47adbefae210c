/*
 * Registers one entity type per creeper type under the "minercreepers" namespace, records each
 * pairing in two lookup maps, and gives every type default attributes, a spawn-placement check and
 * biome spawn entries. register must run before registerRenderers or getEntityType, because only
 * register fills ENTITY_MAP, and it calls registerSpawn last for the same reason. The placement
 * check looks up the creeper's config on each spawn attempt. Biome choice, weight and group sizes
 * are passed to the biome spawn entries once, when they are added.
 */
package com.obsalio.minercreepers.entity;

import com.obsalio.minercreepers.config.ConfigManager;
import com.obsalio.minercreepers.config.MinerConfig;
import com.obsalio.minercreepers.entity.client.MinerCreeperEntityRenderer;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;

public class ModEntities {
    /**
     * Filled only by register, one entry per enum value, so it is empty and lookups return null
     * until register has run.
     */
    public static final Map<MinerCreeperType, EntityType<MinerCreeperEntity>> ENTITY_MAP = new HashMap<>();
    // Reverse lookup from entity type to creeper type, used by spawn placement checks.
    public static final Map<EntityType<?>, MinerCreeperType> TYPE_BY_ENTITY = new HashMap<>();

    public static void register() {
        for (MinerCreeperType type : MinerCreeperType.values()) {
            Identifier id = Identifier.fromNamespaceAndPath("minercreepers", type.getId());
            ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id);

            // Every type shares the MONSTER category and a 0.6 by 1.7 hitbox; the factory captures
            // the loop's type so each new entity is built knowing its variant.
            EntityType<MinerCreeperEntity> entityType = Registry.register(
                    BuiltInRegistries.ENTITY_TYPE,
                    id,
                    EntityType.Builder.<MinerCreeperEntity>of(
                            (et, world) -> new MinerCreeperEntity(et, world, type),
                            MobCategory.MONSTER
                    ).sized(0.6f, 1.7f).build(key)
            );

            ENTITY_MAP.put(type, entityType);
            TYPE_BY_ENTITY.put(entityType, type);

            // Register attributes
            FabricDefaultAttributeRegistry.register(entityType, MinerCreeperEntity.createMinerCreeperAttributes());

            // Register spawn placement with the height rules from the config
            SpawnPlacements.register(
                    entityType,
                    SpawnPlacementTypes.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (et, world, reason, pos, random) -> {
                        // Vanilla monster rules are checked first, so the height rules below can
                        // only refuse spawns, never allow one the vanilla check rejected.
                        if (!Monster.checkMonsterSpawnRules(et, world, reason, pos, random)) return false;
                        
                        MinerCreeperType creeperType = TYPE_BY_ENTITY.get(et);
                        // A missing mapping or config lets the spawn through on the vanilla result
                        // alone.
                        if (creeperType == null) return true;
                        MinerConfig.CreeperType cfg = creeperType.getConfig();
                        if (cfg == null) return true;

                        int y = pos.getY();
                        // Bounds are inclusive: with min_y -64, max_y 0 and optimal -40 to -20, y
                        // -30 always passes, y 5 always fails, and y -10 passes only when the
                        // random float falls below spawn_outside_optimal_chance, so 0.25 lets
                        // about one in four through.
                        if (y < cfg.min_y || y > cfg.max_y) return false;
                        if (y >= cfg.optimal_min_y && y <= cfg.optimal_max_y) return true;
                        return random.nextFloat() < cfg.spawn_outside_optimal_chance;
                    }
            );
        }
        // Runs after the loop because it reads ENTITY_MAP for every type.
        registerSpawn();
    }

    public static void registerRenderers() {
        // Client-side; adds one renderer per registered type.
        for (EntityType<MinerCreeperEntity> type : ENTITY_MAP.values()) {
            EntityRendererRegistry.register(type, MinerCreeperEntityRenderer::new);
        }
    }

    /**
     * Nether types always get the Nether tag. Overworld types get a single biome only when
     * biome_specific is on and their category resolves, and the whole overworld tag otherwise. A
     * null global config counts as biome_specific off.
     */
    private static void registerSpawn() {
        MinerConfig cfg = ConfigManager.getConfig();
        boolean biomeSpecific = cfg != null && cfg.spawn.biome_specific;

        for (MinerCreeperType type : MinerCreeperType.values()) {
            MinerConfig.CreeperType config = type.getConfig();
            // Disabled or unconfigured types stay registered as entities but get no natural spawn
            // entry.
            if (config == null || !config.enabled) continue;

            EntityType<MinerCreeperEntity> entityType = ENTITY_MAP.get(type);

            if (biomeSpecific) {
                if (type.isNether()) {
                    BiomeModifications.addSpawn(
                            BiomeSelectors.tag(BiomeTags.IS_NETHER),
                            MobCategory.MONSTER,
                            entityType,
                            config.weight, config.min_group_size, config.max_group_size);
                } else {
                    // For example "forest" becomes Biomes.FOREST and only that one biome key is
                    // selected; an unknown category such as "CAVE" gives null and falls back to
                    // the whole overworld.
                    ResourceKey<Biome> biomeKey = getBiomeKey(config.spawn_biome_category);
                    if (biomeKey != null) {
                        BiomeModifications.addSpawn(
                                BiomeSelectors.includeByKey(biomeKey),
                                MobCategory.MONSTER,
                                entityType,
                                config.weight, config.min_group_size, config.max_group_size);
                    } else {
                        BiomeModifications.addSpawn(
                                BiomeSelectors.tag(BiomeTags.IS_OVERWORLD),
                                MobCategory.MONSTER,
                                entityType,
                                config.weight, config.min_group_size, config.max_group_size);
                    }
                }
            } else {
                if (type.isNether()) {
                    BiomeModifications.addSpawn(
                            BiomeSelectors.tag(BiomeTags.IS_NETHER),
                            MobCategory.MONSTER,
                            entityType,
                            config.weight, config.min_group_size, config.max_group_size);
                } else {
                    BiomeModifications.addSpawn(
                            BiomeSelectors.tag(BiomeTags.IS_OVERWORLD),
                            MobCategory.MONSTER,
                            entityType,
                            config.weight, config.min_group_size, config.max_group_size);
                }
            }
        }
    }

    private static ResourceKey<Biome> getBiomeKey(String category) {
        // The "NONE" check is case-sensitive, but "none" still ends up null because the uppercased
        // value hits the default branch.
        if (category == null || category.equals("NONE")) return null;
        return switch (category.toUpperCase()) {
            // MOUNTAIN and EXTREME_HILLS both select the same biome.
            case "MOUNTAIN" -> Biomes.WINDSWEPT_HILLS;
            case "PLAINS" -> Biomes.PLAINS;
            case "BEACH" -> Biomes.BEACH;
            case "BADLANDS" -> Biomes.BADLANDS;
            case "EXTREME_HILLS" -> Biomes.WINDSWEPT_HILLS;
            case "FOREST" -> Biomes.FOREST;
            case "DESERT" -> Biomes.DESERT;
            case "JUNGLE" -> Biomes.JUNGLE;
            case "TAIGA" -> Biomes.TAIGA;
            case "SWAMP" -> Biomes.SWAMP;
            case "SNOWY" -> Biomes.SNOWY_PLAINS;
            case "MUSHROOM" -> Biomes.MUSHROOM_FIELDS;
            case "SAVANNA" -> Biomes.SAVANNA;
            case "OCEAN" -> Biomes.OCEAN;
            case "RIVER" -> Biomes.RIVER;
            default -> null;
        };
    }

    public static EntityType<MinerCreeperEntity> getEntityType(MinerCreeperType type) {
        return ENTITY_MAP.get(type);
    }
}
