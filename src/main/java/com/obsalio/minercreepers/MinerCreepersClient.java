/*
 * Runs on the client at startup: registers MinerCreeperModel's layer with its body-layer factory
 * under LAYER_LOCATION, then has ModEntities register the entity renderers.
 */
package com.obsalio.minercreepers;

import com.obsalio.minercreepers.entity.ModEntities;
import com.obsalio.minercreepers.entity.client.MinerCreeperModel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;

public class MinerCreepersClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register the custom model layer
		ModelLayerRegistry.registerModelLayer(MinerCreeperModel.LAYER_LOCATION,
				MinerCreeperModel::createBodyLayer);

		// Register entity renderers
		ModEntities.registerRenderers();
	}
}
