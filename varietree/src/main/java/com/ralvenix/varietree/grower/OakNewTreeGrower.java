/*
 * Picks the configured feature an oak sapling grows into. The mega hook always yields this mod's
 * MEGA_OAK. The normal hook first takes one draw to decide between two TreeFeatures holders, and
 * otherwise chooses among three registry oak shapes and one more TreeFeatures holder. pLargeHive
 * selects the _005 registry variant or an alternate holder in every branch.
 */
package com.ralvenix.varietree.grower;

import com.ralvenix.varietree.registry.ConfiguredFeatureRegistry;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractMegaTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class OakNewTreeGrower extends AbstractMegaTreeGrower {
    /**
     * Ignores pRandom and returns MEGA_OAK on every call.
     */
    protected Holder<? extends ConfiguredFeature<?, ?>> m_213566_(RandomSource pRandom) {
        return ConfiguredFeatureRegistry.MEGA_OAK.getHolder().get();
    }

    protected Holder<? extends ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pLargeHive) {
        // This draw happens on every call, whatever pLargeHive is. The second draw below is taken
        // only when this one is nonzero.
        if (pRandom.m_188503_(10) == 0) {
            return pLargeHive ? TreeFeatures.f_195111_ : TreeFeatures.f_195130_;
        } else {
            // Each case picks the _005 variant when pLargeHive is true and the plain one
            // otherwise. Case 3 shares its branch with default.
            switch (pRandom.m_188503_(4)) {
                case 0:
                    return pLargeHive ? ConfiguredFeatureRegistry.LOLLIPOP_OAK_005.getHolder().get() : ConfiguredFeatureRegistry.LOLLIPOP_OAK.getHolder().get();
                case 1:
                    return pLargeHive ? ConfiguredFeatureRegistry.SHORT_OAK_005.getHolder().get() : ConfiguredFeatureRegistry.SHORT_OAK.getHolder().get();
                case 2:
                    return pLargeHive ? ConfiguredFeatureRegistry.SANDWICH_OAK_005.getHolder().get() : ConfiguredFeatureRegistry.SANDWICH_OAK.getHolder().get();
                case 3:
                default:
                    return pLargeHive ? TreeFeatures.f_195142_ : TreeFeatures.f_195123_;
            }
        }
    }
}
