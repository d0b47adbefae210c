// Stand-in for the game's launcher: runs the entrypoints that fabric.mod.json names, then plays a short scripted session.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsalio.minercreepers.entity.MinerCreeperType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public class Main {
    private static List<JsonObject> mods;

    /** Every fabric.mod.json on the class path. */
    public static List<JsonObject> mods() {
        if (mods == null) {
            mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read fabric.mod.json", e);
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
                    Object instance = Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
                    if (instance instanceof ModInitializer initializer) initializer.onInitialize();
                    else ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }
    }

    /** Arguments: an optional height of the spot (0 by default), then the type ids to play (all by default). */
    public static void main(String[] args) throws ReflectiveOperationException {
        loadMods();
        boolean heightGiven = args.length > 0 && args[0].matches("-?\\d+");
        int height = heightGiven ? Integer.parseInt(args[0]) : 0;
        List<String> wanted = new ArrayList<>(List.of(args).subList(heightGiven ? 1 : 0, args.length));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("minercreepers", "minercreepers"));
        System.out.println("Creative tab: " + tab.getDisplayName().getString() + ", icon " + itemId(tab.getIconItem()));
        for (ItemStack stack : tab.getDisplayItems()) {
            System.out.println("  " + itemId(stack) + " (" + stack.getRarity() + ")");
        }

        for (ItemStack stack : tab.getDisplayItems()) {
            EntityType<?> type = ((SpawnEggItem) stack.getItem()).getType(stack);
            String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).path();
            if (!wanted.isEmpty() && !wanted.remove(id)) continue;
            boolean nether = List.of(MinerCreeperType.values()).stream().anyMatch(t -> t.getId().equals(id) && t.isNether());
            ServerLevel level = new ServerLevel(nether ? Level.NETHER : Level.OVERWORLD, 0);
            BlockPos spot = new BlockPos(0, height, 0);
            Entity creeper = type.spawn(level, spot, EntitySpawnReason.SPAWN_ITEM_USE);
            System.out.println();
            System.out.println(id + ": its egg spawns " + Component.translatable("entity.minercreepers." + id).getString()
                    + " (" + BuiltInRegistries.ENTITY_TYPE.getKey(creeper.getType()) + ") in " + level.dimension().location());
            System.out.println("  spawn rule at y " + height + ": "
                    + (SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, spot, level.getRandom()) ? "allowed" : "refused"));
            for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
                if (spawn.type() != type) continue;
                List<String> biomes = new ArrayList<>();
                for (ResourceKey<Biome> biome : Biomes.ALL) {
                    if (spawn.biomes().test(new BiomeSelectionContext(biome))) biomes.add(biome.location().path());
                }
                System.out.println("  spawns naturally, weight " + spawn.weight() + ", groups of " + spawn.minGroupSize()
                        + " to " + spawn.maxGroupSize() + ", in " + String.join(", ", biomes));
            }
        }
        for (String unknown : wanted) {
            System.out.println("No miner creeper type " + unknown);
        }
    }

    private static String itemId(ItemStack stack) { return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(); }
}
