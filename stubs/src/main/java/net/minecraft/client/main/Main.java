// Stand-in for the game's launcher: runs the entrypoints that fabric.mod.json names, then plays a short scripted session.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.obsalio.minercreepers.entity.MinerCreeperType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Main {
	private static List<JsonObject> mods;

	/** Every fabric.mod.json on the class path. */
	public static List<JsonObject> mods() {
		if (mods == null) {
			mods = new ArrayList<>();
			try {
				for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
					mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject());
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return mods;
	}

	/** Creates and runs every mod's main entrypoints, then its client entrypoints. */
	public static void loadMods() throws ReflectiveOperationException {
		for (String entrypoint : List.of("main", "client")) {
			for (JsonObject mod : mods()) {
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				if (entrypoints == null || !entrypoints.has(entrypoint)) continue;
				for (JsonElement className : entrypoints.getAsJsonArray(entrypoint)) {
					// Only a no-argument constructor is tried here; Fabric Loader also takes
					// static fields and methods as entrypoints.
					Object instance = Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
					if (instance instanceof ModInitializer initializer) initializer.onInitialize();
					else ((ClientModInitializer) instance).onInitializeClient();
				}
			}
		}
	}

	/** Arguments: an optional height of the spot (0 by default), then the type ids to play (all by default). */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void main(String[] args) throws ReflectiveOperationException {
		loadMods();
		boolean heightGiven = args.length > 0 && args[0].matches("-?\\d+");
		int height = heightGiven ? Integer.parseInt(args[0]) : 0;
		List<String> wanted = List.of(args).subList(heightGiven ? 1 : 0, args.length);

		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("minercreepers", "minercreepers"));
		System.out.println("Creative tab: " + tab.getDisplayName().getString() + ", icon " + itemId(tab.getIconItem()));
		for (ItemStack stack : tab.getDisplayItems()) {
			System.out.println("  " + itemId(stack) + " (" + stack.getRarity() + ")");
		}

		for (ItemStack stack : tab.getDisplayItems()) {
			EntityType<?> type = ((SpawnEggItem) stack.getItem()).getType(stack);
			String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).path();
			if (!wanted.isEmpty() && !wanted.contains(id)) continue;
			boolean nether = List.of(MinerCreeperType.values()).stream().anyMatch(t -> t.getId().equals(id) && t.isNether());
			ServerLevel level = new ServerLevel(nether ? Level.NETHER : Level.OVERWORLD, 0);
			BlockPos spot = new BlockPos(0, height, 0);
			// Rock around the spot, but for a tunnel two blocks high from the creeper to the player.
			Map<BlockPos, Block> rock = new HashMap<>();
			for (int dx = -5; dx <= 5; dx++) {
				for (int dy = -5; dy <= 5; dy++) {
					for (int dz = -5; dz <= 5; dz++) {
						if (dz == 0 && dx >= 0 && dx <= 3 && (dy == 0 || dy == 1)) continue;
						BlockPos pos = spot.offset(dx, dy, dz);
						rock.put(pos, nether ? (dy < 0 ? Blocks.BLACKSTONE : dx % 2 != 0 ? Blocks.BASALT : Blocks.NETHERRACK)
								: pos.y() >= 0 ? Blocks.STONE : dx == dz ? Blocks.TUFF : Blocks.DEEPSLATE);
						level.setBlock(pos, rock.get(pos).defaultBlockState(), Block.UPDATE_ALL);
					}
				}
			}
			Player player = new Player(level);
			player.setPos(3.5, height, 0.5);
			player.setYRot(90.0F);
			level.addFreshEntity(player);
			Creeper creeper = (Creeper) type.spawn(level, spot, EntitySpawnReason.SPAWN_ITEM_USE);
			System.out.println();
			System.out.println(id + ": its egg spawns " + Component.translatable("entity.minercreepers." + id).getString()
					+ " (" + BuiltInRegistries.ENTITY_TYPE.getKey(creeper.getType()) + ") in " + level.dimension().location());
			System.out.println("  spawn rule at y " + height + ": "
					+ (SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, spot, level.getRandom()) ? "allowed" : "refused"));
			for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
				if (spawn.type() != type) continue;
				System.out.println("  spawns naturally, weight " + spawn.weight() + ", groups of " + spawn.minGroupSize()
						+ " to " + spawn.maxGroupSize() + ", in " + String.join(", ", biomes(spawn)));
			}

			Minecraft.getInstance().player = player;
			MobRenderer renderer = EntityRendererRegistry.RENDERERS.get(type).create(new EntityRendererProvider.Context());
			for (int light : new int[] {0, 15728880}) {
				EntityRenderState state = renderer.createRenderState();
				renderer.extractRenderState(creeper, state, 1.0F);
				state.lightCoords = light;
				SubmitNodeCollector collector = new SubmitNodeCollector();
				renderer.submit(state, new PoseStack(), collector);
				List<SubmitNodeCollector.Submission> drawn = collector.submissions;
				System.out.println("  drawn " + (light == 0 ? "in the dark" : "in full light") + " with " + drawn.get(0).renderType().texture()
						+ ", outline " + Integer.toHexString(drawn.get(0).outlineColor()) + ", glow layer "
						+ (drawn.size() > 1 ? drawn.get(1).renderType().texture() + " at light " + drawn.get(1).lightCoords() : "not drawn"));
			}

			creeper.ignite();
			while (!creeper.isRemoved()) {
				creeper.tick();
			}
			Map<String, Integer> converted = new TreeMap<>();
			rock.forEach((pos, block) -> {
				if (!level.getBlockState(pos).is(block)) converted.merge(BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock()).path(), 1, Integer::sum);
			});
			System.out.println("  the fuse ran out: blocks became " + converted + "; the player's health went from 20.0 to " + player.getHealth());

			Creeper second = (Creeper) type.spawn(level, spot, EntitySpawnReason.SPAWN_ITEM_USE);
			second.hurtServer(level, new DamageSource(player), 1000.0F);
			for (Entity entity : level.getAllEntities()) {
				if (entity instanceof ItemEntity item) System.out.println("  killed by the player, it dropped " + itemId(item.getItem()));
			}
		}
		for (String unknown : wanted) {
			if (BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minercreepers", unknown)) == null) {
				System.out.println("No miner creeper type " + unknown);
			}
		}
	}

	/** The biomes, by name, that a natural spawn picks. */
	public static List<String> biomes(BiomeModifications.Spawn spawn) {
		return Biomes.ALL.stream().filter(biome -> spawn.biomes().test(new BiomeSelectionContext(biome)))
				.map(biome -> biome.location().path()).toList();
	}

	private static String itemId(ItemStack stack) { return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(); }
}
