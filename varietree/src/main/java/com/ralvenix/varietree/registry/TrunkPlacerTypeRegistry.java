/*
 * Registers the mod's single trunk placer type, mega_oak_trunk_placer, wrapping
 * MegaOakTrunkPlacer.CODEC under Registry.f_122849_. MEGA_OAK uses that placer class, and JSON
 * naming this type is decoded by TrunkPlacer.CODEC in Host.place.
 */
package com.ralvenix.varietree.registry;

import com.ralvenix.varietree.Varietree;
import com.ralvenix.varietree.trunkplacer.MegaOakTrunkPlacer;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TrunkPlacerTypeRegistry {
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER_TYPES = DeferredRegister.create(Registry.f_122849_, Varietree.MOD_ID);

    public static final RegistryObject<TrunkPlacerType<MegaOakTrunkPlacer>> MEGA_OAK_TRUNK_PLACER = TRUNK_PLACER_TYPES.register("mega_oak_trunk_placer", () -> new TrunkPlacerType<>(MegaOakTrunkPlacer.CODEC));
}
