/*
 * Places a nine-level foliage stack through fixed calls to the inherited m_225628_, with second
 * integers from 2 down to -6. The first integers never decrease, going from 0 to 2 toward the
 * lower levels. m_214203_ gives a skip rule to some levels and leaves others untouched. The codec
 * carries a 0 to 16 "height" alongside the inherited fields, and m_5897_ returns the XMAS_SPRUCE
 * type registered in ModFoliagePlacers.
 */
package com.ralvenix.varietree.foliageplacer.spruce;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ralvenix.varietree.foliageplacer.ModFoliagePlacers;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class XmasSpruceFoliagePlacer extends FoliagePlacer {
    /**
     * Field order must match the constructor: the fields from m_68573_ first, then "height", which
     * is limited to 0 to 16 when decoded.
     */
    public static final Codec<XmasSpruceFoliagePlacer> CODEC = RecordCodecBuilder.create((inst) ->
        m_68573_(inst).and(Codec.intRange(0, 16).fieldOf("height").forGetter(foliagePlacer -> foliagePlacer.height))
            .apply(inst, XmasSpruceFoliagePlacer::new));
    private final int height;

    public XmasSpruceFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset);
        this.height = height;
    }

    protected FoliagePlacerType<?> m_5897_() {
        return ModFoliagePlacers.XMAS_SPRUCE_FOLIAGE_PLACER.get();
    }

    protected void m_213633_(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random,
                             TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment,
                             int foliageHeight, int foliageRadius, int offset) {

		// Layered foliage at the top
		m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 0, 2, attachment.m_68590_());
    	m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 0, 1, attachment.m_68590_());
    	m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 1, 0, attachment.m_68590_());

		// Layered foliage at the bottom
		m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 1, -1, attachment.m_68590_());
		m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 1, -2, attachment.m_68590_());
		// From level -3 down the first integer stays at 2, and m_214203_ varies its rule across
		// these four levels: edges at -3, the corner at -4, nothing at -5 and the corner at -6.
		m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -3, attachment.m_68590_());
		m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -4, attachment.m_68590_());
		m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -5, attachment.m_68590_());
		m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -6, attachment.m_68590_());
    }

    /**
     * Returns 0 for every input.
     */
    public int m_214116_(RandomSource random, int height, TreeConfiguration config) {
        return 0;
    }

    /**
     * Levels 0, -1, -4 and -6 skip only the x=radius, z=radius position. Level -3 skips where x+z
     * exceeds 2, so x=2, z=2 (sum 4) and x=2, z=1 (sum 3) are skipped while x=1, z=1 is kept.
     * Levels 2, 1, -2 and -5 never skip.
     */
    protected boolean m_214203_(RandomSource random, int xOffset, int yOffset, int zOffset, int radius, boolean isDoubleTrunk) {
        return (xOffset == radius && zOffset == radius && yOffset == 0) ||
                (xOffset == radius && zOffset == radius && yOffset == -1) ||
        	   (xOffset + zOffset > 2 && yOffset == -3) ||
				(xOffset == radius && zOffset == radius && yOffset == -4) ||
				(xOffset == radius && zOffset == radius && yOffset == -6);
    }
}
