/*
 * Picks the configured feature a spruce sapling grows into. The normal hook mixes two registry
 * spruce shapes with two TreeFeatures holders, and the mega hook picks between two other
 * TreeFeatures holders. Neither hook looks at pLargeHive.
 */
package com.ralvenix.varietree.grower;

import com.ralvenix.varietree.registry.ConfiguredFeatureRegistry;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractMegaTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class SpruceNewTreeGrower extends AbstractMegaTreeGrower {
    /**
     * pLargeHive is ignored, and one draw of m_188503_(4) alone decides the result. Case 3 shares
     * its branch with default.
     */
    protected Holder<? extends ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pLargeHive) {
        switch(pRandom.m_188503_(4)) {
            case 0:
                return TreeFeatures.f_195128_;
            case 1:
                return ConfiguredFeatureRegistry.XMAS_SPRUCE.getHolder().get();
            case 2:
                return ConfiguredFeatureRegistry.CANDLE_SPRUCE.getHolder().get();
            case 3:
            default:
                return TreeFeatures.f_195127_;
        }
    }

    protected Holder<? extends ConfiguredFeature<?, ?>> m_213566_(RandomSource pRandom) {
        // A single m_188499_ draw chooses between the two holders.
        return pRandom.m_188499_() ? TreeFeatures.f_195133_ : TreeFeatures.f_195134_;
    }
}
