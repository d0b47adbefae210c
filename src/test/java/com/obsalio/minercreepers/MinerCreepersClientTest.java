/*
 * Tests the client side of the mod: that every type's registered renderer builds with the shared
 * model, and what the diamond creeper's renderer submits for drawing. load runs the mod
 * entrypoints once, makes the shared player the client player, and builds one renderer that every
 * test reuses. Each test extracts a render state from a freshly spawned creeper and submits it to
 * a new collector. It then reads the texture, outline colour, light and overlay of each
 * submission. The player's facing and LEVEL's blocks are shared, so each test sets the yaw it
 * needs.
 */
package com.obsalio.minercreepers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obsalio.minercreepers.config.ConfigManager;
import com.obsalio.minercreepers.entity.MinerCreeperType;
import com.obsalio.minercreepers.entity.ModEntities;
import com.obsalio.minercreepers.entity.client.MinerCreeperEntityRenderer;
import com.obsalio.minercreepers.entity.client.MinerCreeperModel;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinerCreepersClientTest {
	/**
	 * Shared by every test, so blocks placed in it stay until a test removes them.
	 */
	private static final ServerLevel LEVEL = new ServerLevel(Level.OVERWORLD, 0);
	private static final Player PLAYER = new Player(LEVEL);
	private static MinerCreeperEntityRenderer renderer;

	/** The player stands 3 blocks from where creepers spawn. */
	@BeforeAll
	static void load() throws ReflectiveOperationException {
		Main.loadMods();
		PLAYER.setPos(3.5, 0, 0.5);
		Minecraft.getInstance().player = PLAYER;
		renderer = (MinerCreeperEntityRenderer) EntityRendererRegistry.RENDERERS
				.get(ModEntities.getEntityType(MinerCreeperType.DIAMOND)).create(new EntityRendererProvider.Context());
	}

	private static Creeper creeper() {
		return ModEntities.getEntityType(MinerCreeperType.DIAMOND).spawn(LEVEL, BlockPos.containing(0, 0, 0), EntitySpawnReason.SPAWN_ITEM_USE);
	}

	private static CreeperRenderState extract(Creeper creeper) {
		CreeperRenderState state = renderer.createRenderState();
		renderer.extractRenderState(creeper, state, 1.0F);
		return state;
	}

	private static List<SubmitNodeCollector.Submission> submit(CreeperRenderState state, int light, PoseStack poseStack) {
		// Light is set after extraction, so it overrides whatever extraction stored.
		state.lightCoords = light;
		SubmitNodeCollector collector = new SubmitNodeCollector();
		renderer.submit(state, poseStack, collector);
		return collector.submissions;
	}

	/** Building bakes the model layer, which fails unless the client entrypoint registered it. */
	@Test
	void everyTypeGetsARendererThatBuilds() {
		assertEquals(MinerCreeperType.values().length, EntityRendererRegistry.RENDERERS.size());
		for (MinerCreeperType type : MinerCreeperType.values()) {
			var built = EntityRendererRegistry.RENDERERS.get(ModEntities.getEntityType(type)).create(new EntityRendererProvider.Context());
			assertInstanceOf(MinerCreeperModel.class, built.getModel());
		}
	}

	@Test
	void creeperInViewGetsItsTextureOutlineAndGlowInTheDark() {
		// Yaw 90 faces west, toward the creeper at lower x; -90 faces east, away from it.
		PLAYER.setYRot(90.0F);
		List<SubmitNodeCollector.Submission> submitted = submit(extract(creeper()), 0, new PoseStack());
		assertEquals("minercreepers:textures/entity/miner_creeper/diamond_creeper.png", submitted.get(0).renderType().texture().toString());
		assertEquals(0xFF00FFFF, submitted.get(0).outlineColor());
		assertEquals("minercreepers:textures/entity/miner_creeper/diamond_creeper_e.png", submitted.get(1).renderType().texture().toString());
		// This is full packed light, 15 for sky and 15 for block, whatever light was passed in.
		assertEquals(15728880, submitted.get(1).lightCoords());
	}

	/** Packed light holds the block light from bit 4 and the sky light from bit 20. */
	@Test
	void glowIsDrawnOnlyWhereTheAverageLightIsSixOrLess() {
		CreeperRenderState state = extract(creeper());
		// The counts fit an average that drops halves. (7 + 6) / 2 gives 6 and two submissions; (7
		// + 7) / 2 gives 7 and only the body.
		assertEquals(2, submit(state, 7 << 20 | 6 << 4, new PoseStack()).size());
		assertEquals(1, submit(state, 7 << 20 | 7 << 4, new PoseStack()).size());
	}

	@Test
	void outlineNeedsViewAndSightAndLastsTheTimeout() throws InterruptedException {
		// One second, so the sleep below outlasts it.
		ConfigManager.getConfig().glow_timeout_seconds = 1;
		PLAYER.setYRot(-90.0F);
		assertEquals(0, extract(creeper()).outlineColor);
		PLAYER.setYRot(90.0F);
		// Stone at 2,1,0 lies between the player's eyes and the creeper, which blocks sight even
		// though the creeper is in view.
		LEVEL.setBlock(new BlockPos(2, 1, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		assertEquals(0, extract(creeper()).outlineColor);
		LEVEL.setBlock(new BlockPos(2, 1, 0), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

		Creeper seen = creeper();
		// Seeing the creeper once, in view and in sight, starts its outline.
		extract(seen);
		PLAYER.setYRot(-90.0F);
		assertNotEquals(0, extract(seen).outlineColor);
		Thread.sleep(1000);
		assertEquals(0, extract(seen).outlineColor);
	}

	@Test
	void swellingScalesAndWhitensTheCreeper() {
		CreeperRenderState state = extract(creeper());
		PoseStack calm = new PoseStack();
		assertEquals(0, submit(state, 0, calm).get(0).overlayCoords());
		assertEquals(1.0F, calm.scaleX);
		// Full swell is set straight on the render state, without igniting the creeper.
		state.swelling = 1.0F;
		PoseStack swollen = new PoseStack();
		assertEquals(15, submit(state, 0, swollen).get(0).overlayCoords());
		assertEquals(1.5F, swollen.scaleX);
	}
}
