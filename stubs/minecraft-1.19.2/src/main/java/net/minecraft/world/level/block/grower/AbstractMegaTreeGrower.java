// Stand-in for Minecraft 1.19.2's AbstractMegaTreeGrower: a 2x2 square of its saplings grows its mega tree.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractMegaTreeGrower extends AbstractTreeGrower {
    protected abstract Holder<? extends ConfiguredFeature<?, ?>> m_213566_(RandomSource random);

    @Override
    public Holder<? extends ConfiguredFeature<?, ?>> m_213817_(LevelSimulatedReader level, BlockPos pos, RandomSource random) {
        Block sapling = level.getBlockState(pos).getBlock();
        for (int x = 0; x >= -1; x--) {
            for (int z = 0; z >= -1; z--) {
                BlockPos corner = pos.m_7918_(x, 0, z);
                if (isSquare(level, corner, sapling)) {
                    Holder<? extends ConfiguredFeature<?, ?>> tree = m_213566_(random);
                    if (tree != null) {
                        for (BlockPos part : square(corner)) {
                            level.setBlock(part, null);
                        }
                        // Placement cannot fail here, so the cleared saplings are never put back,
                        // whereas Minecraft restores all four saplings when the tree fails to
                        // place.
                        place(tree, level, random, corner);
                        return tree;
                    }
                }
            }
        }
        return super.m_213817_(level, pos, random);
    }

    private static boolean isSquare(LevelSimulatedReader level, BlockPos corner, Block sapling) {
        for (BlockPos part : square(corner)) {
            BlockState state = level.getBlockState(part);
            if (state == null || state.getBlock() != sapling) {
                return false;
            }
        }
        return true;
    }

    private static BlockPos[] square(BlockPos corner) {
        return new BlockPos[] {corner, corner.m_122029_(), corner.m_122019_(), corner.m_122029_().m_122019_()};
    }
}
