// Stand-in for Minecraft 1.19.2's TrunkPlacer: places a trunk of base + nextInt(a + 1) + nextInt(b + 1) logs.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class TrunkPlacer {
    public static final Codec<TrunkPlacer> CODEC = Codec.dispatch(Registry.f_122849_, TrunkPlacerType::codec);
    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    protected static <P extends TrunkPlacer> Products.P3<P, Integer, Integer, Integer> m_70305_(RecordCodecBuilder.Instance<P> instance) {
        return instance.group(Codec.intRange(0, 32).fieldOf("base_height").forGetter(placer -> placer.baseHeight),
                Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter(placer -> placer.heightRandA),
                Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter(placer -> placer.heightRandB));
    }

    protected abstract TrunkPlacerType<?> m_7362_();

    public abstract List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int height, BlockPos pos, TreeConfiguration config);

    public int getTreeHeight(RandomSource random) {
        return baseHeight + random.m_188503_(heightRandA + 1) + random.m_188503_(heightRandB + 1);
    }

    protected void m_226169_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
        // The dirt is set every time here, whereas Minecraft skips it when the block is already
        // dirt, unless the configuration forces dirt.
        blockSetter.accept(pos, config.dirtProvider.getState(random, pos));
    }

    protected boolean m_226187_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
        return m_226175_(level, blockSetter, random, pos, config, Function.identity());
    }

    protected boolean m_226175_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config, Function<BlockState, BlockState> stateChange) {
        // Only air, leaves or a sapling take a log here, whereas Minecraft's tree-position check
        // also admits some replaceable plants.
        if (!level.isAirOrLeaves(pos) && !(level.getBlockState(pos).getBlock() instanceof SaplingBlock)) {
            return false;
        }
        blockSetter.accept(pos, stateChange.apply(config.trunkProvider.getState(random, pos)));
        return true;
    }
}
