/*
 * Keeps one MinerConfig for the whole process in a static field, read from and written to
 * config/minercreepers_config.json (resolved against the working directory) through Gson.
 * loadConfig falls back to defaults when the file is missing, empty or unreadable, then makes sure
 * the creeper type list is not null or empty. saveConfig writes the current object back, and
 * getConfig loads on first use. Callers share the same mutable object, so their changes are what
 * the next saveConfig writes.
 */
package com.obsalio.minercreepers.config;

import com.obsalio.minercreepers.MinerCreepersMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    /**
     * Gson keeps the Java field names as JSON keys, so MinerConfig's snake_case fields are the
     * keys users edit, and pretty printing puts them one per line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until loadConfig first runs; getConfig checks for that.
     */
    private static MinerConfig config;
    private static final Path CONFIG_PATH = Path.of("config", "minercreepers_config.json");

    public static void loadConfig() {
        if (Files.exists(CONFIG_PATH)) {
            try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
                // A JSON value of the wrong type for a field also ends up in the catch branch
                // below, as Gson reports it with a JsonParseException subclass.
                config = GSON.fromJson(reader, MinerConfig.class);
            } catch (IOException | JsonParseException e) {
                // An unreadable or malformed file gives the defaults, with their types, for this
                // session only, so the check below does not write them over the user's file.
                MinerCreepersMod.LOGGER.error("Failed to load config, using defaults", e);
                config = createDefaultConfig();
                config.creeper_types = createDefaultCreeperTypes();
            }
            // An empty file parses to null
            if (config == null) {
                config = createDefaultConfig();
            }
        } else {
            // A missing file is written at once with an empty type list; the check below then
            // fills in the eleven default types and writes the file a second time.
            config = createDefaultConfig();
            saveConfig();
        }

        // Ensure creeper types exist
        if (config.creeper_types == null || config.creeper_types.isEmpty()) {
            // This branch also catches an explicit empty creeper_types list in the file, which is
            // refilled and saved, so types cannot all be removed by emptying the list; each
            // entry's enabled flag is what switches a type off.
            config.creeper_types = createDefaultCreeperTypes();
            saveConfig();
        }
    }

    /**
     * Creates the config directory if needed and overwrites the whole file; an I/O error is only
     * logged, so callers cannot tell that a save failed.
     */
    public static void saveConfig() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            MinerCreepersMod.LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * Loads lazily when called before loadConfig, so code that reads the config early still gets
     * the file's values or the defaults.
     */
    public static MinerConfig getConfig() {
        if (config == null) loadConfig();
        return config;
    }

    private static MinerConfig createDefaultConfig() {
        return new MinerConfig();
    }

    /**
     * Builds the eleven default types in the same order as the MinerCreeperType constants; each id
     * must equal its constant's id, since MinerCreeperType.getConfig matches entries by id.
     * Weights repeat the MinerConfig.Spawn defaults, multipliers and colors repeat the enum, and
     * nether_variant stays null because the constructor does not set it.
     */
    private static List<MinerConfig.CreeperType> createDefaultCreeperTypes() {
        List<MinerConfig.CreeperType> types = new ArrayList<>();

        // Coal Creeper (Mountain biomes) — Y 0 to 320, optimal 95 to 136
        var coal = new MinerConfig.CreeperType(
                "Coal Creeper", "coal_creeper", "MOUNTAIN", 85,
                0.5f, "minecraft:coal_ore", "minecraft:deepslate_coal_ore", "overworld", "555555"
        );
        // Y bounds are set after construction because the constructor takes none; without these
        // assignments a type keeps the defaults of -64 to 320 for both ranges.
        coal.min_y = 0; coal.max_y = 320; coal.optimal_min_y = 95; coal.optimal_max_y = 136;
        types.add(coal);

        // Iron Creeper (Plains) — Y -64 to 320, optimal 15 to 232
        var iron = new MinerConfig.CreeperType(
                "Iron Creeper", "iron_creeper", "PLAINS", 75,
                0.7f, "minecraft:iron_ore", "minecraft:deepslate_iron_ore", "overworld", "d4c8a0"
        );
        iron.min_y = -64; iron.max_y = 320; iron.optimal_min_y = 15; iron.optimal_max_y = 232;
        types.add(iron);

        // Copper Creeper (Beach) — Y -16 to 112
        var copper = new MinerConfig.CreeperType(
                "Copper Creeper", "copper_creeper", "BEACH", 72,
                0.7f, "minecraft:copper_ore", "minecraft:deepslate_copper_ore", "overworld", "b87333"
        );
        copper.min_y = -16; copper.max_y = 112; copper.optimal_min_y = 40; copper.optimal_max_y = 55;
        types.add(copper);

        // Gold Creeper (Badlands) — Y -64 to 32
        var gold = new MinerConfig.CreeperType(
                "Gold Creeper", "gold_creeper", "BADLANDS", 60,
                1.0f, "minecraft:gold_ore", "minecraft:deepslate_gold_ore", "overworld", "ffd700"
        );
        gold.min_y = -64; gold.max_y = 32; gold.optimal_min_y = -64; gold.optimal_max_y = -16;
        types.add(gold);

        // Redstone Creeper — Y -64 to 15
        var redstone = new MinerConfig.CreeperType(
                "Redstone Creeper", "redstone_creeper", "NONE", 60,
                1.0f, "minecraft:redstone_ore", "minecraft:deepslate_redstone_ore", "overworld", "ff0000"
        );
        redstone.min_y = -64; redstone.max_y = 15; redstone.optimal_min_y = -64; redstone.optimal_max_y = -32;
        types.add(redstone);

        // Lapis Creeper (Mountain biomes) — Y -64 to 64
        var lapis = new MinerConfig.CreeperType(
                "Lapis Creeper", "lapis_creeper", "MOUNTAIN", 57,
                1.2f, "minecraft:lapis_ore", "minecraft:deepslate_lapis_ore", "overworld", "2142b0"
        );
        // Lapis gets an optimal band one level wide, with minimum and maximum both 0.
        lapis.min_y = -64; lapis.max_y = 64; lapis.optimal_min_y = 0; lapis.optimal_max_y = 0;
        types.add(lapis);

        // Diamond Creeper — Y -64 to 16
        var diamond = new MinerConfig.CreeperType(
                "Diamond Creeper", "diamond_creeper", "NONE", 45,
                2.0f, "minecraft:diamond_ore", "minecraft:deepslate_diamond_ore", "overworld", "00ffff"
        );
        diamond.min_y = -64; diamond.max_y = 16; diamond.optimal_min_y = -64; diamond.optimal_max_y = -32;
        types.add(diamond);

        // Emerald Creeper (Extreme Hills) — Y -64 to 320, optimal 200 to 220
        var emerald = new MinerConfig.CreeperType(
                "Emerald Creeper", "emerald_creeper", "EXTREME_HILLS", 42,
                2.0f, "minecraft:emerald_ore", "minecraft:deepslate_emerald_ore", "overworld", "00ff00"
        );
        emerald.min_y = -64; emerald.max_y = 320; emerald.optimal_min_y = 200; emerald.optimal_max_y = 220;
        types.add(emerald);

        // Nether-only creepers
        // Quartz Creeper — Y 10 to 117 (nether world)
        var quartz = new MinerConfig.CreeperType(
                "Quartz Creeper", "quartz_creeper", "NONE", 66,
                0.8f, "minecraft:nether_quartz_ore", "minecraft:nether_quartz_ore", "nether", "ffffff"
        );
        // Nether types pass the same block as both ore and deepslate variant, so in MinerExplosion
        // blackstone, which maps to the deepslate variant, also becomes nether quartz ore.
        quartz.min_y = 10; quartz.max_y = 117; quartz.optimal_min_y = 10; quartz.optimal_max_y = 117;
        types.add(quartz);

        // Nether Gold Creeper — Y 10 to 117 (nether world)
        var netherGold = new MinerConfig.CreeperType(
                "Nether Gold Creeper", "nether_gold_creeper", "NONE", 60,
                1.0f, "minecraft:nether_gold_ore", "minecraft:nether_gold_ore", "nether", "ffd700"
        );
        netherGold.min_y = 10; netherGold.max_y = 117; netherGold.optimal_min_y = 10; netherGold.optimal_max_y = 117;
        types.add(netherGold);

        // Ancient Debris Creeper — Y 8 to 119 (nether world)
        var ancientDebris = new MinerConfig.CreeperType(
                "Ancient Debris Creeper", "ancient_debris_creeper", "NONE", 36,
                3.5f, "minecraft:ancient_debris", "minecraft:ancient_debris", "nether", "4a2f2f"
        );
        ancientDebris.min_y = 8; ancientDebris.max_y = 119; ancientDebris.optimal_min_y = 8; ancientDebris.optimal_max_y = 22;
        types.add(ancientDebris);

        return types;
    }
}
