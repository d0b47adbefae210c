// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private double x;
	private double y;
	private double z;
	private boolean removed;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() { return type; }

	public Level level() { return level; }

	public UUID getUUID() { return uuid; }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	/** Without an entity type (players), the eyes are at 1.62. */
	public double getEyeY() { return y + (type == null ? 1.62 : type.getHeight() * 0.85); }

	public Vec3 position() { return new Vec3(x, y, z); }

	public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

	/**
	 * Does nothing here, while the game's tick runs the base entity update.
	 */
	public void tick() {
	}

	public boolean isAlive() { return !removed; }

	public boolean isRemoved() { return removed; }

	public void discard() {
		removed = true;
		level.removeEntity(this);
	}

	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		// Applies no pickup delay and no empty-stack check, both of which the game has.
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}
}
