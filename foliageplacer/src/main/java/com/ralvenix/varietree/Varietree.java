/*
 * Constructing the mod attaches its deferred foliage-placer register to the mod event bus, so the
 * placer types are created when registration is posted.
 */
package com.ralvenix.varietree;

import com.ralvenix.varietree.foliageplacer.ModFoliagePlacers;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Varietree.MOD_ID)
public class Varietree {
    public static final String MOD_ID = "varietree";

    public Varietree() {
        ModFoliagePlacers.FOLIAGE_PLACERS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
