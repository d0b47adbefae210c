/*
 * Turns host rock inside a sphere around a point into a creeper type's ore and reports how many
 * blocks changed. convertAround checks the type's config entry and dimension, works out which
 * rocks may convert, then visits each position in the sphere. For each block, getReplacement picks
 * the ore id, getRawBlockVariant may swap it for a raw or storage block, and the id is resolved in
 * the block registry before placement. Explosion settings come from the config argument, per-type
 * settings from the type's own entry.
 */
package com.obsalio.minercreepers.entity;

import com.obsalio.minercreepers.config.MinerConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Optional;

public class MinerExplosion {

    /**
     * Holds only the number of blocks changed; each early exit reports zero.
     */
    public static class ConversionResult {
        public int convertedCount = 0;
        public ConversionResult(int count) { this.convertedCount = count; }
    }

    public static ConversionResult convertAround(ServerLevel world, BlockPos center, int radius,
                                                  MinerCreeperType type, MinerConfig config) {
        int count = 0;
        MinerConfig.CreeperType typeConfig = type.getConfig();
        if (typeConfig == null || !typeConfig.enabled) return new ConversionResult(0);

        // Check dimension match
        if (type.isNether() && world.dimension() != Level.NETHER) return new ConversionResult(0);
        // Overworld types convert only in the overworld and nether types only in the Nether, so in
        // any other dimension nothing changes.
        if (!type.isNether() && world.dimension() != Level.OVERWORLD) return new ConversionResult(0);

        String oreBlockStr = typeConfig.ore_block;
        String deepslateVariant = typeConfig.deepslate_variant;

        // Determine what to convert
        boolean useStone = config.explosion.convert_stone;
        boolean useDeepslate = config.explosion.convert_deepslate && deepslateVariant != null;
        boolean useNetherrack = config.explosion.convert_netherrack && type.isNether();
        boolean useBlackstone = config.explosion.convert_blackstone;
        boolean useBasalt = config.explosion.convert_basalt && type.isNether();
        boolean useTuff = config.explosion.convert_tuff && !type.isNether();

        // Walks the cube of side 2r+1 and keeps offsets within the Euclidean radius; with radius
        // 3, (3,0,0) at distance 3 is kept while (2,2,2) at about 3.46 is skipped. Radius 0 visits
        // only the center, and a negative radius visits nothing.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos targetPos = center.offset(dx, dy, dz);
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    if (dist > radius) continue;

                    BlockState state = world.getBlockState(targetPos);
                    Block block = state.getBlock();

                    // Check natural-only setting
                    if (config.explosion.natural_only && !isNaturalBlock(world, targetPos, state)) {
                        // With natural_only on, blocks that fail isNaturalBlock are left alone
                        // before any replacement is looked up.
                        continue;
                    }

                    String replacement = getReplacement(block, oreBlockStr, deepslateVariant, useStone,
                            useDeepslate, useNetherrack, useBlackstone, useBasalt, useTuff);

                    if (replacement != null) {
                        // Apply raw block chance for ore blocks
                        String rawBlock = getRawBlockVariant(replacement, config.explosion.raw_block_chance, world.getRandom());
                        // The raw variant is looked up from the chosen ore id, so deepslate ores
                        // upgrade to the same blocks as their stone ores.
                        if (rawBlock != null) replacement = rawBlock;

                        // An unknown, misspelled or invalid id in the config resolves to air and is
                        // skipped rather than placing air.
                        Block replacementBlock = Optional.ofNullable(Identifier.tryParse(replacement))
                                .flatMap(BuiltInRegistries.BLOCK::get).map(Holder::value).orElse(Blocks.AIR);
                        if (replacementBlock != Blocks.AIR) {
                            // UPDATE_ALL sends the change to clients and updates neighbors.
                            world.setBlock(targetPos, replacementBlock.defaultBlockState(), Block.UPDATE_ALL);
                            // Blocks that already are ore, or have no mapping, get null from
                            // getReplacement and are never counted.
                            count++;
                        }
                    }
                }
            }
        }
        return new ConversionResult(count);
    }

    /**
     * Each host rock is converted only while its toggle is on.
     */
    private static String getReplacement(Block block, String oreBlock, String deepslateVariant, boolean useStone,
                                         boolean useDeepslate, boolean useNetherrack,
                                         boolean useBlackstone, boolean useBasalt, boolean useTuff) {
        // Maps a host block to the ore id that replaces it, or null if it stays
        if (block == Blocks.STONE && useStone) return oreBlock;
        if (block == Blocks.DEEPSLATE && useDeepslate) return deepslateVariant;
        if (block == Blocks.TUFF && useTuff) return deepslateVariant != null ? deepslateVariant : oreBlock;
        if (block == Blocks.NETHERRACK && useNetherrack) return oreBlock;
        // For the default nether types the deepslate variant is the ore itself, so blackstone
        // becomes the plain nether ore.
        if (block == Blocks.BLACKSTONE && useBlackstone) return deepslateVariant != null ? deepslateVariant : oreBlock;
        if (block == Blocks.BASALT && useBasalt) return oreBlock;
        if (block == Blocks.SMOOTH_BASALT && useBasalt) return oreBlock;
        return null;
    }

    /**
     * Rolls once per call when chance is positive: with chance 0.3, a roll of 0.25 passes while
     * 0.3 or above returns null. Only the coal, iron, copper and gold ore ids have a variant, so
     * any other id, including a custom one from the config, returns null even after a passing
     * roll.
     */
    private static String getRawBlockVariant(String oreBlock, float chance, RandomSource random) {
        if (chance <= 0 || random.nextFloat() >= chance) return null;
        return switch (oreBlock) {
            case "minecraft:coal_ore", "minecraft:deepslate_coal_ore" -> "minecraft:coal_block";
            case "minecraft:iron_ore", "minecraft:deepslate_iron_ore" -> "minecraft:raw_iron_block";
            case "minecraft:copper_ore", "minecraft:deepslate_copper_ore" -> "minecraft:raw_copper_block";
            case "minecraft:gold_ore", "minecraft:deepslate_gold_ore" -> "minecraft:raw_gold_block";
            default -> null;
        };
    }

    /**
     * Judges by block type and tags alone: a block counts as natural when it is in either
     * base-stone tag or is one of the six listed rocks.
     */
    private static boolean isNaturalBlock(ServerLevel world, BlockPos pos, BlockState state) {
        // Base stone tags, or stone, deepslate, tuff, netherrack, blackstone, basalt
        return state.is(BlockTags.BASE_STONE_OVERWORLD) ||
               state.is(BlockTags.BASE_STONE_NETHER) ||
               state.is(Blocks.STONE) || state.is(Blocks.DEEPSLATE) ||
               state.is(Blocks.TUFF) || state.is(Blocks.NETHERRACK) ||
               state.is(Blocks.BLACKSTONE) || state.is(Blocks.BASALT);
    }
}
