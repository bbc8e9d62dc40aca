/*
 * Runs when the loader constructs the mod. It fetches the mod event bus and attaches the three
 * deferred registers to it: foliage placer types, trunk placer types and configured tree features.
 * It then subscribes ModEventHandler's class, so the registers' entries are created when the bus
 * later posts registration.
 */
package com.ralvenix.varietree;

import com.ralvenix.varietree.event.ModEventHandler;
import com.ralvenix.varietree.registry.ConfiguredFeatureRegistry;
import com.ralvenix.varietree.registry.FoliagePlacerTypeRegistry;
import com.ralvenix.varietree.registry.TrunkPlacerTypeRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Varietree.MOD_ID)
public class Varietree {
    public static final String MOD_ID = "varietree";

    public Varietree() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        FoliagePlacerTypeRegistry.FOLIAGE_PLACER_TYPES.register(modEventBus);
        TrunkPlacerTypeRegistry.TRUNK_PLACER_TYPES.register(modEventBus);
        ConfiguredFeatureRegistry.CONFIGURED_FEATURES.register(modEventBus);
        modEventBus.register(ModEventHandler.class);
    }
}
