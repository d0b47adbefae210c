// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	public ServerLevel(ResourceKey<Level> dimension, long seed) { super(dimension, seed); }

	public List<Entity> getAllEntities() { return entities; }

	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		explode(source, null, null, x, y, z, radius, false, interaction);
	}

	/** Hurts the living entities within twice the radius; unless NONE, blocks within the radius become air. */
	public void explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator,
			double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		// The fire flag is ignored, while the game sets fires when it is true.
		Explosion explosion = new Explosion(new Vec3(x, y, z), radius);
		ExplosionDamageCalculator damage = calculator != null ? calculator : new ExplosionDamageCalculator();
		for (Entity entity : List.copyOf(entities)) {
			if (entity != source && entity instanceof LivingEntity living
					&& entity.position().distanceTo(explosion.center()) <= 2 * radius
					&& damage.shouldDamageEntity(explosion, entity)) {
				// Always passes full exposure 1.0, where the game passes the share of rays
				// reaching the entity unblocked.
				living.hurtServer(this, damageSource != null ? damageSource : new DamageSource(source),
						damage.getEntityDamageAmount(explosion, entity, 1.0F));
			}
		}
		if (interaction != ExplosionInteraction.NONE) {
			blocks.keySet().removeIf(pos -> new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5)
					.distanceTo(explosion.center()) <= radius);
		}
	}
}
