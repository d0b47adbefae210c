/*
 * Draws the parent model a second time with a per-type "_e" texture at full brightness, so parts
 * of a miner creeper glow, but only where the light at the entity is dim. Render states that are
 * not miner creeper states, or have no type set, get no glow.
 */
package com.obsalio.minercreepers.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class MinerCreeperEmissiveLayer extends RenderLayer<CreeperRenderState, MinerCreeperModel> {
    public MinerCreeperEmissiveLayer(RenderLayerParent<CreeperRenderState, MinerCreeperModel> renderer) {
        super(renderer);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, CreeperRenderState renderState, float yRot, float xRot) {
        if (!(renderState instanceof MinerCreeperEntityRenderState mrs) || mrs.creeperType == null) return;

        // Only draw the glow where the average of sky and block light is 6 or less
        int sky = (lightCoords >> 20) & 0xF;
        // Packed light holds block light in bits 4 to 7 and sky light in bits 20 to 23; sky 10 and
        // block 3 average to 6 with integer division, so the glow draws, while block 4 gives 7 and
        // skips it.
        int block = (lightCoords >> 4) & 0xF;
        int avg = (sky + block) / 2;
        if (avg > 6) return;

        // A type id "x" gives textures/entity/miner_creeper/x_e.png.
        Identifier emissiveTexture = Identifier.fromNamespaceAndPath(
                "minercreepers", "textures/entity/miner_creeper/" + mrs.creeperType + "_e.png");

        // 15728880 is full-bright packed light
        submitNodeCollector.order(1).submitModel(
                getParentModel(),
                renderState,
                poseStack,
                RenderTypes.entityTranslucentEmissive(emissiveTexture),
                15728880,
                OverlayTexture.NO_OVERLAY,
                0,
                null
        );
    }
}
