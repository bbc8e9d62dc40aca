// Stand-in for Minecraft 1.19.2's StraightTrunkPlacer: a column of logs on dirt, the crown just above its top.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

import java.util.List;
import java.util.function.BiConsumer;

public class StraightTrunkPlacer extends TrunkPlacer {
    public StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    // The game's own type, which the stand-in does not register.
    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return null;
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int height, BlockPos pos, TreeConfiguration config) {
        m_226169_(level, blockSetter, random, pos.m_7495_(), config);
        for (int i = 0; i < height; i++) {
            m_226187_(level, blockSetter, random, pos.m_7918_(0, i, 0), config);
        }
        return List.of(new FoliagePlacer.FoliageAttachment(pos.m_7918_(0, height, 0), 0, false));
    }
}
