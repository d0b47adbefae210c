// Stand-in for Minecraft's OverlayTexture: the overlay is the white level, 0 to 15.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
	/**
	 * Not packed with v, unlike Minecraft.
	 */
	public static final int NO_OVERLAY = 0;

	public static int u(float whiteOverlayProgress) { return (int) (whiteOverlayProgress * 15.0F); }
}
