/*
 * Plain data tree that Gson turns to and from the config JSON: top-level flags, Explosion, Damage,
 * Spawn and Debug groups, and a list of CreeperType entries. Field initializers give the values a
 * fresh file is written with, and Gson builds objects through the no-argument constructors, so
 * keys the file leaves out keep those values. MinerExplosion reads the explosion toggles,
 * natural_only and raw_block_chance, plus each type's enabled, ore_block and deepslate_variant.
 */
package com.obsalio.minercreepers.config;

import java.util.ArrayList;
import java.util.List;

public class MinerConfig {
    // Master toggle
    public boolean enabled = true;
    public String mod_version = "1.0.0";

    // Global settings
    public boolean glowing = true;
    public int glow_timeout_seconds = 3;

    // Explosion settings
    public Explosion explosion = new Explosion();

    public static class Explosion {
        /**
         * Each convert_ flag lets the explosion replace one host rock; netherrack and basalt apply
         * only to nether types, tuff only to overworld types, and deepslate only when the type has
         * a deepslate variant.
         */
        public boolean convert_stone = true;
        public boolean convert_deepslate = true;
        public boolean convert_netherrack = true;
        public boolean convert_blackstone = true;
        public boolean convert_basalt = true;
        public boolean convert_tuff = true;
        public boolean natural_only = false;
        public int radius = 3;
        /**
         * Chance from 0 to 1 that a converted coal, iron, copper or gold ore becomes its coal or
         * raw metal block instead; 0.3 upgrades about three in ten such placements, and 0 or less
         * never does.
         */
        public float raw_block_chance = 0.3f;
        public boolean damage_blocks = false;
    }

    // Damage settings
    public Damage damage = new Damage();

    public static class Damage {
        public boolean enabled = true;
        public float base_damage = 49.0f;
        public boolean scale_by_rarity = true;
        public boolean damage_players = true;
        public boolean damage_mobs = true;
        public boolean block_damage_reduction = true;
    }

    // Spawn settings
    public Spawn spawn = new Spawn();

    public static class Spawn {
        public boolean biome_specific = false;
        public boolean nether_spawn = true;

        public int weight_coal = 85;
        public int weight_iron = 75;
        public int weight_copper = 72;
        public int weight_gold = 60;
        public int weight_redstone = 60;
        public int weight_lapis = 57;
        public int weight_diamond = 45;
        public int weight_emerald = 42;

        // Nether creeper weights
        public int weight_quartz = 66;
        public int weight_nether_gold = 60;
        public int weight_ancient_debris = 36;
    }

    // Creeper type definitions
    public List<CreeperType> creeper_types = new ArrayList<>();

    /**
     * One entry per creeper kind, tied to a MinerCreeperType constant only when id equals that
     * constant's id; with enabled false its explosions convert no blocks.
     */
    public static class CreeperType {
        public String name;
        public String id;
        public boolean enabled = true;
        public String spawn_biome_category;
        public int weight;
        public int min_group_size = 1;
        public int max_group_size = 2;
        public int explosion_radius = 6;
        public float damage_multiplier = 1.0f;
        public String ore_block;
        /**
         * Also the replacement for tuff and blackstone; when null, those fall back to ore_block
         * and deepslate is left unchanged.
         */
        public String deepslate_variant;
        public String nether_variant;
        public String dimension = "overworld"; // "overworld" or "nether"
        public int min_y = -64;
        public int max_y = 320;
        public int optimal_min_y = -64;
        public int optimal_max_y = 320;
        public float spawn_outside_optimal_chance = 0.2f;
        public boolean has_particles = true;
        public String particle_color = "ffffff";

        public CreeperType() {}

        public CreeperType(String name, String id, String spawn_biome_category, int weight,
                          float damage_multiplier, String ore_block, String deepslate_variant,
                          String dimension, String particle_color) {
            this.name = name;
            this.id = id;
            this.spawn_biome_category = spawn_biome_category;
            this.weight = weight;
            this.damage_multiplier = damage_multiplier;
            this.ore_block = ore_block;
            this.deepslate_variant = deepslate_variant;
            this.dimension = dimension;
            this.particle_color = particle_color;
        }
    }

    // Debug settings
    public Debug debug = new Debug();

    public static class Debug {
        public boolean log_spawn = true;
        public boolean log_explosion = true;
        public boolean verbose = false;
    }
}
