/*
 * Declares twelve tree configured features under the mod id. Each is built by tree() from a log
 * block, a leaves block, a trunk placer and one of this mod's foliage placers, then wrapped by
 * register() in a deferred supplier. Nothing is built when the class loads: each supplier runs
 * when the deferred register fires, calling tree() afresh and then m_68251_ to get the
 * TreeConfiguration that Feature.f_65760_ places. The three oak helpers return unfinished
 * builders, so a plain entry and its _005 twin share one shape while the _005 one adds a beehive
 * decorator.
 */
package com.ralvenix.varietree.registry;

import com.ralvenix.varietree.Varietree;
import com.ralvenix.varietree.foliageplacer.birch.BigBirchFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.birch.LollipopBirchFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.birch.RodBirchFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.oak.LollipopOakFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.oak.SandwichOakFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.oak.ShortOakFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.spruce.CandleSpruceFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.spruce.XmasSpruceFoliagePlacer;
import com.ralvenix.varietree.trunkplacer.MegaOakTrunkPlacer;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.BeehiveDecorator;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ConfiguredFeatureRegistry {
    /**
     * Names are prefixed with MOD_ID, so rod_birch is stored as varietree:rod_birch, which is the
     * form the test reads back from Registry.f_122881_.
     */
    public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES = DeferredRegister.create(Registry.f_122881_, Varietree.MOD_ID);

    /**
     * The three birch entries share StraightTrunkPlacer(5, 2, 0) and differ only in foliage
     * placer. Every foliage placer here gets ConstantInt 2 then 0, the same radius 2 and offset 0
     * the test feeds through JSON.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> ROD_BIRCH = register("rod_birch", () -> tree(Blocks.f_50001_, Blocks.f_50052_, new StraightTrunkPlacer(5, 2, 0), new RodBirchFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0))));
    public static final RegistryObject<ConfiguredFeature<?, ?>> LOLLIPOP_BIRCH = register("lollipop_birch", () -> tree(Blocks.f_50001_, Blocks.f_50052_, new StraightTrunkPlacer(5, 2, 0), new LollipopBirchFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0))));
    public static final RegistryObject<ConfiguredFeature<?, ?>> BIG_BIRCH = register("big_birch", () -> tree(Blocks.f_50001_, Blocks.f_50052_, new StraightTrunkPlacer(5, 2, 0), new BigBirchFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0))));
    public static final RegistryObject<ConfiguredFeature<?, ?>> LOLLIPOP_OAK = register("lollipop_oak", () -> lollipopOak());
    /**
     * Builds a fresh lollipop oak builder and passes m_68249_ a list holding one
     * BeehiveDecorator(0.05F); the test checks that exactly the names ending in _005 carry one
     * decorator.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> LOLLIPOP_OAK_005 = register("lollipop_oak_005", () -> lollipopOak().m_68249_(List.of(new BeehiveDecorator(0.05F))));
    public static final RegistryObject<ConfiguredFeature<?, ?>> SHORT_OAK = register("short_oak", () -> shortOak());
    public static final RegistryObject<ConfiguredFeature<?, ?>> SHORT_OAK_005 = register("short_oak_005", () -> shortOak().m_68249_(List.of(new BeehiveDecorator(0.05F))));
    public static final RegistryObject<ConfiguredFeature<?, ?>> SANDWICH_OAK = register("sandwich_oak", () -> sandwichOak());
    public static final RegistryObject<ConfiguredFeature<?, ?>> SANDWICH_OAK_005 = register("sandwich_oak_005", () -> sandwichOak().m_68249_(List.of(new BeehiveDecorator(0.05F))));
    /**
     * The only entry using this mod's own trunk, MegaOakTrunkPlacer(12, 2, 2), under the sandwich
     * oak crown; the test table expects it from a 2x2 oak planting.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> MEGA_OAK = register("mega_oak", () -> tree(Blocks.f_49999_, Blocks.f_50050_, new MegaOakTrunkPlacer(12, 2, 2), new SandwichOakFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0))));
    /**
     * The spruces use f_50000_ and f_50051_, which the spruce test expects as log and leaves; xmas
     * gets the taller StraightTrunkPlacer(7, 2, 1) and candle gets (5, 2, 1).
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> XMAS_SPRUCE = register("xmas_spruce", () -> tree(Blocks.f_50000_, Blocks.f_50051_, new StraightTrunkPlacer(7, 2, 1), new XmasSpruceFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0))));
    public static final RegistryObject<ConfiguredFeature<?, ?>> CANDLE_SPRUCE = register("candle_spruce", () -> tree(Blocks.f_50000_, Blocks.f_50051_, new StraightTrunkPlacer(5, 2, 1), new CandleSpruceFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0))));

    /**
     * Each call makes a new builder, so the decorator list that LOLLIPOP_OAK_005 adds never
     * reaches the plain LOLLIPOP_OAK entry.
     */
    private static TreeConfiguration.TreeConfigurationBuilder lollipopOak() {
        return tree(Blocks.f_49999_, Blocks.f_50050_, new StraightTrunkPlacer(5, 2, 0), new LollipopOakFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0)));
    }

    /**
     * StraightTrunkPlacer(4, 0, 0) is the only trunk here with both random height parts at zero.
     */
    private static TreeConfiguration.TreeConfigurationBuilder shortOak() {
        return tree(Blocks.f_49999_, Blocks.f_50050_, new StraightTrunkPlacer(4, 0, 0), new ShortOakFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0)));
    }

    /**
     * Shared by SANDWICH_OAK and SANDWICH_OAK_005; MEGA_OAK uses the same foliage placer class but
     * builds its own trunk inline.
     */
    private static TreeConfiguration.TreeConfigurationBuilder sandwichOak() {
        return tree(Blocks.f_49999_, Blocks.f_50050_, new StraightTrunkPlacer(5, 2, 0), new SandwichOakFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0)));
    }

    /**
     * Wraps both blocks with BlockStateProvider.m_191382_ and gives every tree the same
     * TwoLayersFeatureSize(1, 0, 1), so entries differ only in blocks and placers. The builder
     * gets m_68244_ here, and register() calls m_68251_ on it later.
     */
    private static TreeConfiguration.TreeConfigurationBuilder tree(Block log, Block leaves, TrunkPlacer trunkPlacer, FoliagePlacer foliagePlacer) {
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(log), trunkPlacer, BlockStateProvider.m_191382_(leaves), foliagePlacer, new TwoLayersFeatureSize(1, 0, 1)).m_68244_();
    }

    /**
     * Both steps are deferred: the outer lambda runs only when the deferred register fires, and
     * only then calls tree.get() and m_68251_. Each registration therefore builds its own
     * TreeConfiguration.
     */
    private static RegistryObject<ConfiguredFeature<?, ?>> register(String name, Supplier<TreeConfiguration.TreeConfigurationBuilder> tree) {
        return CONFIGURED_FEATURES.register(name, () -> new ConfiguredFeature<>(Feature.f_65760_, tree.get().m_68251_()));
    }
}
