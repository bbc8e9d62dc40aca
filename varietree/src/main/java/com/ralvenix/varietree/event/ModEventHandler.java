/*
 * During common setup, swaps the value in field f_55975_ on three SaplingBlock instances from
 * Blocks for this mod's oak, birch and spruce grower objects.
 */
package com.ralvenix.varietree.event;

import com.ralvenix.varietree.grower.BirchNewTreeGrower;
import com.ralvenix.varietree.grower.OakNewTreeGrower;
import com.ralvenix.varietree.grower.SpruceNewTreeGrower;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class ModEventHandler {
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the lambda to the main thread instead of running it on the parallel
        // setup thread, so the three writes run one after another.
        event.enqueueWork(() -> {
            // Each line casts the block to SaplingBlock, which throws ClassCastException if it is
            // not one. It then writes a fresh grower into that instance's f_55975_ field by
            // reflection, replacing whatever value was there.
            ObfuscationReflectionHelper.setPrivateValue(SaplingBlock.class, (SaplingBlock) Blocks.f_50746_, new OakNewTreeGrower(), "f_55975_");
            ObfuscationReflectionHelper.setPrivateValue(SaplingBlock.class, (SaplingBlock) Blocks.f_50748_, new BirchNewTreeGrower(), "f_55975_");
            ObfuscationReflectionHelper.setPrivateValue(SaplingBlock.class, (SaplingBlock) Blocks.f_50747_, new SpruceNewTreeGrower(), "f_55975_");
        });
    }
}
