// Stand-in for Minecraft 1.20.1's TreeConfiguration: here only the leaves a foliage placer puts down.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class TreeConfiguration {
    public final BlockStateProvider foliageProvider;

    public TreeConfiguration(BlockStateProvider foliageProvider) {
        this.foliageProvider = foliageProvider;
    }
}
