// Stand-in for Minecraft's AttributeSupplier; attributes themselves are not modelled.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
	public static class Builder {
	}
}
