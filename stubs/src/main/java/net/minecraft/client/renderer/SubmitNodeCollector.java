// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollector {
	public final List<Submission> submissions = new ArrayList<>();

	public SubmitNodeCollector order(int order) { return this; }

	public <S> void submitModel(Model<? super S> model, S renderState, PoseStack poseStack, RenderType renderType,
			int lightCoords, int overlayCoords, int outlineColor,
			Object crumblingOverlay) {
		// Records the call instead of queueing geometry; the pose stack, state and crumbling
		// overlay are dropped.
		submissions.add(new Submission(model, renderType, lightCoords, overlayCoords, outlineColor));
	}

	public record Submission(Model<?> model, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor) {}
}
