// Stand-in for Minecraft 1.19.2's Registry: the keys of the game's registries that the mod adds to.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public final class Registry {
    public static final ResourceKey<TrunkPlacerType<?>> f_122849_ = new ResourceKey<>();
    public static final ResourceKey<ConfiguredFeature<?, ?>> f_122881_ = new ResourceKey<>();
}
