/*
 * Replaces the creeper's own blast with a miner blast set by the mod's config, then turns rock
 * near it into the creeper type's ore. tick watches the fuse on the server; once the fuse is full
 * and the master toggle is on, it runs explodeMiner and removes the creeper. Each blast reads
 * ConfigManager's config afresh, so edits to it take effect at the next explosion. A killed
 * creeper adds its type's mineral to the usual loot.
 */
package com.obsalio.minercreepers.entity;

import com.obsalio.minercreepers.MinerCreepersMod;
import com.obsalio.minercreepers.config.ConfigManager;
import com.obsalio.minercreepers.config.MinerConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;

/**
 * A creeper of one MinerCreeperType; the type is fixed by the entity type it was built from.
 */
public class MinerCreeperEntity extends Creeper {
    /**
     * Set once in the constructor; it picks the ore, blast radius, damage multiplier and drop for
     * this creeper.
     */
    private final MinerCreeperType creeperType;

    public MinerCreeperEntity(EntityType<? extends Creeper> type, Level level, MinerCreeperType creeperType) {
        super(type, level);
        this.creeperType = creeperType;
    }

    public static AttributeSupplier.Builder createMinerCreeperAttributes() {
        return Creeper.createAttributes();
    }

    public MinerCreeperType getCreeperType() {
        return creeperType;
    }

    /**
     * The game's blast is private and comes at the full fuse, so the miner explosion takes its place
     * two ticks earlier; with the master toggle off the creeper explodes as a plain one.
     */
    @Override
    public void tick() {
        super.tick();
        // Only a ServerLevel passes this check, so the blast and the conversion never run on the
        // client's copy of the creeper.
        if (level() instanceof ServerLevel world && isAlive() && getSwelling(1.0F) >= 1.0F
                && ConfigManager.getConfig().enabled) {
            explodeMiner(world);
            dead = true;
            discard();
        }
    }

    private void explodeMiner(ServerLevel world) {
        MinerConfig config = ConfigManager.getConfig();
        MinerConfig.Damage damage = config.damage;
        MinerConfig.CreeperType typeConfig = creeperType.getConfig();
        // A type with a config entry uses its own explosion_radius; a type without one falls back
        // to explosion.radius.
        float radius = typeConfig != null ? typeConfig.explosion_radius : config.explosion.radius;

        ExplosionDamageCalculator calculator = new ExplosionDamageCalculator() {
            @Override
            public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
                // Players follow damage_players and every other entity follows damage_mobs, and
                // both apply only while damage is enabled.
                return damage.enabled && (entity instanceof Player ? damage.damage_players : damage.damage_mobs);
            }

            @Override
            public float getEntityDamageAmount(Explosion explosion, Entity entity, float exposure) {
                // Example: a base of 5 on a diamond creeper, with its multiplier of 2, gives 10.
                // At 3 blocks from a radius-6 blast the next step keeps 1 - 3/12 of that, so the
                // entity takes 7.5.
                float amount = damage.base_damage * (damage.scale_by_rarity ? creeperType.getDamageMultiplier() : 1.0F);
                // Falls off linearly to nothing at twice the blast radius.
                amount *= (float) (1.0 - entity.position().distanceTo(explosion.center()) / (2.0 * explosion.radius()));
                // exposure is the share of the entity that the blast reaches past blocks, so with
                // block_damage_reduction off, cover gives no shelter.
                return damage.block_damage_reduction ? amount * exposure : amount;
            }
        };
        // There is no fire. Blocks break under the MOB rule only when damage_blocks is on; NONE
        // keeps them whole.
        world.explode(this, null, calculator, getX(), getY(), getZ(), radius, false,
                config.explosion.damage_blocks ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE);

        // Runs after the blast, so it sees the blocks the blast left. Its radius is always
        // explosion.radius, never the type's own.
        int converted = MinerExplosion.convertAround(world, blockPosition(), config.explosion.radius, creeperType, config).convertedCount;
        if (config.debug.log_explosion) {
            MinerCreepersMod.LOGGER.info("{} exploded at {} and converted {} blocks", creeperType.getId(), blockPosition(), converted);
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        spawnAtLocation(level, creeperType.getMineralDrop());
    }
}
