// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
	private static final int MAX_SWELL = 30;
	private int oldSwell;
	private int swell;
	private boolean ignited;

	public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createAttributes() { return new AttributeSupplier.Builder(); }

	public void ignite() { ignited = true; }

	/**
	 * Always false, unlike the game, where creepers can be charged.
	 */
	public boolean isPowered() { return false; }

	public float getSwelling(float partialTick) { return Mth.lerp(partialTick, oldSwell, swell) / (MAX_SWELL - 2); }

	@Override
	public void tick() {
		// Only ignite() starts swelling here; the game also swells toward a target.
		if (!ignited || !isAlive()) return;
		oldSwell = swell;
		swell++;
		if (swell >= MAX_SWELL && level() instanceof ServerLevel serverLevel) {
			serverLevel.explode(this, getX(), getY(), getZ(), 3.0F, Level.ExplosionInteraction.MOB);
			dead = true;
			discard();
		}
	}
}
