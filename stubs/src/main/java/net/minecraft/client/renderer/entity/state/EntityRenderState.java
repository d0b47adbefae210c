// Stand-in for Minecraft's EntityRenderState: the packed light and the outline colour.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public int lightCoords = 15728880;
    public int outlineColor;
}
