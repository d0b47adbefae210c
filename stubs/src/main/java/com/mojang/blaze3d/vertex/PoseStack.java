// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

/**
 * Keeps only three running scale factors, whereas the game's PoseStack scales the top matrix of a
 * stack.
 */
public class PoseStack {
	public float scaleX = 1.0F;
	public float scaleY = 1.0F;
	public float scaleZ = 1.0F;

	public void scale(float x, float y, float z) {
		scaleX *= x;
		scaleY *= y;
		scaleZ *= z;
	}
}
