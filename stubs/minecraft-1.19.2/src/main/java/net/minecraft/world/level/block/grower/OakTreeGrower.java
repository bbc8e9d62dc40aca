// Stand-in for Minecraft 1.19.2's OakTreeGrower: the game's oak, or its bee oak near flowers.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class OakTreeGrower extends AbstractTreeGrower {
    @Override
    protected Holder<? extends ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        return hasFlowers ? TreeFeatures.f_195142_ : TreeFeatures.f_195123_;
    }
}
