/*
 * Builds a 2×2 trunk for a large tree and returns one foliage point above it. The trunk is a solid
 * 2×2 block up to height-6, then narrows to two diagonally opposite columns. Two random bits
 * choose which diagonal those columns use and which corner gets the single top block. Side-facing
 * arms are placed at height-8 and height-4, and each arm's axis is set to match the direction it
 * points. The codec and m_7362_ connect the class to its registered placer type.
 */
package com.ralvenix.varietree.trunkplacer;

import com.google.common.base.Function;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ralvenix.varietree.registry.TrunkPlacerTypeRegistry;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class MegaOakTrunkPlacer extends TrunkPlacer {
    /**
     * The group built by m_70305_ is applied to the three-int constructor, so the codec and the
     * constructor must keep the same parameter order.
     */
    public static final Codec<MegaOakTrunkPlacer> CODEC =
            RecordCodecBuilder.create(placer -> m_70305_(placer).apply(placer, MegaOakTrunkPlacer::new));

    public MegaOakTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        // The registry entry is read when the method is called, so the registry must already be
        // populated by then.
        return TrunkPlacerTypeRegistry.MEGA_OAK_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader levelReader,
                                                            BiConsumer<BlockPos, BlockState> blockPlacer,
                                                            RandomSource randomSource,
                                                            int height, BlockPos blockPos,
                                                            TreeConfiguration treeConfiguration) {
        // Both bits are drawn before any placement, and they fix the layout for the whole tree.
        int xrand = randomSource.m_188499_() ? 1 : 0;
        int zrand = randomSource.m_188499_() ? 1 : 0;
        // o is 0 when the bits match and 1 when they differ; for example, xrand=1 and zrand=0
        // gives o=1.
        int o = (xrand + zrand) % 2;
        // m_226169_ is called for the four cells one block below the 2×2 footprint.
        this.m_226169_(levelReader, blockPlacer, randomSource, blockPos.m_7495_(), treeConfiguration);
        this.m_226169_(levelReader, blockPlacer, randomSource, blockPos.m_7495_().m_122029_(), treeConfiguration);
        this.m_226169_(levelReader, blockPlacer, randomSource, blockPos.m_7495_().m_122019_(), treeConfiguration);
        this.m_226169_(levelReader, blockPlacer, randomSource, blockPos.m_7495_().m_122019_().m_122029_(), treeConfiguration);

        // The top block at height-1 sits on corner (xrand, zrand), which may lie off the diagonal
        // chosen by o; neither loop reaches height-1.
        this.m_226187_(levelReader, blockPlacer, randomSource, new BlockPos(blockPos.m_123341_() + xrand, blockPos.m_123342_() + height - 1, blockPos.m_123343_() + zrand), treeConfiguration);

        //place main trunk columns
        for(int i = height - 6; i < height - 1 ; i++) { //up to top of trunk
            // When o=0 the columns are at (0,0) and (1,1), and when o=1 they are at (0,1) and
            // (1,0). With height=12 this loop fills y offsets 6 to 10.
            this.m_226187_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(0, i, o), treeConfiguration);
            this.m_226187_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(1, i, 1-o), treeConfiguration);
        }
        // This loop runs max(0, height-6) times and fills all four cells; with height=12 that is
        // offsets 0 to 5.
        for(int i = 0; i < height - 6; i++) { //height - 6 is top of spur
            this.m_226187_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(0, i, 0), treeConfiguration);
            this.m_226187_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(0, i, 1), treeConfiguration);
            this.m_226187_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(1, i, 0), treeConfiguration);
            this.m_226187_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(1, i, 1), treeConfiguration);
        }

        // Each function returns the state with RotatedPillarBlock.f_55923_ set to one axis. Arms
        // that run along z use axisZ, and arms that run along x use axisX.
        Function<BlockState, BlockState> axisX = state -> state.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
        Function<BlockState, BlockState> axisZ = state -> state.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z);

        //place branches
        //north trunk
        for(int i = 0; i < 2; i++) {
            // Each loop extends two blocks out from one side of the trunk, starting from the cell
            // next to the footprint.
            this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(0, height - 8, -1 - i), treeConfiguration, axisZ);
        }

        //south trunk
        for(int i = 0; i < 2; i++) {
            this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(1, height - 8, 2 + i), treeConfiguration, axisZ);
        }

        //east trunk
        for(int i = 0; i < 2; i++) {
            this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(2 + i, height - 8, 0), treeConfiguration, axisX);
        }

        //west trunk
        for(int i = 0; i < 2; i++) {
            this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(-1 - i, height - 8, 1), treeConfiguration, axisX);
        }

        //north branch
        this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(0, height - 4, -1), treeConfiguration, axisZ);

        //south branch
        this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(1, height - 4, 2), treeConfiguration, axisZ);

        //east branch
        this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(2, height - 4, 0), treeConfiguration, axisX);

        //west branch
        this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(-1, height - 4, 1), treeConfiguration, axisX);

        //place a diagonal branch across the trunk
        if (o == 1)
        {
            // These fill the two cells at height-4 that the o=1 columns leave empty, which joins
            // the diagonal across the trunk.
            this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(0, height - 4, 0), treeConfiguration, axisZ);
            this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(1, height - 4, 1), treeConfiguration, axisZ);
        }
        else
        {
            // When o=0 the columns are at (0,0) and (1,1), so these calls fill (1,0) and (0,1)
            // instead.
            this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(1, height - 4, 0), treeConfiguration, axisX);
            this.m_226175_(levelReader, blockPlacer, randomSource, blockPos.m_7918_(0, height - 4, 1), treeConfiguration, axisX);
        }

        // A single attachment is returned at the base offset by height, which is the layer above
        // the top block at height-1, with 0 passed as its second argument.
        return List.of(new FoliagePlacer.FoliageAttachment(blockPos.m_7918_(0, height, 0), 0, true));
    }
}
