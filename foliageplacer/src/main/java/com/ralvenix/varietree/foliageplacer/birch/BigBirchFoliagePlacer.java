/*
 * Builds a fixed, tapering birch canopy around a foliage attachment point. m_213633_ stacks eight
 * square leaf layers with literal radii and vertical offsets, and m_214203_ trims positions from
 * each layer to shape the outline. The codec reads the inherited radius and offset providers plus
 * a "height" of 0 to 16, which the constructor stores. Placement ignores pFoliageRadius,
 * pFoliageHeight and the stored height.
 */
package com.ralvenix.varietree.foliageplacer.birch;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ralvenix.varietree.foliageplacer.ModFoliagePlacers;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class BigBirchFoliagePlacer extends FoliagePlacer {
    /**
     * Decoding fails for a "height" outside 0 to 16. The fields from m_68573_ become the first two
     * constructor arguments, in order.
     */
    public static final Codec<BigBirchFoliagePlacer> CODEC = RecordCodecBuilder.create(BigBirchFoliagePlacerInstance ->
            m_68573_(BigBirchFoliagePlacerInstance).and(Codec.intRange(0, 16).fieldOf("height")
                    .forGetter(fp -> fp.height))
            .apply(BigBirchFoliagePlacerInstance, BigBirchFoliagePlacer::new));
    private final int height;

    public BigBirchFoliagePlacer(IntProvider pRadius, IntProvider pOffset, int height) {
        super(pRadius, pOffset);
        this.height = height;
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return ModFoliagePlacers.BIG_BIRCH_FOLIAGE_PLACER.get();
    }

    /**
     * Places leaf layers from three blocks above the attachment down to four below, widening towards the bottom.
     */
    @Override
    protected void m_213633_(LevelSimulatedReader pLevel, FoliageSetter pBlockSetter, RandomSource pRandom, TreeConfiguration pConfig, int pMaxFreeTreeHeight, FoliageAttachment pAttachment, int pFoliageHeight, int pFoliageRadius, int pOffset) {
        // Each call passes a radius, then a vertical offset: radius 0 at +3, radius 1 at +2,
        // radius 2 from +1 to -1, and radius 3 from -2 to -4. The bottom layers are therefore
        // 7-by-7 squares before trimming.
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 0, 3, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, 2, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 2, 1, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 2, 0, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 2, -1, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 3, -2, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 3, -3, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 3, -4, pAttachment.m_68590_());
    }

    @Override
    public int m_214116_(RandomSource pRandom, int pHeight, TreeConfiguration pConfig) {
        // Always zero; the layer offsets in m_213633_ are fixed and do not depend on this result.
        return 0;
    }

    @Override
    protected boolean m_214203_(RandomSource pRandom, int pX, int pY, int pZ, int pRange, boolean pLarge) {
        // True drops a position, and each clause matches one layer by pY. At pY == 2 (radius 1),
        // the corner where pX and pZ are both 1 sums to 2 > 1 and goes, leaving a plus shape. At
        // pY == -3, pX > 1 && pZ > 1 removes the 2-by-2 block where both are 2 or 3, rather than a
        // diagonal.
        return
            (pX + pZ > 1 && pY == 2) ||
            (pX + pZ > 2 && pY == 1) ||
            (pX + pZ > 2 && pY == 0) ||
            (pX + pZ > 3 && pY == -1) ||
            (pX + pZ > 3 && pY == -2) ||
            (pX > 1 && pZ > 1 && pY == -3) ||
            (pX + pZ > 3 && pY == -4);
    }
}
