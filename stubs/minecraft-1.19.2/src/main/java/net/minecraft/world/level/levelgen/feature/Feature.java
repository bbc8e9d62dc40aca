// Stand-in for Minecraft 1.19.2's Feature: TREE places the trunk, then the crown at each of its attachments.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class Feature<FC> {
    public static final Feature<TreeConfiguration> f_65760_ = new Feature<>() {
        @Override
        public void place(TreeConfiguration config, LevelSimulatedReader level, RandomSource random, BlockPos pos) {
            // No free-space check, decorators or leaf-distance update happen here, unlike
            // Minecraft's tree feature.
            int height = config.trunkPlacer.getTreeHeight(random);
            for (FoliagePlacer.FoliageAttachment attachment : config.trunkPlacer.m_213934_(level, level::setBlock, random, height, pos, config)) {
                config.foliagePlacer.place(level, level::setBlock, random, config, height, attachment);
            }
        }
    };

    public abstract void place(FC config, LevelSimulatedReader level, RandomSource random, BlockPos pos);
}
