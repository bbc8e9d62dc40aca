/*
 * Builds a narrow column of birch leaves at a foliage attachment point. m_213633_ stacks a single
 * tip block above six radius-1 layers, and m_214203_ clips the corners from selected layers. The
 * codec reads the inherited providers and a "height" of 0 to 16, which the constructor stores but
 * placement never reads.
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

public class RodBirchFoliagePlacer extends FoliagePlacer {
    /**
     * Decoding rejects a "height" outside 0 to 16; the m_68573_ fields fill the first two
     * constructor arguments.
     */
    public static final Codec<RodBirchFoliagePlacer> CODEC = RecordCodecBuilder.create(RodBirchFoliagePlacerInstance ->
            m_68573_(RodBirchFoliagePlacerInstance).and(Codec.intRange(0, 16).fieldOf("height")
                    .forGetter(fp -> fp.height))
            .apply(RodBirchFoliagePlacerInstance, RodBirchFoliagePlacer::new));
    private final int height;

    public RodBirchFoliagePlacer(IntProvider pRadius, IntProvider pOffset, int height) {
        super(pRadius, pOffset);
        this.height = height;
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return ModFoliagePlacers.ROD_BIRCH_FOLIAGE_PLACER.get();
    }

    @Override
    protected void m_213633_(LevelSimulatedReader pLevel, FoliageSetter pBlockSetter, RandomSource pRandom, TreeConfiguration pConfig, int pMaxFreeTreeHeight, FoliageAttachment pAttachment, int pFoliageHeight, int pFoliageRadius, int pOffset) {
        // Radius, then vertical offset: radius 0 at +2 makes a lone tip block. Radius 1 then runs
        // from +1 down to -4, a 3-by-3 column six layers tall beneath the tip.
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 0, 2, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, 1, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, 0, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, -1, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, -2, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, -3, pAttachment.m_68590_());
        m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, -4, pAttachment.m_68590_());
    }

    @Override
    public int m_214116_(RandomSource pRandom, int pHeight, TreeConfiguration pConfig) {
        // Always zero; the layer offsets in m_213633_ are literal.
        return 0;
    }

    /**
     * Rounds off the corners of the top and bottom layers.
     */
    @Override
    protected boolean m_214203_(RandomSource pRandom, int pX, int pY, int pZ, int pRange, boolean pLarge) {
        // True drops a position. With radius 1, only the offset where pX and pZ both equal 1
        // matches, on layers +1, 0 and -4. Those layers become plus shapes, while -1 to -3 stay
        // full 3-by-3 squares.
        return
            (pX == pRange && pZ == pRange && pY == 1) ||
            (pX == pRange && pZ == pRange && pY == 0) ||
            (pX == pRange && pZ == pRange && pY == -4);
    }
}
