/*
 * Names the model layer that draws miner creepers and builds its body from the vanilla creeper
 * geometry with CubeDeformation.NONE, so the shape matches a plain creeper's.
 */
package com.obsalio.minercreepers.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.monster.creeper.CreeperModel;
import net.minecraft.resources.Identifier;

/**
 * The creeper's own body under a layer of the mod's, shared by every miner creeper type.
 */
public class MinerCreeperModel extends CreeperModel {
    /**
     * The client test expects building a renderer to fail unless a layer is registered under this
     * location.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("minercreepers", "miner_creeper"), "main");

    public MinerCreeperModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return CreeperModel.createBodyLayer(CubeDeformation.NONE);
    }
}
