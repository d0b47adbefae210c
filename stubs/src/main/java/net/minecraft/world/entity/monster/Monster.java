// Stand-in for Minecraft's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Monster extends LivingEntity {
	protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

	/** The game's light and difficulty checks are not kept here: every spot is allowed. */
	public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevel level,
			EntitySpawnReason reason, BlockPos pos, RandomSource random) {
		return true;
	}
}
