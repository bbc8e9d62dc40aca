// Stand-in for Minecraft 1.19.2's AbstractTreeGrower: replaces its sapling with the tree it picks.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower {
    protected abstract Holder<? extends ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    public Holder<? extends ConfiguredFeature<?, ?>> m_213817_(LevelSimulatedReader level, BlockPos pos, RandomSource random) {
        Holder<? extends ConfiguredFeature<?, ?>> tree = m_213888_(random, hasFlowers(level, pos));
        if (tree != null) {
            // The sapling is removed and never put back, whereas Minecraft restores it when the
            // tree fails to place.
            level.setBlock(pos, null);
            place(tree, level, random, pos);
        }
        return tree;
    }

    static void place(Holder<? extends ConfiguredFeature<?, ?>> tree, LevelSimulatedReader level, RandomSource random, BlockPos pos) {
        if (tree.m_203334_() != null) {
            tree.m_203334_().place(level, random, pos);
        }
    }

    private static boolean hasFlowers(LevelSimulatedReader level, BlockPos pos) {
        for (int x = -2; x <= 2; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -2; z <= 2; z++) {
                    if (level.symbolAt(pos.m_7918_(x, y, z)) == '%') {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
