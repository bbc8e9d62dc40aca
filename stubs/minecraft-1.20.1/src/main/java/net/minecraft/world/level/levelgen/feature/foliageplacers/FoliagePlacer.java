// Stand-in for Minecraft 1.20.1's FoliagePlacer: places a tree's crown through a FoliageSetter.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class FoliagePlacer extends SharedFoliagePlacer<FoliagePlacer.FoliageSetter, TreeConfiguration> {
    public static final Codec<FoliagePlacer> CODEC = Codec.dispatch(ForgeRegistries.Keys.FOLIAGE_PLACER_TYPES, FoliagePlacerType::codec);

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        super(radius, offset);
    }

    @Override
    protected void set(FoliageSetter blockSetter, BlockPos pos, BlockState state) {
        blockSetter.set(pos, state);
    }

    @Override
    protected BlockStateProvider leaves(TreeConfiguration config) {
        return config.foliageProvider;
    }

    /**
     * Only set is declared here, whereas Minecraft 1.20.1's FoliageSetter also has isSet, which
     * reports whether a position already holds foliage.
     */
    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);
    }
}
