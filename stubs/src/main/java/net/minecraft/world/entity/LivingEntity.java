// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
	protected boolean dead;
	private float health = 20.0F;
	private float yRot;

	public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

	public float getHealth() { return health; }

	@Override
	public boolean isAlive() { return super.isAlive() && health > 0; }

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (!isAlive()) return false;
		// No armour, resistance or invulnerability time: the whole amount comes off health.
		health = Math.max(0.0F, health - amount);
		if (health == 0.0F) die(source);
		return true;
	}

	public void die(DamageSource source) {
		dead = true;
		dropCustomDeathLoot((ServerLevel) level(), source, source.getEntity() instanceof Player);
	}

	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
	}

	/** Degrees: 0 looks towards +z, -90 towards +x. */
	public void setYRot(float yRot) { this.yRot = yRot; }

	public Vec3 getLookAngle() {
		double radians = Math.toRadians(yRot);
		return new Vec3(-Math.sin(radians), 0.0, Math.cos(radians));
	}

	/** A straight line from eye to eye that meets no block. */
	public boolean hasLineOfSight(Entity target) {
		Vec3 from = getEyePosition();
		Vec3 to = target.getEyePosition();
		// Samples four points per block along the line, while the game casts a ray against block
		// shapes.
		int steps = (int) Math.ceil(from.distanceTo(to) * 4);
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
			if (!level().getBlockState(pos).isAir()) return false;
		}
		return true;
	}
}
