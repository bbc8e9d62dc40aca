// Stand-in for Minecraft 1.19.2's FoliagePlacer: places a tree's crown through a BiConsumer.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.function.BiConsumer;

/**
 * The parent class exists only here; the game's FoliagePlacer extends no class of its own.
 */
public abstract class FoliagePlacer extends SharedFoliagePlacer<BiConsumer<BlockPos, BlockState>, TreeConfiguration> {
    public static final Codec<FoliagePlacer> CODEC = Codec.dispatch(ForgeRegistries.Keys.FOLIAGE_PLACER_TYPES, FoliagePlacerType::codec);

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        super(radius, offset);
    }

    @Override
    protected void set(BiConsumer<BlockPos, BlockState> blockSetter, BlockPos pos, BlockState state) {
        blockSetter.accept(pos, state);
    }

    @Override
    protected BlockStateProvider leaves(TreeConfiguration config) {
        return config.foliageProvider;
    }
}
