// Stand-in for Minecraft's entity renderers: keeps its model and layers and submits a state through them.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public abstract class MobRenderer<T extends Entity, S extends EntityRenderState, M extends Model<? super S>>
		implements RenderLayerParent<S, M> {
	protected final M model;
	private final List<RenderLayer<S, M>> layers = new ArrayList<>();

	/**
	 * The context and shadow radius are ignored, while the game keeps the radius for drawing the
	 * shadow.
	 */
	protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }

	@Override
	public M getModel() { return model; }

	protected final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }

	public abstract Identifier getTextureLocation(S renderState);

	public abstract S createRenderState();

	/**
	 * Only clears the outline colour, while the game copies position, light and more from the
	 * entity.
	 */
	public void extractRenderState(T entity, S renderState, float partialTick) { renderState.outlineColor = 0; }

	protected void scale(S renderState, PoseStack poseStack) {
	}

	protected float getWhiteOverlayProgress(S renderState) { return 0.0F; }

	/** The model with the state's texture, light and overlay, then each layer. */
	public void submit(S renderState, PoseStack poseStack, SubmitNodeCollector collector) {
		scale(renderState, poseStack);
		collector.submitModel(model, renderState, poseStack, RenderTypes.entityCutoutNoCull(getTextureLocation(renderState)),
				renderState.lightCoords, OverlayTexture.u(getWhiteOverlayProgress(renderState)), renderState.outlineColor, null);
		for (RenderLayer<S, M> layer : layers) {
			// Each layer gets 0 for both head angles, not the state's head rotation as in the
			// game.
			layer.submit(poseStack, collector, renderState.lightCoords, renderState, 0.0F, 0.0F);
		}
	}
}
