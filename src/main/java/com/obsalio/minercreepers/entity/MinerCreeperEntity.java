package com.obsalio.minercreepers.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

/**
 * A creeper of one MinerCreeperType; the type is fixed by the entity type it was built from.
 */
public class MinerCreeperEntity extends Creeper {
    private final MinerCreeperType creeperType;

    public MinerCreeperEntity(EntityType<? extends Creeper> type, Level level, MinerCreeperType creeperType) {
        super(type, level);
        this.creeperType = creeperType;
    }

    public static AttributeSupplier.Builder createMinerCreeperAttributes() {
        return Creeper.createAttributes();
    }

    public MinerCreeperType getCreeperType() {
        return creeperType;
    }
}
