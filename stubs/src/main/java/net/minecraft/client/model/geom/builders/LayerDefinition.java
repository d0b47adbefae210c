// Stand-in for Minecraft's LayerDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(int textureWidth, int textureHeight) {
	/**
	 * Returns an empty part; the game bakes the layer's cubes into it.
	 */
	public ModelPart bakeRoot() { return new ModelPart(); }
}
