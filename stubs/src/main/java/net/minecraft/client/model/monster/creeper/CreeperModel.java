// Stand-in for Minecraft's CreeperModel.
package net.minecraft.client.model.monster.creeper;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;

public class CreeperModel extends Model<CreeperRenderState> {
	public CreeperModel(ModelPart root) { super(root); }

	/**
	 * Ignores the deformation and builds no cubes, while the game builds the creeper's body grown
	 * by it.
	 */
	public static LayerDefinition createBodyLayer(CubeDeformation deformation) { return new LayerDefinition(64, 32); }
}
