/*
 * Places four levels of foliage through fixed m_225628_ calls, but picks one of two mirrored skip
 * rules for each placement. m_213633_ stores a random boolean in the mutable orientation field
 * before making its calls, and m_214203_ reads that field. The skip test therefore depends on the
 * latest m_213633_ call on the same instance, and must run after that call has set the field for
 * the current placement.
 */
package com.ralvenix.varietree.foliageplacer.oak;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ralvenix.varietree.foliageplacer.ModFoliagePlacers;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class ShortOakFoliagePlacer extends FoliagePlacer {
	/**
	 * Not final and not part of the codec: it is reassigned on every m_213633_ call, so a decoded
	 * instance starts with false until the first placement.
	 */
	private boolean orientation; // false = flat face, true = narrow face
    public static final Codec<ShortOakFoliagePlacer> CODEC = RecordCodecBuilder.create((inst) ->
			m_68573_(inst)
					.and(Codec.intRange(0, 16).fieldOf("height").forGetter(foliagePlacer -> foliagePlacer.height))
					.apply(inst, ShortOakFoliagePlacer::new));

    private final int height;

    public ShortOakFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset);
        this.height = height;
    }

    protected FoliagePlacerType<?> m_5897_() {
        return ModFoliagePlacers.SHORT_OAK_FOLIAGE_PLACER.get();
    }

    protected void m_213633_(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random,
                             TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment,
                             int foliageHeight, int foliageRadius, int offset) {
        // Set before the calls below so that m_214203_ sees this placement's choice; the same
        // random source is then passed on to each call.
        orientation = random.m_188499_();
        // Layered foliage at the bottom
        m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 1, 0, attachment.m_68590_());
        m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -1, attachment.m_68590_());
        m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -2, attachment.m_68590_());
        m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -3, attachment.m_68590_());
    }

    public int m_214116_(RandomSource random, int height, TreeConfiguration config) {
        return 0;
    }

    /**
     * The two branches swap x-z and x+z in the rules for levels -1 and -3. Both branches skip the
     * corner where abs(x) and abs(z) equal radius at level 0, and neither ever skips at -2. For
     * example, at x=2, z=-1, level -1: with orientation true, abs(x-z)=3>2, so the position is
     * skipped. With false, abs(x+z)=1 and abs(x-z)=3 is not above 3, so it is kept.
     */
    protected boolean m_214203_(RandomSource random, int xOffset, int yOffset, int zOffset, int radius, boolean isDoubleTrunk) {
		if (orientation) {
			return (Math.abs(xOffset) == radius && Math.abs(zOffset) == radius && yOffset == 0) ||
					((Math.abs(xOffset - zOffset) > 2 || Math.abs(xOffset + zOffset) > 3) && yOffset == -1) ||
					((Math.abs(xOffset + zOffset) > 2 || Math.abs(xOffset - zOffset) > 3) && yOffset == -3);
		}
        return (Math.abs(xOffset) == radius && Math.abs(zOffset) == radius && yOffset == 0) ||
				((Math.abs(xOffset + zOffset) > 2 || Math.abs(xOffset - zOffset) > 3) && yOffset == -1) ||
				((Math.abs(xOffset - zOffset) > 2 || Math.abs(xOffset + zOffset) > 3) && yOffset == -3);
    }
}
