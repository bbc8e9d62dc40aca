/*
 * Abstract base that passes both IntProviders straight to FoliagePlacer and adds no state or
 * behavior.
 */
package com.ralvenix.varietree.foliageplacer;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class ModFoliagePlacer extends FoliagePlacer {
  public ModFoliagePlacer(final IntProvider radius, final IntProvider offset) {
    super(radius, offset);
  }
}
