/*
 * Picks the configured feature a birch sapling grows into, drawing from three registry birch
 * features and two TreeFeatures holders, with a further holder reachable only when pLargeHive is
 * set.
 */
package com.ralvenix.varietree.grower;

import com.ralvenix.varietree.registry.ConfiguredFeatureRegistry;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class BirchNewTreeGrower extends AbstractTreeGrower {
    protected Holder<? extends ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pLargeHive) {
        // Because && short-circuits, m_188503_(10) is drawn only when pLargeHive is true. With
        // pLargeHive false, the method takes just the single draw in the switch.
        if (pLargeHive && pRandom.m_188503_(10) == 0) {
            return TreeFeatures.f_195135_;
        } else {
            // Case 3 and any other value share the last branch. That branch is the only one in the
            // switch that looks at pLargeHive.
            switch(pRandom.m_188503_(4)) {
                case 0:
                    return ConfiguredFeatureRegistry.ROD_BIRCH.getHolder().get();
                case 1:
                    return ConfiguredFeatureRegistry.LOLLIPOP_BIRCH.getHolder().get();
                case 2:
                    return ConfiguredFeatureRegistry.BIG_BIRCH.getHolder().get();
                case 3:
                default:
                    return pLargeHive ? TreeFeatures.f_195108_ : TreeFeatures.f_195125_;
            }
        }
    }
}
