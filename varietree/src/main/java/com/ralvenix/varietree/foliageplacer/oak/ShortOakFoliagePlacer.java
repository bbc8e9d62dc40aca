/*
 * Builds a short oak crown whose corner trimming is mirrored by a coin flip for each placement.
 * m_213633_ first stores random.m_188499_() in orientation and then makes four m_225628_ calls.
 * Both m_214202_ and m_214203_ read orientation, so the field must be written before any cell
 * test. m_214116_ returns 0.
 */
package com.ralvenix.varietree.foliageplacer.oak;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ralvenix.varietree.foliageplacer.ModFoliagePlacer;
import com.ralvenix.varietree.registry.FoliagePlacerTypeRegistry;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class ShortOakFoliagePlacer extends ModFoliagePlacer {
  private boolean orientation; // picked randomly per tree; selects which diagonal trim pattern is used
  public static final Codec<ShortOakFoliagePlacer> CODEC = RecordCodecBuilder.create((placer) -> m_68573_(placer).apply(placer, ShortOakFoliagePlacer::new));

  public ShortOakFoliagePlacer(final IntProvider radius, final IntProvider offset) {
    super(radius, offset);
  }

  @Override
  protected FoliagePlacerType<?> m_5897_() {
    return FoliagePlacerTypeRegistry.SHORT_OAK_PLACER.get();
  }

  @Override
  public int m_214116_(final RandomSource random, final int height, final TreeConfiguration config) {
    return 0;
  }

  @Override
  protected void m_213633_(final LevelSimulatedReader level, final BiConsumer<BlockPos, BlockState> blockSetter, final RandomSource random, final TreeConfiguration config, final int maxFreeTreeHeight, final FoliagePlacer.FoliageAttachment attachment, final int height, final int length, final int offset) {
    // Must run before the m_225628_ calls, because they lead to the tests that read this field.
    // The value stays on the instance until the next call to this method.
    this.orientation = random.m_188499_();
    // Passes the pairs (1,0), (2,-1), (2,-2), (2,-3). The yOffsets tested below are 0, -1 and -3,
    // so layer -2 stays whole.
    this.m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 1, 0, attachment.m_68590_());
    this.m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -1, attachment.m_68590_());
    this.m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -2, attachment.m_68590_());
    this.m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -3, attachment.m_68590_());
  }

  @Override
  protected boolean m_214202_(final RandomSource random, final int xOffset, final int yOffset, final int zOffset, final int radius, final boolean isDoubleTrunk) {
    // Sends this test to m_214203_, so both checks follow the same orientation-dependent rule.
    return this.m_214203_(random, xOffset, yOffset, zOffset, radius, isDoubleTrunk);
  }

  @Override
  protected boolean m_214203_(final RandomSource random, final int xOffset, final int yOffset, final int zOffset, final int radius, final boolean isDoubleTrunk) {
    // Math.abs lets negative offsets count like positive ones. On layer -1 with xOffset 2 and
    // zOffset -1, |x - z| is 3 and |x + z| is 1. When orientation is true, 3 > 2 drops the cell.
    // When it is false, the test needs |x + z| > 2 or |x - z| > 3, so the same cell is kept. The
    // two branches swap the sum and difference, which mirrors the cut across the diagonal.
    if (this.orientation) {
      return
          ((Math.abs(xOffset) == radius && Math.abs(zOffset) == radius) && (yOffset == 0)) ||
          ((Math.abs(xOffset - zOffset) > 2 || Math.abs(xOffset + zOffset) > 3) && (yOffset == -1)) ||
          ((Math.abs(xOffset + zOffset) > 2 || Math.abs(xOffset - zOffset) > 3) && (yOffset == -3));
    } else {
      return
          ((Math.abs(xOffset) == radius && Math.abs(zOffset) == radius) && (yOffset == 0)) ||
          ((Math.abs(xOffset + zOffset) > 2 || Math.abs(xOffset - zOffset) > 3) && (yOffset == -1)) ||
          ((Math.abs(xOffset - zOffset) > 2 || Math.abs(xOffset + zOffset) > 3) && (yOffset == -3));
    }
  }
}
