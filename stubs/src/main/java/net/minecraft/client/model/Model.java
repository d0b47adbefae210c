// Stand-in for Minecraft's Model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class Model<S> {
	protected final ModelPart root;

	public Model(ModelPart root) { this.root = root; }
}
