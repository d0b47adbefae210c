// Stand-in for Minecraft's ExplosionDamageCalculator; the damage is a plain falloff of its own.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class ExplosionDamageCalculator {
	public boolean shouldDamageEntity(Explosion explosion, Entity entity) { return true; }

	public float getEntityDamageAmount(Explosion explosion, Entity entity, float exposure) {
		double falloff = 1.0 - entity.position().distanceTo(explosion.center()) / (2.0 * explosion.radius());
		return (float) (4.0 * explosion.radius() * falloff * exposure);
	}
}
