/*
 * Renders miner creepers with a per-type texture, the emissive glow layer, and creeper-style
 * swelling and white flash. During state extraction it also tests whether the local player is
 * looking at the entity with line of sight, stamps when that last happened, and sets a
 * type-coloured outline until glow_timeout_seconds have passed since then. lastSeenMap lives on
 * the renderer instance, so those stamps carry across frames.
 */
package com.obsalio.minercreepers.entity.client;

import com.obsalio.minercreepers.config.ConfigManager;
import com.obsalio.minercreepers.entity.MinerCreeperEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class MinerCreeperEntityRenderer extends MobRenderer<Creeper, CreeperRenderState, MinerCreeperModel> {
    // Per-entity timestamp of when the player last saw it, keyed by UUID
    private final Map<UUID, Long> lastSeenMap = new HashMap<>();

    public MinerCreeperEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new MinerCreeperModel(context.bakeLayer(MinerCreeperModel.LAYER_LOCATION)), 0.5f);
        this.addLayer(new MinerCreeperEmissiveLayer(this));
    }

    @Override
    public Identifier getTextureLocation(CreeperRenderState renderState) {
        if (renderState instanceof MinerCreeperEntityRenderState mrs) {
            return mrs.texture;
        }
        // Fallback to the vanilla creeper texture for any other state class.
        return Identifier.withDefaultNamespace("textures/entity/creeper/creeper.png");
    }

    @Override
    public CreeperRenderState createRenderState() {
        return new MinerCreeperEntityRenderState();
    }

    @Override
    public void extractRenderState(Creeper entity, CreeperRenderState renderState, float partialTick) {
        // Runs first so the fields set below override whatever the base extraction wrote.
        super.extractRenderState(entity, renderState, partialTick);
        
        // Sync Creeper data
        renderState.swelling = entity.getSwelling(partialTick);
        renderState.isPowered = entity.isPowered();

        if (renderState instanceof MinerCreeperEntityRenderState mrs && entity instanceof MinerCreeperEntity mce) {
            mrs.creeperType = mce.getCreeperType().getId();
            // A type id "x" gives textures/entity/miner_creeper/x.png.
            mrs.texture = Identifier.fromNamespaceAndPath("minercreepers", "textures/entity/miner_creeper/" + mrs.creeperType + ".png");

            Player player = Minecraft.getInstance().player;
            if (player != null) {
                Vec3 lookVec = player.getLookAngle();
                Vec3 cameraPos = player.getEyePosition();
                Vec3 toEntity = new Vec3(
                        mce.getX() - cameraPos.x,
                        mce.getEyeY() - cameraPos.y,
                        mce.getZ() - cameraPos.z
                ).normalize();

                // Both vectors are unit length, so the dot product is the cosine of the angle
                // between them; 0.5 means within 60 degrees of the look direction, and an entity
                // at 90 degrees gives 0 and is excluded.
                double dot = lookVec.dot(toEntity);
                boolean inFov = dot >= 0.5; // FOV of 120 deg
                boolean hasLineOfSight = player.hasLineOfSight(mce);

                if (inFov && hasLineOfSight) {
                    // The stamp refreshes on every frame the entity is seen, so the timeout counts
                    // from the last frame of sight.
                    lastSeenMap.put(mce.getUUID(), System.currentTimeMillis());
                }

                Long lastSeen = lastSeenMap.get(mce.getUUID());
                if (lastSeen != null) {
                    // With glow_timeout_seconds 5 the limit is 5000 ms: seen 4200 ms ago keeps the
                    // outline, and 5000 ms or more drops the entry, so the outline stops until the
                    // entity is seen again.
                    int timeoutMs = ConfigManager.getConfig().glow_timeout_seconds * 1000;
                    long timeSinceLastSeen = System.currentTimeMillis() - lastSeen;
                    if (timeSinceLastSeen < timeoutMs) {
                        // Alpha is forced to full so the outline shows even if the particle colour
                        // carries no alpha.
                        mrs.outlineColor = ARGB.opaque(mce.getCreeperType().getParticleColor());
                    } else {
                        lastSeenMap.remove(mce.getUUID());
                    }
                }
            }
        }
    }

    @Override
    protected void scale(CreeperRenderState state, PoseStack poseStack) {
        float swelling = state.swelling;
        // The vertical wobble uses the unclamped swelling with an amplitude of one percent of it,
        // so height barely changes.
        float wobble = 1.0F + Mth.sin(swelling * 100.0F) * swelling * 0.01F;
        swelling = Mth.clamp(swelling, 0.0F, 1.0F);
        // Clamping and then raising to the fourth power keeps early swelling small: 0.5 gives
        // 0.0625 and a width scale of about 1.03, while 1.0 gives the full 1.5.
        swelling *= swelling;
        swelling *= swelling;
        float scale = 1.0F + swelling * 0.5F;
        poseStack.scale(scale, wobble, scale);
    }

    @Override
    protected float getWhiteOverlayProgress(CreeperRenderState state) {
        float swelling = state.swelling;
        // The flash reaches full white once swelling hits 0.1; for example 0.05 gives 0.5.
        return swelling == 0.0F ? 0.0F : Mth.clamp(swelling * 10.0f, 0.0f, 1.0f);
    }
}
