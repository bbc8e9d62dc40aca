// Stand-in for Minecraft 1.19.2's ConfiguredFeature: a feature with its configuration, placed at a position.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;

public record ConfiguredFeature<FC, F extends Feature<FC>>(F feature, FC config) {
    public void place(LevelSimulatedReader level, RandomSource random, BlockPos pos) {
        feature.place(config, level, random, pos);
    }
}
