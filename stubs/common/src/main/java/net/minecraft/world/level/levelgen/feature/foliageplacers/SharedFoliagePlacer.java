// Stand-in for what Minecraft's FoliagePlacer does alike in 1.19.2 and 1.20.1: reads radius and offset, places a crown row by row.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public abstract class SharedFoliagePlacer<S, C> {
    protected final IntProvider radius;
    protected final IntProvider offset;

    protected SharedFoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    protected static <P extends SharedFoliagePlacer<?, ?>> Products.P2<P, IntProvider, IntProvider> m_68573_(RecordCodecBuilder.Instance<P> instance) {
        return instance.group(IntProvider.codec(0, 16).fieldOf("radius").forGetter(placer -> placer.radius),
                IntProvider.codec(0, 16).fieldOf("offset").forGetter(placer -> placer.offset));
    }

    protected abstract FoliagePlacerType<?> m_5897_();

    public void place(LevelSimulatedReader level, S blockSetter, RandomSource random, C config, int treeHeight, FoliageAttachment attachment) {
        m_213633_(level, blockSetter, random, config, treeHeight, attachment, m_214116_(random, treeHeight, config),
                radius.sample(random) + attachment.m_68589_(), offset.sample(random));
    }

    protected abstract void m_213633_(LevelSimulatedReader level, S blockSetter, RandomSource random, C config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset);

    public abstract int m_214116_(RandomSource random, int height, C config);

    protected abstract boolean m_214203_(RandomSource random, int x, int y, int z, int range, boolean doubleTrunk);

    protected boolean m_214202_(RandomSource random, int x, int y, int z, int range, boolean doubleTrunk) {
        int dx = doubleTrunk ? Math.min(Math.abs(x), Math.abs(x - 1)) : Math.abs(x);
        int dz = doubleTrunk ? Math.min(Math.abs(z), Math.abs(z - 1)) : Math.abs(z);
        return m_214203_(random, dx, y, dz, range, doubleTrunk);
    }

    protected void m_225628_(LevelSimulatedReader level, S blockSetter, RandomSource random, C config, BlockPos pos, int range, int y, boolean doubleTrunk) {
        int extra = doubleTrunk ? 1 : 0;
        for (int x = -range; x <= range + extra; x++) {
            for (int z = -range; z <= range + extra; z++) {
                BlockPos leaf = pos.m_7918_(x, y, z);
                // Only air or leaves take a leaf here, whereas Minecraft's tree-position check
                // also lets leaves replace some other blocks, such as replaceable plants.
                if (!m_214202_(random, x, y, z, range, doubleTrunk) && level.isAirOrLeaves(leaf)) {
                    set(blockSetter, leaf, leaves(config).getState(random, leaf));
                }
            }
        }
    }

    protected abstract void set(S blockSetter, BlockPos pos, BlockState state);

    protected abstract BlockStateProvider leaves(C config);

    public record FoliageAttachment(BlockPos m_161451_, int m_68589_, boolean m_68590_) {
    }
}
