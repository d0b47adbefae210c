package com.obsalio.minercreepers;

import static org.junit.jupiter.api.Assertions.*;

import com.obsalio.minercreepers.entity.MinerCreeperType;
import com.obsalio.minercreepers.entity.ModEntities;
import com.obsalio.minercreepers.entity.client.MinerCreeperEntityRenderer;
import com.obsalio.minercreepers.entity.client.MinerCreeperModel;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinerCreepersClientTest {
    @BeforeAll
    static void load() throws ReflectiveOperationException {
        Main.loadMods();
    }

    /** Building bakes the model layer, which fails unless the client entrypoint registered it. */
    @Test
    void everyTypeGetsARendererThatBuilds() {
        assertEquals(MinerCreeperType.values().length, EntityRendererRegistry.RENDERERS.size());
        for (MinerCreeperType type : MinerCreeperType.values()) {
            var renderer = EntityRendererRegistry.RENDERERS.get(ModEntities.getEntityType(type)).create(new EntityRendererProvider.Context());
            assertInstanceOf(MinerCreeperEntityRenderer.class, renderer);
            assertInstanceOf(MinerCreeperModel.class, renderer.getModel());
        }
    }
}
