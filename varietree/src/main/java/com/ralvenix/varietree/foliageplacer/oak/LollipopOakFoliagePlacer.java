/*
 * Builds an oak crown from four m_225628_ calls with the same pairs as the lollipop birch. The
 * trimming in m_214203_ differs: corners go on layers 0 and -1, layer -2 is left whole, and a
 * diagonal cut applies on layer -3. m_214116_ returns 0, and the codec needs only radius and
 * offset.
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

public class LollipopOakFoliagePlacer extends ModFoliagePlacer {
  public LollipopOakFoliagePlacer(final IntProvider radius, final IntProvider offset) {
    super(radius, offset);
  }

  public static final Codec<LollipopOakFoliagePlacer> CODEC = RecordCodecBuilder.create((placer) -> m_68573_(placer).apply(placer, LollipopOakFoliagePlacer::new));

  @Override
  protected FoliagePlacerType<?> m_5897_() {
    // Fetches the registered type through .get(), so registration must have happened first.
    return FoliagePlacerTypeRegistry.LOLLIPOP_OAK_PLACER.get();
  }

  @Override
  protected void m_213633_(final LevelSimulatedReader level, final BiConsumer<BlockPos, BlockState> blockSetter, final RandomSource random, final TreeConfiguration config, final int maxFreeTreeHeight, final FoliagePlacer.FoliageAttachment attachment, final int height, final int length, final int offset) {
    // Passes the pairs (1,0), (2,-1), (2,-2), (2,-3). The second values are the layers that
    // m_214203_ checks.
    this.m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 1, 0, attachment.m_68590_());
    this.m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -1, attachment.m_68590_());
    this.m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -2, attachment.m_68590_());
    this.m_225628_(level, blockSetter, random, config, attachment.m_161451_(), 2, -3, attachment.m_68590_());
  }

  @Override
  public int m_214116_(final RandomSource random, final int height, final TreeConfiguration config) {
    // Constant 0, ignoring all arguments.
    return 0;
  }

  @Override
  protected boolean m_214203_(final RandomSource random, final int xOffset, final int yOffset, final int zOffset, final int radius, final boolean isDoubleTrunk) {
    // Returns true for cells to drop. With radius 2 on layer -1, only (2,2) is dropped. On layer
    // -3, (2,1) sums to 3 > 2 and is dropped while (1,1) is kept. No test matches yOffset -2, so
    // that layer stays a full square.
    return
      (xOffset == radius && zOffset == radius && yOffset == 0) ||
      (xOffset == radius && zOffset == radius && yOffset == -1) ||
      ((xOffset + zOffset) > 2 && yOffset == -3);
  }
}
