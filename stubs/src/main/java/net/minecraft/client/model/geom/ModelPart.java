// Stand-in for Minecraft's ModelPart; no geometry is kept.
package net.minecraft.client.model.geom;

public class ModelPart {
}
