/*
 * Carries the texture and creeper type id from the renderer's extraction step to its texture
 * lookup and to the emissive layer.
 */
package com.obsalio.minercreepers.entity.client;

import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

public class MinerCreeperEntityRenderState extends CreeperRenderState {
    public Identifier texture;
    public String creeperType;
}
