/*
 * Fixed set of eleven ore creeper kinds, each holding an id, a damage multiplier and a packed
 * 0xRRGGBB particle color. getConfig finds the matching config entry by id on every call, isNether
 * marks the last three constants, and getMineralDrop gives the item each kind yields. The
 * multiplier and color are fixed in the constants, so editing a config entry does not change what
 * these getters return.
 */
package com.obsalio.minercreepers.entity;

import com.obsalio.minercreepers.config.ConfigManager;
import com.obsalio.minercreepers.config.MinerConfig;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public enum MinerCreeperType {
    COAL("coal_creeper", 0.5f, 0x555555),
    IRON("iron_creeper", 0.7f, 0xd4c8a0),
    COPPER("copper_creeper", 0.7f, 0xb87333),
    GOLD("gold_creeper", 1.0f, 0xffd700),
    REDSTONE("redstone_creeper", 1.0f, 0xff0000),
    LAPIS("lapis_creeper", 1.2f, 0x2142b0),
    DIAMOND("diamond_creeper", 2.0f, 0x00ffff),
    EMERALD("emerald_creeper", 2.0f, 0x00ff00),
    // Nether creepers
    QUARTZ("quartz_creeper", 0.8f, 0xffffff),
    NETHER_GOLD("nether_gold_creeper", 1.0f, 0xffd700),
    ANCIENT_DEBRIS("ancient_debris_creeper", 3.5f, 0x4a2f2f);

    private final String id;
    private final float damageMultiplier;
    private final int particleColor;

    MinerCreeperType(String id, float damageMultiplier, int particleColor) {
        this.id = id;
        this.damageMultiplier = damageMultiplier;
        this.particleColor = particleColor;
    }

    public String getId() { return id; }

    public float getDamageMultiplier() { return damageMultiplier; }

    public int getParticleColor() { return particleColor; }

    /**
     * Scans the current config list on each call; the first entry with an equal id wins, and null
     * means no entry matches, which convertAround treats like a disabled type.
     */
    public MinerConfig.CreeperType getConfig() {
        for (var type : ConfigManager.getConfig().creeper_types) {
            if (type.id.equals(this.id)) return type;
        }
        return null;
    }

    /**
     * Decided by the constant, not by the config's dimension string; MinerExplosion uses it for
     * its dimension check and for the netherrack, basalt and tuff toggles.
     */
    public boolean isNether() {
        return this == QUARTZ || this == NETHER_GOLD || this == ANCIENT_DEBRIS;
    }

    public ItemStack getMineralDrop() {
        // The switch covers every constant, so adding a constant without a case here fails to
        // compile.
        return switch (this) {
            case COAL -> new ItemStack(Items.COAL);
            case IRON -> new ItemStack(Items.RAW_IRON);
            case COPPER -> new ItemStack(Items.RAW_COPPER);
            case GOLD -> new ItemStack(Items.RAW_GOLD);
            case REDSTONE -> new ItemStack(Items.REDSTONE);
            case LAPIS -> new ItemStack(Items.LAPIS_LAZULI);
            case DIAMOND -> new ItemStack(Items.DIAMOND);
            case EMERALD -> new ItemStack(Items.EMERALD);
            case QUARTZ -> new ItemStack(Items.QUARTZ);
            case NETHER_GOLD -> new ItemStack(Items.GOLD_NUGGET);
            case ANCIENT_DEBRIS -> new ItemStack(Items.ANCIENT_DEBRIS);
        };
    }
}
