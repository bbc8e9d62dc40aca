// Stand-in for Forge's ForgeRegistries: the keys of the registries Forge adds.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class ForgeRegistries {
    public static class Keys {
        public static final ResourceKey<FoliagePlacerType<?>> FOLIAGE_PLACER_TYPES = new ResourceKey<>();
    }
}
