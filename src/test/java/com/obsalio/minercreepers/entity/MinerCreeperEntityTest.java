/*
 * Runs miner creepers through whole blasts and direct conversions in fresh levels, then checks
 * blocks, health and drops. Tests change ConfigManager's shared config in place, so defaults
 * reloads it before each test. blowUp spawns a creeper at the origin, ignites it and ticks it
 * until it is removed. convertOne instead calls MinerExplosion.convertAround on a single block
 * with radius 3 and no blast, so rock and dimension rules can be checked alone.
 */
package com.obsalio.minercreepers.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.obsalio.minercreepers.config.ConfigManager;
import com.obsalio.minercreepers.config.MinerConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MinerCreeperEntityTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
	private static final List<BlockPos> CUBE = new ArrayList<>();

	@BeforeAll
	static void load() throws ReflectiveOperationException {
		Main.loadMods();
		// 11 positions per axis, 1331 in all, filled once for every test.
		for (int x = -5; x <= 5; x++) {
			for (int y = -5; y <= 5; y++) {
				for (int z = -5; z <= 5; z++) {
					CUBE.add(new BlockPos(x, y, z));
				}
			}
		}
	}

	@BeforeEach
	void defaults() {
		ConfigManager.loadConfig();
	}

	private static Block block(String id) {
		return BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace(id));
	}

	/** A cube of rock 11 blocks wide around the origin: stone from y 0 up, deepslate below. */
	private static ServerLevel rock() {
		ServerLevel level = new ServerLevel(Level.OVERWORLD, 0);
		CUBE.forEach(pos -> level.setBlock(pos, block(pos.y() >= 0 ? "stone" : "deepslate").defaultBlockState(), Block.UPDATE_ALL));
		return level;
	}

	private static MinerCreeperEntity spawn(MinerCreeperType type, ServerLevel level, int x, int z) {
		return ModEntities.getEntityType(type).spawn(level, new BlockPos(x, 0, z), EntitySpawnReason.SPAWN_ITEM_USE);
	}

	/** A player 3 blocks from where creepers spawn. */
	private static Player player(ServerLevel level) {
		Player player = new Player(level);
		// Centre to centre, that is 3 blocks along x from a creeper spawned at 0,0,0.
		player.setPos(3.5, 0, 0.5);
		level.addFreshEntity(player);
		return player;
	}

	private static void blowUp(MinerCreeperType type, ServerLevel level) {
		MinerCreeperEntity creeper = spawn(type, level, 0, 0);
		creeper.ignite();
		// Ends when the creeper is removed, which the miner blast in tick does once the fuse is
		// full.
		while (!creeper.isRemoved()) {
			creeper.tick();
		}
	}

	/** Converts around a level of the given dimension that holds one block of rock; gives what is there after. */
	private static Block convertOne(MinerCreeperType type, ResourceKey<Level> dimension, String rock) {
		ServerLevel level = new ServerLevel(dimension, 0);
		level.setBlock(ORIGIN, block(rock).defaultBlockState(), Block.UPDATE_ALL);
		MinerExplosion.convertAround(level, ORIGIN, 3, type, ConfigManager.getConfig());
		return level.getBlockState(ORIGIN).getBlock();
	}

	@Test
	void ignitedCreeperTurnsRockWithinTheRadiusIntoOreAndHurtsThePlayer() {
		ConfigManager.getConfig().damage.base_damage = 5.0f;
		ServerLevel level = rock();
		Player player = player(level);
		blowUp(MinerCreeperType.DIAMOND, level);

		for (BlockPos pos : CUBE) {
			String rock = pos.y() < 0 ? "deepslate" : "stone";
			String ore = pos.y() < 0 ? "deepslate_diamond_ore" : "diamond_ore";
			// A position is inside radius 3 when x² + y² + z² ≤ 9. For example, 2,2,1 gives 9 and
			// turns to ore, while 2,2,2 gives 12 and stays rock.
			boolean inside = pos.x() * pos.x() + pos.y() * pos.y() + pos.z() * pos.z() <= 9;
			assertSame(block(inside ? ore : rock), level.getBlockState(pos).getBlock());
		}
		// 5 base damage, times 2 for diamond, times 0.75 at 3 blocks from a blast of radius 6.
		assertEquals(20.0f - 7.5f, player.getHealth(), 1.0e-4f);
	}

	@Test
	void killedCreeperDropsItsMineral() {
		ServerLevel level = new ServerLevel(Level.OVERWORLD, 0);
		// 100 damage is far past a creeper's health, so the hit kills it and the death loot drops.
		spawn(MinerCreeperType.EMERALD, level, 0, 0).hurtServer(level, new DamageSource(new Player(level)), 100.0f);
		ItemEntity drop = (ItemEntity) level.getAllEntities().stream().filter(ItemEntity.class::isInstance).findFirst().orElseThrow();
		assertSame(Items.EMERALD, drop.getItem().getItem());
	}

	@Test
	void wrongDimensionOrDisabledTypeConvertsNothing() {
		assertSame(block("stone"), convertOne(MinerCreeperType.DIAMOND, Level.NETHER, "stone"));
		assertSame(block("netherrack"), convertOne(MinerCreeperType.QUARTZ, Level.OVERWORLD, "netherrack"));
		// Edits the shared config in place; defaults reloads it before the next test.
		MinerCreeperType.DIAMOND.getConfig().enabled = false;
		assertSame(block("stone"), convertOne(MinerCreeperType.DIAMOND, Level.OVERWORLD, "stone"));
	}

	@Test
	void eachRockKindFollowsItsToggle() throws ReflectiveOperationException {
		for (String rock : new String[] {"stone", "deepslate", "tuff", "netherrack", "blackstone", "basalt"}) {
			// Netherrack and basalt are tried with quartz and the rest with diamond, each in the
			// dimension its type belongs to.
			MinerCreeperType type = rock.equals("netherrack") || rock.equals("basalt") ? MinerCreeperType.QUARTZ : MinerCreeperType.DIAMOND;
			ResourceKey<Level> dimension = type.isNether() ? Level.NETHER : Level.OVERWORLD;
			for (boolean on : new boolean[] {false, true}) {
				// Sets the field named convert_ plus the rock, so a rock without such a field
				// fails with NoSuchFieldException.
				MinerConfig.Explosion.class.getField("convert_" + rock).setBoolean(ConfigManager.getConfig().explosion, on);
				// With the toggle off the block must stay as it was; with it on, the block must
				// change.
				assertEquals(!on, block(rock) == convertOne(type, dimension, rock), rock);
			}
		}
	}

	@Test
	void naturalOnlyAndRawBlockChanceChooseWhatIsPlaced() {
		MinerConfig.Explosion explosion = ConfigManager.getConfig().explosion;
		// smooth_basalt is expected to count as not natural, so natural_only leaves it alone.
		explosion.natural_only = true;
		assertSame(block("smooth_basalt"), convertOne(MinerCreeperType.QUARTZ, Level.NETHER, "smooth_basalt"));
		explosion.natural_only = false;
		assertSame(block("nether_quartz_ore"), convertOne(MinerCreeperType.QUARTZ, Level.NETHER, "smooth_basalt"));
		// A chance of 1 always places the mineral's block; a chance of 0 always places its ore.
		explosion.raw_block_chance = 1.0f;
		assertSame(block("coal_block"), convertOne(MinerCreeperType.COAL, Level.OVERWORLD, "stone"));
		explosion.raw_block_chance = 0.0f;
		assertSame(block("coal_ore"), convertOne(MinerCreeperType.COAL, Level.OVERWORLD, "stone"));
	}

	/** Damage taken by a player and by a mob, each 3 blocks from a diamond creeper's blast. */
	private static float[] damageTaken() {
		ServerLevel level = new ServerLevel(Level.OVERWORLD, 0);
		Player player = player(level);
		// A coal creeper 3 blocks south of the blast is at the same distance as the player, so
		// both should take the same damage.
		MinerCreeperEntity mob = spawn(MinerCreeperType.COAL, level, 0, 3);
		blowUp(MinerCreeperType.DIAMOND, level);
		return new float[] {20.0f - player.getHealth(), 20.0f - mob.getHealth()};
	}

	@Test
	void damageSettingsChooseWhoIsHurtAndHowMuch() {
		MinerConfig.Damage damage = ConfigManager.getConfig().damage;
		damage.base_damage = 4.0f;
		// 4 base, times 2 for diamond, times 0.75 at 3 blocks gives 6. Without rarity scaling, 4
		// times 0.75 gives 3.
		assertArrayEquals(new float[] {6.0f, 6.0f}, damageTaken());
		damage.scale_by_rarity = false;
		assertArrayEquals(new float[] {3.0f, 3.0f}, damageTaken());
		damage.damage_players = false;
		assertArrayEquals(new float[] {0.0f, 3.0f}, damageTaken());
		damage.damage_players = true;
		damage.damage_mobs = false;
		assertArrayEquals(new float[] {3.0f, 0.0f}, damageTaken());
		damage.enabled = false;
		damage.damage_mobs = true;
		assertArrayEquals(new float[] {0.0f, 0.0f}, damageTaken());
	}

	@Test
	void blockDamageAndTheMasterToggleShapeTheBlast() {
		MinerConfig config = ConfigManager.getConfig();
		config.explosion.damage_blocks = true;
		ServerLevel level = rock();
		blowUp(MinerCreeperType.DIAMOND, level);
		// 5,0,0 lies outside the conversion radius of 3 but inside the blast, so only block damage
		// can empty it.
		assertTrue(level.getBlockState(new BlockPos(5, 0, 0)).isAir());

		config.explosion.damage_blocks = false;
		config.enabled = false;
		level = rock();
		blowUp(MinerCreeperType.DIAMOND, level);
		// With the master toggle off, the plain creeper blast is expected to clear 2,0,0 and leave
		// 4,0,0 as stone.
		assertTrue(level.getBlockState(new BlockPos(2, 0, 0)).isAir());
		assertSame(block("stone"), level.getBlockState(new BlockPos(4, 0, 0)).getBlock());
	}
}
