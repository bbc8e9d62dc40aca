// Stand-in for Minecraft 1.19.2's SaplingBlock: bone meal grows a tree through the sapling's tree grower.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;

public class SaplingBlock extends Block {
    private final AbstractTreeGrower f_55975_;

    public SaplingBlock(AbstractTreeGrower treeGrower) {
        super('i');
        this.f_55975_ = treeGrower;
    }

    public Holder<?> performBonemeal(LevelSimulatedReader level, RandomSource random, BlockPos pos) {
        return f_55975_.m_213817_(level, pos, random);
    }
}
